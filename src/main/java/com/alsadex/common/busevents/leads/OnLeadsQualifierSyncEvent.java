package com.alsadex.common.busevents.leads;

/**
 * Posted when the leads qualifiers of the event have been synchronised, or have failed to.
 */
public class OnLeadsQualifierSyncEvent {

    private final long mEventId;

    public OnLeadsQualifierSyncEvent(long eventId) {
        mEventId = eventId;
    }

    public long getEventId() {
        return mEventId;
    }
}
