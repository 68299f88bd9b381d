package com.alsadex.exceptions;

/**
 * The account is locked (reason locked_user).
 */
public class LockedAccountException extends RuntimeException {

    public LockedAccountException() {
    }
}
