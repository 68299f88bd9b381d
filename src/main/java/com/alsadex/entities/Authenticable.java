package com.alsadex.entities;

/**
 * An event whose login screen shows hints (InfoEvent for the current event, ExternalEvent for
 * another one).
 */
public interface Authenticable {

    String getAuthLoginHint();

    String getAuthPasswordHint();
}
