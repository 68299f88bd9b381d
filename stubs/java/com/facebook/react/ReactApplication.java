// Stand-in for React Native's ReactApplication (no JS engine runs on the JVM): an Application that
// can hand out its ReactNativeHost.
package com.facebook.react;

public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
