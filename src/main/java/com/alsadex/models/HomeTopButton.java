/*
 * Plain bean for a top button: an id, an event id, a module with its own string id, a title and an
 * icon, all nullable and filled by Jackson through the setters, with unknown JSON keys skipped.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "HOME_TOP_BUTTON".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeTopButton {

    private Long id;
    /**
     * Jackson derives the property name from getEvt_id and setEvt_id, so the JSON key must be
     * evt_id with the underscore.
     */
    private Long evt_id;
    private String module;
    /**
     * A String, unlike the Long ids, so values here are compared as text.
     */
    private String moduleId;
    private String title;
    private String icon;

    public HomeTopButton() {
    }

    public HomeTopButton(Long id) {
        this.id = id;
    }

    public HomeTopButton(Long id, Long evt_id, String module, String moduleId, String title, String icon) {
        this.id = id;
        this.evt_id = evt_id;
        this.module = module;
        this.moduleId = moduleId;
        this.title = title;
        this.icon = icon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEvt_id() {
        return evt_id;
    }

    public void setEvt_id(Long evt_id) {
        this.evt_id = evt_id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
