package com.alsadex.modules.reactnative.permission;

/**
 * What a native module was asked to do when it had to wait for a runtime permission, kept by
 * GEReactActivity until the answer comes back.
 */
public class PermissionArgs {

    /**
     * The native module that made the request.
     */
    public enum NativeModule {
        PICTURE
    }

    private final NativeModule mNativeModule;

    public PermissionArgs(NativeModule nativeModule) {
        mNativeModule = nativeModule;
    }

    public NativeModule getNativeModule() {
        return mNativeModule;
    }
}
