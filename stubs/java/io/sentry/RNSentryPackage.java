// Stand-in for react-native-sentry's RNSentryPackage (no JS engine runs on the JVM):
// its modules only serve a JavaScript engine, so the package contributes none here.
package io.sentry;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public class RNSentryPackage implements ReactPackage {

    public RNSentryPackage() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
