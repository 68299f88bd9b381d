/*
 * Holds the top bar's Long id and its bg value, a string whose format is not checked here.
 * TopBarItem rows point back to a bar through idTopBar.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The event's top bar (JSON "topbar").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopBar {

    private Long id;
    private String bg;

    public TopBar() {
    }

    public TopBar(Long id) {
        this.id = id;
    }

    public TopBar(Long id, String bg) {
        this.id = id;
        this.bg = bg;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

}
