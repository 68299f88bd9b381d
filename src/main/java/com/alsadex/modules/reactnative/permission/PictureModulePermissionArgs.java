package com.alsadex.modules.reactnative.permission;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

/**
 * The options and the JavaScript callback of a picture request, replayed once the permission is
 * granted.
 */
public class PictureModulePermissionArgs extends PermissionArgs {

    private final ReadableMap mOptions;
    private final Callback mCallback;

    public PictureModulePermissionArgs(NativeModule nativeModule, ReadableMap options, Callback callback) {
        super(nativeModule);
        mOptions = options;
        mCallback = callback;
    }

    public ReadableMap getOptions() {
        return mOptions;
    }

    public Callback getCallback() {
        return mCallback;
    }
}
