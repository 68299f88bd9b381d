package com.alsadex.common.busevents;

/**
 * Posted when the user's visit (favourites, notes) of an event has changed.
 */
public class VisitChangedEvent {

    private final long mEventId;

    public VisitChangedEvent(long eventId) {
        mEventId = eventId;
    }

    public long getEventId() {
        return mEventId;
    }
}
