package com.alsadex.exceptions;

/**
 * The server does not know the event (reasons unknown_event and "unknown event").
 */
public class UnknownEventException extends RuntimeException {

    public UnknownEventException() {
    }
}
