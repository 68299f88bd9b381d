/*
 * Forwards local broadcasts with the action "react-native-send-events" to JavaScript as device
 * events. The event name is taken from the "extraName" extra and the payload from the "params"
 * bundle. The receiver is registered when the module is constructed and unregistered in
 * onCatalystInstanceDestroy, so events reach JavaScript only between those two points.
 */
package com.alsadex.modules.reactnative.nativemodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import timber.log.Timber;

public class SendEventsModule extends ReactContextBaseJavaModule {

    private ReactContext mReactContext;
    private LocalBroadcastReceiver mLocalBroadcastReceiver;

    public SendEventsModule(ReactApplicationContext reactContext) {
        super(reactContext);

        mReactContext = reactContext;

        mLocalBroadcastReceiver = new LocalBroadcastReceiver();

        // Uses the process-local broadcast manager, so only senders in the same app can reach this
        // receiver.
        LocalBroadcastManager.getInstance(reactContext).registerReceiver(
                mLocalBroadcastReceiver, new IntentFilter("react-native-send-events"));
    }

    @Override
    public String getName() {
        return "SendEventsModule";
    }

    /**
     * Called by React Native when the context of this module is torn down, on a reload or a
     * destroy, so that broadcasts no longer reach the dead context.
     */
    public void onCatalystInstanceDestroy() {
        LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mLocalBroadcastReceiver);
    }

    private class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Senders must put the event name under "extraName" and the payload bundle under
            // "params"; JavaScript listens under that same event name.
            String eventName = intent.getStringExtra("extraName");

            Bundle params = intent.getBundleExtra("params");

            try {
                // The bundle is converted to a bridge map before being emitted to JavaScript
                // listeners through the device event emitter.
                WritableMap writableMap = Arguments.fromBundle(params);
                mReactContext
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(eventName, writableMap);
            } catch (Exception e) {
                // If conversion or emission throws, the error is logged and that event is dropped;
                // later broadcasts are still handled.
                Timber.e("Cannot convert bundle ", e);
            }
        }
    }
}
