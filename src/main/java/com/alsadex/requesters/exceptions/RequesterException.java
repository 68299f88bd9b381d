package com.alsadex.requesters.exceptions;

import com.alsadex.exceptions.GoomeoException;

/**
 * A request got an answer that cannot be used (an HTTP error status, for example).
 */
public class RequesterException extends GoomeoException {

    public RequesterException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
