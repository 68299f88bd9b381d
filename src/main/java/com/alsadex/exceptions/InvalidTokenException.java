package com.alsadex.exceptions;

/**
 * The server refused the access token (reasons invalid_grant, expired_grant, invalid_token).
 */
public class InvalidTokenException extends RuntimeException {

    public InvalidTokenException() {
    }
}
