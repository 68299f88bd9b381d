package com.alsadex.modules.reactnative.nativemodule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.alsadex.modules.reactnative.GEReactActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own native modules, as JavaScript sees them: "Redirect", "Dialogs", "Pictures" and
 * "SendEventsModule". All but the last act on the hosting activity.
 */
public class RedirectReactPackage implements ReactPackage {

    private final GEReactActivity mActivity;

    public RedirectReactPackage(GEReactActivity activity) {
        mActivity = activity;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new RedirectModule(reactContext, mActivity));
        modules.add(new DialogsModule(reactContext, mActivity));
        modules.add(new PictureModule(reactContext, mActivity));
        modules.add(new SendEventsModule(reactContext));
        return modules;
    }
}
