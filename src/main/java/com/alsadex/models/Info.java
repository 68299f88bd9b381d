/*
 * Plain bean holding a text tied to an event by evt_id, with its own id; Jackson fills it through
 * the setters and skips unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "INFO".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Info {

    private Long id;
    /**
     * Read from the JSON key evt_id, the name Jackson takes from its accessors.
     */
    private Long evt_id;
    private String text;

    public Info() {
    }

    public Info(Long id) {
        this.id = id;
    }

    public Info(Long id, Long evt_id, String text) {
        this.id = id;
        this.evt_id = evt_id;
        this.text = text;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
