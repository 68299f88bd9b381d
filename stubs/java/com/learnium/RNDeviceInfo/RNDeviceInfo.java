// Stand-in for react-native-device-info's RNDeviceInfo package (no JS engine runs on the JVM):
// its modules only serve a JavaScript engine, so the package contributes none here.
package com.learnium.RNDeviceInfo;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public class RNDeviceInfo implements ReactPackage {

    public RNDeviceInfo() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
