package com.alsadex.common.busevents.profile;

/**
 * Posted when a lost-password request has ended, with the text to show the user.
 */
public class onLostPasswordFinishedEvent {

    private final boolean mSuccess;
    private final String mMessage;

    public onLostPasswordFinishedEvent(boolean success, String message) {
        mSuccess = success;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getMessage() {
        return mMessage;
    }
}
