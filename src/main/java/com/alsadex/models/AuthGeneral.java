/*
 * Row for the authentication section of the event info, read by Jackson through the setters from
 * the "AuthGeneral" array.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "authentication" section of the event info.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthGeneral {

    private Long id;
    /**
     * A Boolean rather than a boolean, so a row whose JSON lacks the key keeps null instead of
     * false.
     */
    private Boolean activated;

    public AuthGeneral() {
    }

    public AuthGeneral(Long id) {
        this.id = id;
    }

    public AuthGeneral(Long id, Boolean activated) {
        this.id = id;
        this.activated = activated;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

}
