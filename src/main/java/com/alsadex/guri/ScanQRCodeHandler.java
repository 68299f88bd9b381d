/*
 * Launches the QR code scanner for the GUri's event, either through fire with a
 * ScanQRCodeModuleDispatcher or through HandlerCallbacks in tryDispatch. Neither path reads the
 * params.
 */
package com.alsadex.guri;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dispatchers.modules.ScanQRCodeModuleDispatcher;

/**
 * Opens the QR code scanner.
 */
public class ScanQRCodeHandler extends GUriHandler<ScanQRCodeHandler.Json> {

    @Override
    public boolean fire(Context context) {
        // Passes null as the target because the params carry no element id to open.
        return new ScanQRCodeModuleDispatcher(context, getEventId()).tryDispatch(null);
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        // With ignoreUnknown, any params map to an empty Json instead of failing.
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @Override
    public boolean tryDispatch(HandlerCallbacks callbacks) {
        return callbacks.dispatchScanQRCode(getEventId());
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Json {

        Json() {
        }

    }

    public interface Callback {

        boolean dispatchScanQRCode(final long eventId);

    }

}
