package com.alsadex.common.busevents.initupdate;

/**
 * Progress of the init or update of an event's data. When it is not determinate, only activity
 * is shown.
 */
public class NotifyInitUpdateProgressEvent {

    private final long mEventId;
    private final boolean mDeterminate;
    private final int mProgress;

    public NotifyInitUpdateProgressEvent(long eventId, boolean determinate, int progress) {
        mEventId = eventId;
        mDeterminate = determinate;
        mProgress = progress;
    }

    public long getEventId() {
        return mEventId;
    }

    public boolean isDeterminate() {
        return mDeterminate;
    }

    public int getProgress() {
        return mProgress;
    }
}
