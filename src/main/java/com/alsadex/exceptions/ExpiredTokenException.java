package com.alsadex.exceptions;

/**
 * The access token has expired (reason expired_token): it must be invalidated and the call made again.
 */
public class ExpiredTokenException extends RuntimeException {

    public ExpiredTokenException() {
    }
}
