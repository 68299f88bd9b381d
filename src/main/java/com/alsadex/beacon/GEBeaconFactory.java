/*
 * Creates a new GEBeaconManager for the given context on every call.
 */
package com.alsadex.beacon;

import android.content.Context;

public class GEBeaconFactory {

    public static GEBeaconManager build(Context context) {
        return new GEBeaconManager(context);
    }
}
