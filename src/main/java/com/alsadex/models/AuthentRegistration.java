/*
 * Registration row holding a cgu label, URL and text. Jackson builds it from the
 * "AuthentRegistration" array through the setters, with unknown keys skipped.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "AUTHENT_REGISTRATION".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthentRegistration {

    private Long id;
    private String cguLabel;
    /**
     * cguUrl and cguText are separate nullable columns; both can be set, and this class does not
     * choose between them.
     */
    private String cguUrl;
    private String cguText;

    public AuthentRegistration() {
    }

    public AuthentRegistration(Long id) {
        this.id = id;
    }

    /**
     * Sets all four columns in field order.
     */
    public AuthentRegistration(Long id, String cguLabel, String cguUrl, String cguText) {
        this.id = id;
        this.cguLabel = cguLabel;
        this.cguUrl = cguUrl;
        this.cguText = cguText;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCguLabel() {
        return cguLabel;
    }

    public void setCguLabel(String cguLabel) {
        this.cguLabel = cguLabel;
    }

    public String getCguUrl() {
        return cguUrl;
    }

    public void setCguUrl(String cguUrl) {
        this.cguUrl = cguUrl;
    }

    public String getCguText() {
        return cguText;
    }

    public void setCguText(String cguText) {
        this.cguText = cguText;
    }

}
