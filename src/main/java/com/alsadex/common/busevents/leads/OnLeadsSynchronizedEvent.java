package com.alsadex.common.busevents.leads;

/**
 * Posted when a leads synchronisation run by the upload service has ended. errorCode 1 means
 * success.
 */
public class OnLeadsSynchronizedEvent {

    public boolean syncCompleted;
    public int errorCode;

    public OnLeadsSynchronizedEvent(boolean syncCompleted, int errorCode) {
        this.syncCompleted = syncCompleted;
        this.errorCode = errorCode;
    }
}
