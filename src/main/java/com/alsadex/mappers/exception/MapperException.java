package com.alsadex.mappers.exception;

/**
 * A server payload cannot be read or stored.
 */
public class MapperException extends Exception {

    public MapperException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public MapperException(Throwable throwable) {
        super(throwable);
    }
}
