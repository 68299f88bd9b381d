/*
 * Badge row with a type, built by Jackson from the "Badge" array of the entities payload.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "BADGE".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Badge {

    private Long id;
    /**
     * The JSON key is "evt_id", matching setEvt_id, not "eventId" as in AuthDesignProfile. A
     * payload that uses "eventId" leaves this field null, because unknown keys are ignored.
     */
    private Long evt_id;
    private String type;

    public Badge() {
    }

    public Badge(Long id) {
        this.id = id;
    }

    public Badge(Long id, Long evt_id, String type) {
        this.id = id;
        this.evt_id = evt_id;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEvt_id() {
        return evt_id;
    }

    public void setEvt_id(Long evt_id) {
        this.evt_id = evt_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
