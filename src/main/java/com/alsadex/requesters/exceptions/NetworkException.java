package com.alsadex.requesters.exceptions;

/**
 * The server could not be reached.
 */
public class NetworkException extends RuntimeException {

    public NetworkException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
