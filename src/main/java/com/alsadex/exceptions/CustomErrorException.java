package com.alsadex.exceptions;

/**
 * An error whose text is chosen by the server (reason custom_error). The message is the server's info text.
 */
public class CustomErrorException extends RuntimeException {

    public CustomErrorException(String infoText) {
        super(infoText);
    }
}
