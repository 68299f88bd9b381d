/*
 * Plain holder for one module row keyed by a String id, with a name and an addCode flag, filled by
 * Jackson or by the constructors.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A module listing other events (ExternalEvent rows with its id); addCode offers to add one by code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventsLauncherModule {

    private String id;
    private String name;
    /**
     * A Boolean object, so a missing value stays null; check for null before unboxing.
     */
    private Boolean addCode;

    public EventsLauncherModule() {
    }

    public EventsLauncherModule(String id) {
        this.id = id;
    }

    public EventsLauncherModule(String id, String name, Boolean addCode) {
        this.id = id;
        this.name = name;
        this.addCode = addCode;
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

    public Boolean getAddCode() {
        return addCode;
    }

    public void setAddCode(Boolean addCode) {
        this.addCode = addCode;
    }

}
