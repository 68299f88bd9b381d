// Stand-in for React Native's DefaultHardwareBackBtnHandler (no JS engine runs on the JVM): the
// host activity's fallback for back presses the JavaScript side does not consume.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
