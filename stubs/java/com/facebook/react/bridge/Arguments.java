// Stand-in for React Native's Arguments (no JS engine runs on the JVM): converts an Android Bundle
// into a WritableMap the way values would be handed to JavaScript.
package com.facebook.react.bridge;

import android.os.Bundle;

public final class Arguments {

    private Arguments() {
    }

    /**
     * Strings, booleans and nulls are kept as they are, ints stay ints, other numbers become
     * doubles (JavaScript has a single number type) and nested Bundles become nested maps. Any
     * other value type throws IllegalArgumentException.
     */
    public static WritableMap fromBundle(Bundle bundle) {
        WritableNativeMap map = new WritableNativeMap();
        for (String key : bundle.keySet()) {
            map.putValue(key, toJsValue(key, bundle.get(key)));
        }
        return map;
    }

    private static Object toJsValue(String key, Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Integer) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Bundle) {
            return fromBundle((Bundle) value);
        }
        throw new IllegalArgumentException(
                "Could not convert value of key " + key + ": " + value.getClass());
    }
}
