package com.alsadex.exceptions;

/**
 * The leads licence is already used on another device (reason leads_licence_used). The message is the server's info text.
 */
public class LeadsLicenceUsedException extends RuntimeException {

    public LeadsLicenceUsedException(String infoText) {
        super(infoText);
    }
}
