package com.alsadex.exceptions;

/**
 * The leads licence credentials were refused (reason leads_auth_error). The message is the server's info text.
 */
public class LeadsAuthErrorException extends RuntimeException {

    public LeadsAuthErrorException(String infoText) {
        super(infoText);
    }
}
