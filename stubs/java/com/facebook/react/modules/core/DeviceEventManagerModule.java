// Stand-in for React Native's DeviceEventManagerModule (no JS engine runs on the JVM): only holds
// the RCTDeviceEventEmitter interface through which native code sends device events to JavaScript.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public final class DeviceEventManagerModule {

    private DeviceEventManagerModule() {
    }

    public interface RCTDeviceEventEmitter extends JavaScriptModule {

        void emit(String eventName, Object data);
    }
}
