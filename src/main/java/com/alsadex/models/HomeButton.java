/*
 * Plain bean pairing an id with a module string and a title, filled by Jackson through the no-arg
 * constructor and setters; JSON keys with no matching property are skipped instead of failing.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "HOME_BUTTON".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeButton {

    private Long id;
    private String module;
    private String title;

    public HomeButton() {
    }

    public HomeButton(Long id) {
        this.id = id;
    }

    /**
     * Stores the values as given; a null module or title is kept.
     */
    public HomeButton(Long id, String module, String title) {
        this.id = id;
        this.module = module;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
