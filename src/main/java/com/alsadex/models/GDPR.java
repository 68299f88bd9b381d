package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The GDPR consent text of the event; its id is the version sent back with the consent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GDPR {

    private Long id;
    private String text;
    private String url;

    public GDPR() {
    }

    public GDPR(Long id) {
        this.id = id;
    }

    public GDPR(Long id, String text, String url) {
        this.id = id;
        this.text = text;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
