/*
 * A text and a button caption, read by Jackson from the "AuthMyVisit" array through the setters,
 * with unknown keys skipped.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "AUTH_MY_VISIT".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthMyVisit {

    private Long id;
    /**
     * text and button are plain Strings with no relation to other rows; AuthNotLogged has the same
     * shape in its own table.
     */
    private String text;
    private String button;

    public AuthMyVisit() {
    }

    public AuthMyVisit(Long id) {
        this.id = id;
    }

    public AuthMyVisit(Long id, String text, String button) {
        this.id = id;
        this.text = text;
        this.button = button;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

}
