// Stand-in for React Native's WritableMap (no JS engine runs on the JVM): a ReadableMap native code
// fills before handing it to JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {

    void putString(String key, String value);

    void putInt(String key, int value);
}
