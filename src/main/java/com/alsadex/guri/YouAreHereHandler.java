/*
 * Shows the user's position on a map. mapObject binds moduleId and positionId. Then either fire
 * configures a MapModuleDispatcher and calls dispatchToYouAreHere, or tryDispatch forwards the
 * event id and both ids to HandlerCallbacks. Each id becomes null when no params were mapped.
 */
package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.MapModuleDispatcher;

/**
 * Opens the map module moduleId showing the user at the place positionId.
 */
public class YouAreHereHandler extends GUriHandler<YouAreHereHandler.Json> {

    @Override
    public boolean fire(Context context) {
        MapModuleDispatcher dispatcher = new MapModuleDispatcher(context, getEventId());
        // Set before dispatchToYouAreHere, so that call runs with the chosen map module.
        dispatcher.setModuleID(jsonObject != null ? jsonObject.moduleId : null);
        // Unlike MapLocationHandler, no launch-without-target flag is set before dispatching.
        return dispatcher.dispatchToYouAreHere(jsonObject != null ? jsonObject.positionId : null);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        // Unknown params are ignored; a missing moduleId or positionId stays null.
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        return callbacks.dispatchYouAreHere(getEventId(),
            jsonObject != null ? jsonObject.moduleId : null,
            jsonObject != null ? jsonObject.positionId : null);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Json {

        @JsonProperty("moduleId")
        String moduleId;

        @JsonProperty("positionId")
        String positionId;

        Json() {
        }

        @Override
        public String toString() {
            return "Json{" +
                "moduleId='" + moduleId + '\'' +
                ", positionId='" + positionId + '\'' +
                '}';
        }

    }

    /**
     * Matches the HandlerCallbacks call in tryDispatch, whose boolean is returned unchanged.
     */
    public interface Callback {

        boolean dispatchYouAreHere(final long eventId, final String moduleId, final String positionId);

    }

}
