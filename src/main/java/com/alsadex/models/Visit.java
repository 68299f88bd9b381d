/*
 * Holds the settings of one visit: its string id and name, whether a report is enabled, a checkbox
 * with its text and checked state, legal-mention text with an on/off flag, and a connected flag.
 * Every flag is a boxed Boolean, so each one can be null as well as true or false, and code that
 * unboxes them must handle null. Jackson fills it and ignores unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "VISIT".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Visit {

    private String id;
    private String name;
    private Boolean reportEnabled;
    /**
     * Stored on its own: nothing here ties it to reportEnabled or checkboxText.
     */
    private Boolean checkboxChecked;
    private String checkboxText;
    /**
     * legalMentionsText and legalMentionsEnabled are independent, so text can be present while the
     * flag is false or null.
     */
    private String legalMentionsText;
    private Boolean legalMentionsEnabled;
    /**
     * Its accessors are getIsConnected and setIsConnected, so Jackson binds it under the key
     * isConnected. A JSON key "connected" would be skipped like any other unknown key.
     */
    private Boolean isConnected;

    public Visit() {
    }

    public Visit(String id) {
        this.id = id;
    }

    public Visit(String id, String name, Boolean reportEnabled, Boolean checkboxChecked, String checkboxText, String legalMentionsText, Boolean legalMentionsEnabled, Boolean isConnected) {
        this.id = id;
        this.name = name;
        this.reportEnabled = reportEnabled;
        this.checkboxChecked = checkboxChecked;
        this.checkboxText = checkboxText;
        this.legalMentionsText = legalMentionsText;
        this.legalMentionsEnabled = legalMentionsEnabled;
        this.isConnected = isConnected;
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

    public Boolean getReportEnabled() {
        return reportEnabled;
    }

    public void setReportEnabled(Boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public Boolean getCheckboxChecked() {
        return checkboxChecked;
    }

    public void setCheckboxChecked(Boolean checkboxChecked) {
        this.checkboxChecked = checkboxChecked;
    }

    public String getCheckboxText() {
        return checkboxText;
    }

    public void setCheckboxText(String checkboxText) {
        this.checkboxText = checkboxText;
    }

    public String getLegalMentionsText() {
        return legalMentionsText;
    }

    public void setLegalMentionsText(String legalMentionsText) {
        this.legalMentionsText = legalMentionsText;
    }

    public Boolean getLegalMentionsEnabled() {
        return legalMentionsEnabled;
    }

    public void setLegalMentionsEnabled(Boolean legalMentionsEnabled) {
        this.legalMentionsEnabled = legalMentionsEnabled;
    }

    public Boolean getIsConnected() {
        return isConnected;
    }

    public void setIsConnected(Boolean isConnected) {
        this.isConnected = isConnected;
    }

}
