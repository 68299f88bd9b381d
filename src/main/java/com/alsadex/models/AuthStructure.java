/*
 * Named structure row with a Long id, built by Jackson from the "AuthStructure" array through the
 * no-argument constructor and setName.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "AUTH_STRUCTURE".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthStructure {

    private Long id;
    /**
     * Stays null when the JSON row has no "name" key.
     */
    private String name;

    public AuthStructure() {
    }

    public AuthStructure(Long id) {
        this.id = id;
    }

    public AuthStructure(Long id, String name) {
        this.id = id;
        this.name = name;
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

}
