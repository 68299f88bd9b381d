/*
 * Holds a feed module by its string id and name, together with the module's JSON kept as a single
 * string. Jackson fills it and ignores unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A social feed module; stringifiedModuleInfo is the module JSON handed to the React Native view.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Timeline {

    private String id;
    private String name;
    /**
     * Kept already serialised, and this class never parses it. In incoming JSON the value under
     * this key must be a string: a nested object would not bind to a String field.
     */
    private String stringifiedModuleInfo;

    public Timeline() {
    }

    public Timeline(String id) {
        this.id = id;
    }

    public Timeline(String id, String name, String stringifiedModuleInfo) {
        this.id = id;
        this.name = name;
        this.stringifiedModuleInfo = stringifiedModuleInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStringifiedModuleInfo() {
        return stringifiedModuleInfo;
    }

    public void setStringifiedModuleInfo(String stringifiedModuleInfo) {
        this.stringifiedModuleInfo = stringifiedModuleInfo;
    }

}
