/*
 * Routes room URIs to an attendee room. The query's params are mapped to a Json holding roomId;
 * fire then opens the room through AttendeeModuleDispatcher, and tryDispatch passes the same event
 * id and room id to the callbacks' implementer.
 */
package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.AttendeeModuleDispatcher;

public class AttendeeRoomHandler extends GUriHandler<AttendeeRoomHandler.Json> {

    @Override
    public boolean fire(Context context) {
        // jsonObject stays null when no query was parsed, for example a URI with neither ^?sq= nor
        // ^?q=; the room id sent is then null and the event id is 0.
        return new AttendeeModuleDispatcher(context, getEventId())
            .dispatchToRoom(getEventId(), jsonObject != null ? jsonObject.roomId : null);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        return callbacks.dispatchAttendeeRoom(getEventId(), jsonObject != null ? jsonObject.roomId : null);
    }

    @JsonIgnoreProperties
    public static class Json {

        @JsonProperty("roomId")
        String roomId;

        Json() {
        }

        @Override
        public String toString() {
            return "Json{" +
                "roomId='" + roomId + '\'' +
                '}';
        }

    }

    public interface Callback {

        boolean dispatchAttendeeRoom(final long eventId, final String roomId);

    }

}
