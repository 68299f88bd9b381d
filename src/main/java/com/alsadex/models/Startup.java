package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Startup content of an event, stored when the startup payload is not a redirect.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Startup {

    private Long id;
    private String url;

    public Startup() {
    }

    public Startup(Long id) {
        this.id = id;
    }

    public Startup(Long id, String url) {
        this.id = id;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
