/*
 * A two-field record that Jackson binds through the empty constructor and setters, ignoring
 * unknown keys. It has no DAO session of its own.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "LNS_SETTINGS".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsSettings {

    /**
     * LnsModule.setLnsSettings copies this id into idSettings.
     */
    private Long id;
    /**
     * Stored as received; nothing here checks its value.
     */
    private String filterOperator;

    public LnsSettings() {
    }

    public LnsSettings(Long id) {
        this.id = id;
    }

    public LnsSettings(Long id, String filterOperator) {
        this.id = id;
        this.filterOperator = filterOperator;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilterOperator() {
        return filterOperator;
    }

    public void setFilterOperator(String filterOperator) {
        this.filterOperator = filterOperator;
    }

}
