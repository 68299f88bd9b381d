/*
 * Turns an Lns-list link payload into navigation. mapObject reads the JSON into a Json holder, and
 * fire opens the screen through LnsModuleDispatcher. tryDispatch hands the same ids to
 * HandlerCallbacks instead. Both read jsonObject and the event id held by the GUriHandler base.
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

/**
 * Opens the list of an Lns module: on the category categoryId when given, otherwise the
 * module moduleId.
 */
public class LnsListHandler extends GUriHandler<LnsListHandler.Json> {

    @Override
    public boolean fire(Context context) {
        // With no mapped payload nothing opens and false is returned.
        if (jsonObject == null) {
            return false;
        }
        LnsModuleDispatcher dispatcher = new LnsModuleDispatcher(context, getEventId());
        // The category wins: with moduleId m1 and categoryId c2, category c2 opens and m1 is
        // ignored. An empty categoryId counts as absent.
        if (!TextUtils.isEmpty(jsonObject.categoryId)) {
            return dispatcher.dispatchToList(jsonObject.categoryId, null);
        }
        // The module id and the launch flag are set before the null target, so the dispatcher is
        // asked to open the module itself.
        dispatcher.setModuleID(jsonObject.moduleId);
        dispatcher.setLaunchModuleIfNoTarget(true);
        return dispatcher.tryDispatch(null);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        // A missing payload passes two nulls, and no choice between category and module is made
        // here.
        return callbacks.dispatchLnsList(getEventId(),
            jsonObject != null ? jsonObject.moduleId : null,
            jsonObject != null ? jsonObject.categoryId : null);
    }

    /**
     * Extra keys are ignored and missing ones stay null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Json {

        @JsonProperty("moduleId")
        String moduleId;

        @JsonProperty("categoryId")
        String categoryId;

        Json() {
        }

        @Override
        public String toString() {
            return "Json{" +
                "moduleId='" + moduleId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                '}';
        }

    }

    public interface Callback {

        boolean dispatchLnsList(final long eventId, final String moduleId, final String categoryId);

    }

}
