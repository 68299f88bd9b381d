package com.alsadex.common.busevents.push;

/**
 * Posted when a push notification of the event has been stored.
 */
public class OnNotificationsChangedEvent {

    private final long mEventId;

    public OnNotificationsChangedEvent(long eventId) {
        mEventId = eventId;
    }

    public long getEventId() {
        return mEventId;
    }
}
