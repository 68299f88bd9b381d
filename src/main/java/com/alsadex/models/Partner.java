/*
 * Holds one partner of an event, with a name, an image reference and a url, linked to the event by
 * evt_id. Jackson maps it from JSON and ignores unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "PARTNER".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Partner {

    private Long id;
    /**
     * Jackson binds this through getEvt_id and setEvt_id, so the JSON key comes from those
     * accessor names. Renaming the getter or setter changes the key that is expected.
     */
    private Long evt_id;
    private String name;
    private String image;
    /**
     * Stored as a plain string; no format check is made here.
     */
    private String url;

    public Partner() {
    }

    public Partner(Long id) {
        this.id = id;
    }

    public Partner(Long id, Long evt_id, String name, String image, String url) {
        this.id = id;
        this.evt_id = evt_id;
        this.name = name;
        this.image = image;
        this.url = url;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
