/*
 * Plain data row for the ask-for-id settings: an enabled flag plus name, color and bg strings.
 * LeadsSettingsBase refers to it only through askForIdId and loads it lazily with
 * LeadsSettingsAskForIdDao when getLeadsSettingsAskForId is called.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "LEADS_SETTINGS_ASK_FOR_ID".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsSettingsAskForId {

    /**
     * LeadsSettingsBase.setLeadsSettingsAskForId copies this value into askForIdId. If it is null,
     * the link is cleared, and the next get loads again with a null key.
     */
    private Long id;
    /**
     * Boolean wrapper: when the JSON has no "enabled" key, this stays null rather than false.
     */
    private Boolean enabled;
    private String name;
    private String color;
    private String bg;

    public LeadsSettingsAskForId() {
    }

    public LeadsSettingsAskForId(Long id) {
        this.id = id;
    }

    public LeadsSettingsAskForId(Long id, Boolean enabled, String name, String color, String bg) {
        this.id = id;
        this.enabled = enabled;
        this.name = name;
        this.color = color;
        this.bg = bg;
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

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

}
