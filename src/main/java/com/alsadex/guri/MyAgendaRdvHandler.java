/*
 * Opens one rdv of the agenda module. The params map to a Json holding rdvId, which fire passes
 * with the event id to MyAgendaV4ModuleDispatcher and tryDispatch passes to the callbacks'
 * implementer.
 */
package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.MyAgendaV4ModuleDispatcher;

public class MyAgendaRdvHandler extends GUriHandler<MyAgendaRdvHandler.Json> {

    @Override
    public boolean fire(Context context) {
        // A URI without a parsable query reaches here with jsonObject null, so the dispatcher gets
        // event id 0 and a null rdv id.
        return new MyAgendaV4ModuleDispatcher(context, getEventId())
            .dispatchToRdv(getEventId(), jsonObject != null ? jsonObject.rdvId : null);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        return callbacks.dispatchMyAgendaRdv(getEventId(), jsonObject != null ? jsonObject.rdvId : null);
    }

    @JsonIgnoreProperties
    public static class Json {

        /**
         * Read as text, so a numeric rdvId in params is converted by Jackson to its string form.
         */
        @JsonProperty("rdvId")
        String rdvId;

        Json() {
        }

        @Override
        public String toString() {
            return "Json{" +
                "rdvId='" + rdvId + '\'' +
                '}';
        }

    }

    public interface Callback {

        boolean dispatchMyAgendaRdv(final long eventId, final String rdvId);

    }

}
