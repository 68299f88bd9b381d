package com.alsadex.exceptions;

/**
 * The leads server failed (reason server_error). The message is the server's info text.
 */
public class LeadsServerErrorException extends RuntimeException {

    public LeadsServerErrorException(String infoText) {
        super(infoText);
    }
}
