/*
 * Opens a module chosen at run time from the params. mapObject binds the JSON to Json. fire then
 * asks ModuleDispatcherFactory for a dispatcher matching the module type, gives it moduleId and
 * dispatches to target. fire returns false without dispatching when no params were mapped or the
 * factory returns null.
 */
package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.AbstractModuleDispatcher;
import com.alsadex.dispatchers.modules.ModuleDispatcherFactory;

/**
 * Opens a module of any type known to ModuleDispatcherFactory: params module (the type),
 * moduleId and, optionally, the target element. An unknown type opens nothing.
 */
public class ModuleHandler extends GUriHandler<ModuleHandler.Json> {

    @Override
    public boolean fire(Context context) {
        // Without params there is no module type to build a dispatcher from, so nothing is
        // dispatched.
        if (jsonObject == null) {
            return false;
        }
        AbstractModuleDispatcher<?> dispatcher =
            ModuleDispatcherFactory.build(context, jsonObject.module, getEventId());
        // A null dispatcher is the unknown-type case, so false is returned instead of dispatching.
        if (dispatcher == null) {
            return false;
        }
        dispatcher.setModuleID(jsonObject.moduleId);
        // With this flag a null or unresolved target still launches the module itself.
        dispatcher.setLaunchModuleIfNoTarget(true);
        return dispatcher.tryDispatch(jsonObject.target);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        // Unknown params are ignored; a missing module leaves the type null for the factory.
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Json {

        @JsonProperty("module")
        String module;

        @JsonProperty("moduleId")
        String moduleId;

        @JsonProperty("target")
        String target;

        Json() {
        }

        @Override
        public String toString() {
            return "Json{" +
                "module='" + module + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", target='" + target + '\'' +
                '}';
        }

    }

}
