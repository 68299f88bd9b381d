package com.alsadex.beacon;

import android.content.Context;

import timber.log.Timber;

/**
 * Beacon handling of the app. The device's beacon hardware is not used: the manager only keeps
 * the event whose data was last updated, for which the beacons are to be reloaded.
 */
public class GEBeaconManager {

    private Context mContext;
    private long mUpdatedEventId;

    public GEBeaconManager(Context context) {
        mContext = context;
    }

    /**
     * The data of the event has been updated.
     */
    public void notifyUpdate(long eventId) {
        Timber.d("Beacons to reload for event %d", eventId);
        mUpdatedEventId = eventId;
    }

    /**
     * The event of the last notifyUpdate, 0 before any.
     */
    public long getUpdatedEventId() {
        return mUpdatedEventId;
    }
}
