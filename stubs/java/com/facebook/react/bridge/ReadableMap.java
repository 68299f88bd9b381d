// Stand-in for React Native's ReadableMap (no JS engine runs on the JVM): a read-only string-keyed
// map of values coming from or going to JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {

    boolean hasKey(String name);

    String getString(String name);

    boolean getBoolean(String name);

    int getInt(String name);
}
