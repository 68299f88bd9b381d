/*
 * Restarts the app at SplashActivity for the GUri's event. fire builds a launcher-style intent
 * that carries the event id, then starts it from the given context. Params are mapped into an
 * empty Json and are not read.
 */
package com.alsadex.guri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.modules.start.splash.SplashActivity;

/**
 * Restarts the app through the splash screen on the GUri's event, which is initialised or
 * switched to there.
 */
public class SplashHandler extends GUriHandler<SplashHandler.Json> {

    @Override
    public boolean fire(Context context) {
        Intent newIntent = new Intent(context, SplashActivity.class);
        newIntent.setAction(Intent.ACTION_MAIN);
        newIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The splash screen must read the event id under this same key.
        newIntent.putExtra("key_event_id", getEventId());
        // SINGLE_TOP reuses a SplashActivity already at the top of the task instead of stacking
        // another.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a non-Activity context, such as an Application or Service,
        // requires NEW_TASK.
        if (!(context instanceof Activity)) {
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(newIntent);
        // Success is reported once startActivity returns; an exception from it propagates to the
        // caller.
        return true;
    }

    @Override
    protected Json mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException {
        return mapper.treeToValue(jsonNode, Json.class);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Json {

        Json() {
        }

    }

}
