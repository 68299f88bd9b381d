package com.alsadex.services.reactnative;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Hands an event to the React Native side: the "extraName" and "params" extras it is started with
 * go out as a local broadcast "react-native-send-events", which SendEventsModule emits to
 * JavaScript.
 */
public class SendEventsService extends IntentService {

    public SendEventsService() {
        super("SendEventsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Intent event = new Intent("react-native-send-events");
        event.putExtra("extraName", intent.getStringExtra("extraName"));
        event.putExtra("params", intent.getBundleExtra("params"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(event);
    }
}
