// Stand-in for React Native's JavaScriptModule (no JS engine runs on the JVM): marker for
// interfaces whose calls go from native code to the JavaScript side.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
