package com.alsadex.exceptions;

/**
 * The account's e-mail address is not confirmed yet (reason email_not_confirmed).
 */
public class EmailNotConfirmedException extends RuntimeException {

    public EmailNotConfirmedException() {
    }
}
