package com.alsadex.common.busevents.initupdate;

/**
 * Posted (sticky) when the server has newer data for the event.
 */
public class NotifyUpdateEvent {

    private final long mEventId;

    public NotifyUpdateEvent(long eventId) {
        mEventId = eventId;
    }

    public long getEventId() {
        return mEventId;
    }
}
