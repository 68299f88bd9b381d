package com.alsadex.common.busevents.initupdate;

/**
 * Posted (sticky) when checking for an update failed on the network.
 */
public class NotifyUpdateNetworkError {

    private final String mTitle;
    private final String mMessage;

    public NotifyUpdateNetworkError(String title, String message) {
        mTitle = title;
        mMessage = message;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }
}
