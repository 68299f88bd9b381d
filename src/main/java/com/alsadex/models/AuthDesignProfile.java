/*
 * Colours for an event's authentication screens, built by Jackson from the payload through the
 * setters, with unknown keys skipped.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "AUTH_DESIGN_PROFILE".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthDesignProfile {

    private Long id;
    /**
     * Filled only from the row's JSON; EntitiesParser passes rows to the DAO without setting it.
     */
    private Long eventId;
    /**
     * Colour values are kept as Strings exactly as they arrive; no format is parsed or checked
     * here.
     */
    private String bgColor;
    private String txtColor;

    public AuthDesignProfile() {
    }

    public AuthDesignProfile(Long id) {
        this.id = id;
    }

    public AuthDesignProfile(Long id, Long eventId, String bgColor, String txtColor) {
        this.id = id;
        this.eventId = eventId;
        this.bgColor = bgColor;
        this.txtColor = txtColor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

}
