package com.alsadex.exceptions;

/**
 * Unknown event, login or password (reason invalid_event_or_credentials).
 */
public class WrongCredentialsException extends RuntimeException {

    public WrongCredentialsException() {
    }
}
