package com.alsadex.common.busevents.initupdate;

/**
 * Posted when an update of the event's data has been downloaded and is ready to be applied.
 */
public class UpdateSuccessEvent {

    private final long mEventId;

    public UpdateSuccessEvent(long eventId) {
        mEventId = eventId;
    }

    public long getEventId() {
        return mEventId;
    }
}
