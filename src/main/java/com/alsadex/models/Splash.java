/*
 * Holds the splash image of an event, tied to it by eventId, together with a duration whose unit
 * this class does not define. Jackson fills it and ignores unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "SPLASH".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Splash {

    private Long id;
    private Long eventId;
    private String image;
    /**
     * Boxed, so it is null when the JSON lacks it. Unboxing it into an int without a null check
     * throws NullPointerException.
     */
    private Integer duration;

    public Splash() {
    }

    public Splash(Long id) {
        this.id = id;
    }

    public Splash(Long id, Long eventId, String image, Integer duration) {
        this.id = id;
        this.eventId = eventId;
        this.image = image;
        this.duration = duration;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

}
