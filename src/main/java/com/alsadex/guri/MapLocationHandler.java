/*
 * Turns a map-location GUri into navigation. mapObject binds the params JSON to Json. After that,
 * either fire drives a MapModuleDispatcher for the GUri's event, or tryDispatch hands the event
 * id, moduleId and elementId to HandlerCallbacks. Both paths pass null for each id when jsonObject
 * is null.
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
 * Opens the map module moduleId on the place elementId.
 */
public class MapLocationHandler extends GUriHandler<MapLocationHandler.Json> {

    @Override
    public boolean fire(Context context) {
        MapModuleDispatcher dispatcher = new MapModuleDispatcher(context, getEventId());
        // The module id is set before tryDispatch below, so the dispatch runs with it; null is
        // passed through when no params were mapped.
        dispatcher.setModuleID(jsonObject != null ? jsonObject.moduleId : null);
        // Asks the dispatcher to launch the module itself when there is no target element, for
        // example when elementId is null.
        dispatcher.setLaunchModuleIfNoTarget(true);
        return dispatcher.tryDispatch(jsonObject != null ? jsonObject.elementId : null);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        // Fields not declared in Json are skipped because of ignoreUnknown; declared fields absent
        // from the params stay null.
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        return callbacks.dispatchMapLocation(getEventId(),
            jsonObject != null ? jsonObject.moduleId : null,
            jsonObject != null ? jsonObject.elementId : null);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Json {

        @JsonProperty("moduleId")
        String moduleId;

        @JsonProperty("elementId")
        String elementId;

        Json() {
        }

        @Override
        public String toString() {
            return "Json{" +
                "moduleId='" + moduleId + '\'' +
                ", elementId='" + elementId + '\'' +
                '}';
        }

    }

    /**
     * Has the same signature as the call that tryDispatch makes on HandlerCallbacks, and
     * tryDispatch returns that call's boolean unchanged.
     */
    public interface Callback {

        boolean dispatchMapLocation(final long eventId, final String moduleId, final String elementId);

    }

}
