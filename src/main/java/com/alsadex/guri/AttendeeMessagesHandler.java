package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.AttendeeModuleDispatcher;

/**
 * Opens a conversation room of the attendee module, identified by the roomId found in the query
 * params.
 */
public class AttendeeMessagesHandler extends GUriHandler<AttendeeMessagesHandler.Json> {

    @Override
    public boolean fire(Context context) {
        // Unlike AttendeeRoomHandler, only the room id is passed here, not the event id. jsonObject
        // is null when neither query could be parsed, and a null roomId is then passed on.
        return new AttendeeModuleDispatcher(context, getEventId())
            .dispatchToRoom(jsonObject != null ? jsonObject.roomId : null);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        return callbacks.dispatchAttendeeMessages(getEventId(), jsonObject != null ? jsonObject.roomId : null);
    }

    /**
     * Maps the params object; roomId stays null when the key is absent.
     */
    @JsonIgnoreProperties
    static class Json {

        @JsonProperty("roomId")
        String roomId;

        @Override
        public String toString() {
            return "Json{" +
                "roomId='" + roomId + '\'' +
                '}';
        }
    }

    public interface Callback {

        boolean dispatchAttendeeMessages(final long eventId, final String roomId);

    }

}
