package com.alsadex.exceptions;

/**
 * The call needs an access token and none was sent (reason missing_token): the user must sign in.
 */
public class MissingTokenException extends RuntimeException {

    public MissingTokenException() {
    }
}
