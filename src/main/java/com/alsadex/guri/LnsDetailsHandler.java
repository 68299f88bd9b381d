/*
 * Opens a detail entity of an Lns module. The query's params map to a Json with moduleId, entityId
 * and entityUnik; fire picks how to look the entity up, and tryDispatch hands the module and
 * entity ids to the callbacks' implementer.
 */
package com.alsadex.guri;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.LnsModuleDispatcher;

class LnsDetailsHandler extends GUriHandler<LnsDetailsHandler.Json> {

    @Override
    public boolean fire(Context context) {
        LnsModuleDispatcher dispatcher = new LnsModuleDispatcher(context, getEventId());
        // A non-empty entityUnik wins: params {moduleId:"m1", entityId:"42", entityUnik:"abc"}
        // dispatch by unik "abc", while a missing or empty entityUnik falls back to entityId "42".
        return TextUtils.isEmpty(jsonObject.entityUnik) ?
            dispatcher.dispatchToLnsEntity(jsonObject.moduleId, jsonObject.entityId)
            : dispatcher.dispatchToLnsEntityByUnik(jsonObject.moduleId, jsonObject.entityUnik);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        // Only moduleId and entityId reach the callback, so a URI identifying its entity by
        // entityUnik alone arrives here with a null entity id.
        return callbacks.dispatchLnsDetails(getEventId(), jsonObject.moduleId, jsonObject.entityId);
    }

    @JsonIgnoreProperties
    static class Json {

        @JsonProperty("moduleId")
        String moduleId;

        @JsonProperty("entityId")
        String entityId;

        @JsonProperty("entityUnik")
        String entityUnik;

        @Override
        public String toString() {
            return "Json{" +
                "moduleId='" + moduleId + '\'' +
                ", entityId='" + entityId + '\'' +
                ", entityUnik='" + entityUnik + '\'' +
                '}';
        }

    }

    public interface Callback {

        boolean dispatchLnsDetails(final long eventId, final String moduleId, final String entityId);

    }

}
