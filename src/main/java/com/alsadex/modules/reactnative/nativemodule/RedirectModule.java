/*
 * Lets JavaScript drive native navigation. A named redirect is passed straight to the host
 * activity, and a back request is posted as an event on the shared event bus for whichever
 * subscriber handles back presses.
 */
package com.alsadex.modules.reactnative.nativemodule;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.alsadex.common.busevents.reactnative.OnBackPressedEvent;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.modules.reactnative.GEReactActivity;

public class RedirectModule extends ReactContextBaseJavaModule {

    private final GEReactActivity mMainActivity;

    public RedirectModule(ReactApplicationContext reactContext, GEReactActivity activity) {
        super(reactContext);
        mMainActivity = activity;
    }

    @Override
    public String getName() {
        return "Redirect";
    }

    @ReactMethod
    public void redirectTo(String name) {
        mMainActivity.redirectTo(name);
    }

    @ReactMethod
    public void goBack() {
        final OnBackPressedEvent event = new OnBackPressedEvent();
        // Each call posts a fresh event; if no subscriber is registered on the default bus,
        // nothing reacts.
        EventBus.getDefault().post(event);
    }
}
