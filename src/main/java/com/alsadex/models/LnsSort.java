/*
 * Holds one sort setting for an LNS module: the field to order by and the direction, tied to the
 * module by a string id and keyed by a Long id. Jackson builds it with the empty constructor and
 * setters and skips any JSON key that has no matching property.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "LNS_SORT".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsSort {

    private Long id;
    private String idModule;
    private String field;
    /**
     * Free text: nothing here limits it to a fixed set of values, so any string read from JSON is
     * kept as it is.
     */
    private String direction;

    public LnsSort() {
    }

    public LnsSort(Long id) {
        this.id = id;
    }

    public LnsSort(Long id, String idModule, String field, String direction) {
        this.id = id;
        this.idModule = idModule;
        this.field = field;
        this.direction = direction;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdModule() {
        return idModule;
    }

    public void setIdModule(String idModule) {
        this.idModule = idModule;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

}
