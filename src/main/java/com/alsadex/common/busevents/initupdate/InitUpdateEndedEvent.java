package com.alsadex.common.busevents.initupdate;

/**
 * Posted when the init of an event's data has ended, or when a downloaded update has been applied
 * (fromRestore).
 */
public class InitUpdateEndedEvent {

    private final long mEventId;
    private final boolean mSuccess;
    private final String mErrorMessage;
    private final boolean mFromRestore;

    /**
     * @param errorMessage the text to show the user on failure, null for none
     */
    public InitUpdateEndedEvent(long eventId, boolean success, String errorMessage, boolean fromRestore) {
        mEventId = eventId;
        mSuccess = success;
        mErrorMessage = errorMessage;
        mFromRestore = fromRestore;
    }

    public long getEventId() {
        return mEventId;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public boolean isFromRestore() {
        return mFromRestore;
    }
}
