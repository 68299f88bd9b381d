/*
 * Opens notifications from a GUri. mapObject binds the params to Json. fire then creates a
 * NotificationsModuleDispatcher for the GUri's event and dispatches it to notificationId, or to
 * null when no params were mapped.
 */
package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.NotificationsModuleDispatcher;

/**
 * Opens the notifications module, on one notification when the params hold its notificationId.
 */
public class NotificationHandler extends GUriHandler<NotificationHandler.Json> {

    @Override
    public boolean fire(Context context) {
        NotificationsModuleDispatcher dispatcher = new NotificationsModuleDispatcher(context, getEventId());
        // Set before tryDispatch, so a null notificationId still launches the module.
        dispatcher.setLaunchModuleIfNoTarget(true);
        return dispatcher.tryDispatch(jsonObject != null ? jsonObject.notificationId : null);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        // Params other than notificationId are ignored because of ignoreUnknown on Json, and a
        // missing notificationId stays null.
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Json {

        @JsonProperty("notificationId")
        String notificationId;

        Json() {
        }

        @Override
        public String toString() {
            return "Json{" +
                "notificationId='" + notificationId + '\'' +
                '}';
        }

    }

}
