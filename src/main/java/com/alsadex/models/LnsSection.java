/*
 * A plain section record with no DAO session or relations. Jackson fills it through the empty
 * constructor and setters, skipping unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "LNS_SECTION".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsSection {

    /**
     * This Long key is what LnsFieldDescriptionBase.setLnsSection copies into idSection and what
     * getLnsSection loads by. If it is null here, idSection becomes null too.
     */
    private Long id;
    private String name;
    private String abbreviationName;

    public LnsSection() {
    }

    public LnsSection(Long id) {
        this.id = id;
    }

    public LnsSection(Long id, String name, String abbreviationName) {
        this.id = id;
        this.name = name;
        this.abbreviationName = abbreviationName;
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

    public String getAbbreviationName() {
        return abbreviationName;
    }

    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
    }

}
