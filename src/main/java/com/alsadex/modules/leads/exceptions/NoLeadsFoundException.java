package com.alsadex.modules.leads.exceptions;

/**
 * The export found no lead to write.
 */
public class NoLeadsFoundException extends Exception {

    public NoLeadsFoundException() {
        super("No leads to export");
    }
}
