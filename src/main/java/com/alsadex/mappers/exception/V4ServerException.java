package com.alsadex.mappers.exception;

/**
 * The v4 server answered with an error while event data was being loaded.
 */
public class V4ServerException extends RuntimeException {

    public V4ServerException(String message) {
        super(message);
    }
}
