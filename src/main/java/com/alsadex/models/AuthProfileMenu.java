/*
 * Profile menu row holding a type and a text, built by Jackson from the "AuthProfileMenu" array
 * through the setters.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "AUTH_PROFILE_MENU".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthProfileMenu {

    private Long id;
    /**
     * Both columns are Strings stored as received; nothing here orders entries or checks the type.
     */
    private String type;
    private String text;

    public AuthProfileMenu() {
    }

    public AuthProfileMenu(Long id) {
        this.id = id;
    }

    /**
     * Sets id, type and text in that order.
     */
    public AuthProfileMenu(Long id, String type, String text) {
        this.id = id;
        this.type = type;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
