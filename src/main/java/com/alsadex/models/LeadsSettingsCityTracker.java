/*
 * Plain data row for the city-tracker settings: flags enabled and askEveryDay, plus name, text,
 * color and bg strings. LeadsSettingsBase links to it only through cityTrackerId, and
 * getLeadsSettingsCityTracker loads it lazily from LeadsSettingsCityTrackerDao, caching it until
 * that key changes.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "LEADS_SETTINGS_CITY_TRACKER".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsSettingsCityTracker {

    /**
     * setLeadsSettingsCityTracker copies this into LeadsSettingsBase.cityTrackerId. If it is null,
     * the link is cleared, and the next get loads again with a null key instead of keeping the
     * object that was set.
     */
    private Long id;
    /**
     * Both flags are Boolean wrappers, so an absent JSON key leaves null, and unboxing that null
     * throws NullPointerException.
     */
    private Boolean enabled;
    private Boolean askEveryDay;
    private String name;
    private String text;
    private String color;
    private String bg;

    /**
     * Needed by Jackson, which then fills the fields through the setters.
     */
    public LeadsSettingsCityTracker() {
    }

    public LeadsSettingsCityTracker(Long id) {
        this.id = id;
    }

    public LeadsSettingsCityTracker(Long id, Boolean enabled, Boolean askEveryDay, String name, String text, String color, String bg) {
        this.id = id;
        this.enabled = enabled;
        this.askEveryDay = askEveryDay;
        this.name = name;
        this.text = text;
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

    public Boolean getAskEveryDay() {
        return askEveryDay;
    }

    public void setAskEveryDay(Boolean askEveryDay) {
        this.askEveryDay = askEveryDay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
