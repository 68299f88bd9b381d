package com.alsadex.common.busevents.leads;

/**
 * Posted when sending the scanned leads of the event has succeeded or failed.
 */
public class OnScannedLeadsSyncEvent {

    private final long mEventId;
    private final boolean mSuccess;

    public OnScannedLeadsSyncEvent(long eventId, boolean success) {
        mEventId = eventId;
        mSuccess = success;
    }

    public long getEventId() {
        return mEventId;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
