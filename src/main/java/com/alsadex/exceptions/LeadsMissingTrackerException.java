package com.alsadex.exceptions;

/**
 * The leads licence needs a tracker (the user's name) that was not given (reason missing_tracker).
 */
public class LeadsMissingTrackerException extends RuntimeException {

    public LeadsMissingTrackerException() {
    }
}
