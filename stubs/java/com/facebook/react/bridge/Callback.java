// Stand-in for React Native's Callback (no JS engine runs on the JVM): a function handed over by
// JavaScript that native code calls back with results.
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}
