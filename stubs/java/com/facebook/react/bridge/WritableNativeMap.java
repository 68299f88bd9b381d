// Stand-in for React Native's WritableNativeMap (no JS engine runs on the JVM): a WritableMap
// backed by a plain HashMap instead of native memory.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class WritableNativeMap implements WritableMap {

    private final Map<String, Object> mValues = new HashMap<>();

    @Override
    public boolean hasKey(String name) {
        return mValues.containsKey(name);
    }

    @Override
    public String getString(String name) {
        return (String) getValue(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) getValue(name);
    }

    /**
     * JavaScript numbers may arrive as any Number; the value is truncated to an int.
     */
    @Override
    public int getInt(String name) {
        return ((Number) getValue(name)).intValue();
    }

    @Override
    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mValues.put(key, value);
    }

    /**
     * Used by Arguments to store values of any type it has already converted.
     */
    void putValue(String key, Object value) {
        mValues.put(key, value);
    }

    private Object getValue(String name) {
        if (!mValues.containsKey(name)) {
            throw new NoSuchElementException("No such key: " + name);
        }
        return mValues.get(name);
    }
}
