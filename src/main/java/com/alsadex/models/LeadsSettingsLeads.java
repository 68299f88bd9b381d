/*
 * Plain data holder for the leads tile, with the same properties as LeadsSettingsExport: an
 * enabled flag plus name, color and background strings. Jackson fills it through the no-arg
 * constructor and the setters, and it skips unknown JSON keys; the getter getBackground maps it to
 * the key "background", not "bg".
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "leads" tile of the leads home screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsSettingsLeads {

    private Long id;
    /**
     * Boolean wrapper: when the JSON has no "enabled" key, this stays null, so callers have to
     * handle null as well as true and false.
     */
    private Boolean enabled;
    private String name;
    private String color;
    private String background;

    public LeadsSettingsLeads() {
    }

    public LeadsSettingsLeads(Long id) {
        this.id = id;
    }

    public LeadsSettingsLeads(Long id, Boolean enabled, String name, String color, String background) {
        this.id = id;
        this.enabled = enabled;
        this.name = name;
        this.color = color;
        this.background = background;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

}
