// Stand-in for React Native's NativeModule (no JS engine runs on the JVM): a native object exposed
// to JavaScript under a name.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
