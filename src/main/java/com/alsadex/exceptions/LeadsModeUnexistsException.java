package com.alsadex.exceptions;

/**
 * The event has no such leads mode (reason leads_mode_unexists). The message is the server's info text.
 */
public class LeadsModeUnexistsException extends RuntimeException {

    public LeadsModeUnexistsException(String infoText) {
        super(infoText);
    }
}
