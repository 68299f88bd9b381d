/*
 * Row for the bottom tab bar that holds only a background colour String. Jackson builds it from
 * the "BottomNavigation" array through the setters. The tabs are separate BottomNavigationItem
 * rows, and nothing in this class links to them.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The bottom tab bar (JSON "tabsbar").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BottomNavigation {

    private Long id;
    private String bgColor;

    public BottomNavigation() {
    }

    public BottomNavigation(Long id) {
        this.id = id;
    }

    public BottomNavigation(Long id, String bgColor) {
        this.id = id;
        this.bgColor = bgColor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

}
