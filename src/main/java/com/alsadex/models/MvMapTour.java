/*
 * Holds a named map tour whose whole content is one string, data, which is stored and returned
 * without change. Jackson fills it and ignores keys it does not know.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "MV_MAP_TOUR".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MvMapTour {

    private Long id;
    private String name;
    /**
     * Opaque to this class: it is never parsed or validated here, so whatever format the writer
     * used comes back unchanged.
     */
    private String data;

    public MvMapTour() {
    }

    public MvMapTour(Long id) {
        this.id = id;
    }

    public MvMapTour(Long id, String name, String data) {
        this.id = id;
        this.name = name;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
