/*
 * Text row read by Jackson from the "AuthSocialComplete" array. Unlike most rows here, its id is a
 * String rather than a Long, so callers must pass a String wherever they look a row up by id.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "AUTH_SOCIAL_COMPLETE".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthSocialComplete {

    private String id;
    private String text;

    public AuthSocialComplete() {
    }

    public AuthSocialComplete(String id) {
        this.id = id;
    }

    /**
     * Sets both columns.
     */
    public AuthSocialComplete(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
