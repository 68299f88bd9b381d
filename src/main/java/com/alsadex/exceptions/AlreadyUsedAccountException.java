package com.alsadex.exceptions;

/**
 * The login is already taken by another account (reason login_already_used).
 */
public class AlreadyUsedAccountException extends RuntimeException {

    public AlreadyUsedAccountException() {
    }
}
