/*
 * Opens the profile's attendee messages. fire builds a ProfileModuleDispatcher for the GUri's
 * event, while tryDispatch goes through HandlerCallbacks. Both use only the event id.
 */
package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.ProfileModuleDispatcher;

/**
 * Opens the attendee messages of the profile.
 */
public class ProfileMessageHandler extends GUriHandler<ProfileMessageHandler.Json> {

    @Override
    public boolean fire(Context context) {
        return new ProfileModuleDispatcher(context, getEventId()).dispatchToProfileMessages();
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        // Json has no properties, and ignoreUnknown makes any params map to an empty object
        // instead of failing.
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        return callbacks.dispatchProfileMessages(getEventId());
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Json {

        Json() {
        }

    }

    /**
     * Matches the HandlerCallbacks call in tryDispatch, whose boolean is returned unchanged.
     */
    public interface Callback {

        boolean dispatchProfileMessages(final long eventId);

    }

}
