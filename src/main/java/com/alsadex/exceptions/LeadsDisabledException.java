package com.alsadex.exceptions;

/**
 * Lead retrieval is disabled for the event (reason leads_disabled). The message is the server's info text.
 */
public class LeadsDisabledException extends RuntimeException {

    public LeadsDisabledException(String infoText) {
        super(infoText);
    }
}
