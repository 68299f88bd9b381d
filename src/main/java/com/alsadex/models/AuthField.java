/*
 * One field of an authentication form, with its name, type and label as Strings, built by Jackson
 * from the "AuthField" array through the setters.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "AUTH_FIELD".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthField {

    private Long id;
    private String name;
    /**
     * type is free text here; nothing in this class limits it to a set of values.
     */
    private String type;
    private String label;

    public AuthField() {
    }

    public AuthField(Long id) {
        this.id = id;
    }

    /**
     * Sets all four columns; the argument order follows the fields.
     */
    public AuthField(Long id, String name, String type, String label) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.label = label;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
