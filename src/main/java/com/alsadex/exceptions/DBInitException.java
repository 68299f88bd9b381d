package com.alsadex.exceptions;

/**
 * The database of an event cannot be opened or read.
 */
public class DBInitException extends GoomeoException {

    public DBInitException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
