/*
 * Routes invitation URIs to the attendee module. fire builds an AttendeeModuleDispatcher for the
 * event id taken from the decoded query and opens that event's invitation, while tryDispatch hands
 * the same id to the callbacks' implementer.
 */
package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.AttendeeModuleDispatcher;

public class AttendeeInvitationHandler extends GUriHandler<AttendeeInvitationHandler.Json> {

    @Override
    public boolean fire(Context context) {
        return new AttendeeModuleDispatcher(context, getEventId())
            .dispatchToInvitation(getEventId());
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        return callbacks.dispatchAttendeeInvitation(getEventId());
    }

    /**
     * Declares no fields, so the params object contributes nothing, and only the event id read by
     * setQuery or setSoftQuery drives both dispatch paths.
     */
    @JsonIgnoreProperties
    public static class Json {

        Json() {
        }

    }

    public interface Callback {
        boolean dispatchAttendeeInvitation(final long eventId);
    }

}
