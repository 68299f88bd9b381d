/*
 * Settings row for an attendee directory module, holding one callback string.
 * AttendeeDirectoryModule reaches it by passing its idSettings to this table's DAO. Jackson fills
 * it from the "AttendeeDirectorySettings" array through the setters.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "ATTENDEE_DIRECTORY_SETTINGS".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendeeDirectorySettings {

    private Long id;
    private String callback;

    public AttendeeDirectorySettings() {
    }

    public AttendeeDirectorySettings(Long id) {
        this.id = id;
    }

    public AttendeeDirectorySettings(Long id, String callback) {
        this.id = id;
        this.callback = callback;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

}
