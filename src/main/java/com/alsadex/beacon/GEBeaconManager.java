package com.alsadex.beacon;

import android.content.Context;

import timber.log.Timber;

/**
 * Beacon handling of the app. No beacon hardware is used here: the manager only logs the events
 * whose beacons are to be reloaded.
 */
public class GEBeaconManager {

    private Context mContext;

    public GEBeaconManager(Context context) {
        mContext = context;
    }

    /**
     * The data of the event has been updated.
     */
    public void notifyUpdate(long eventId) {
        Timber.d("Beacons to reload for event %d", eventId);
    }
}
