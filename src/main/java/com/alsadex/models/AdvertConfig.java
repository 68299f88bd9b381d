/*
 * Advert settings row, built by Jackson from the "AdvertConfig" array of the entities payload
 * through the no-argument constructor and the setters. Each JSON key must match a setter name,
 * such as "moduleId" or "loc"; keys with no setter are ignored.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "ADVERT_CONFIG".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdvertConfig {

    private Long id;
    /**
     * module and moduleId are plain Strings with no relation getter, so nothing here checks that
     * they point at a stored row.
     */
    private String module;
    private String moduleId;
    private String loc;
    private String image;
    private String url;

    public AdvertConfig() {
    }

    public AdvertConfig(Long id) {
        this.id = id;
    }

    /**
     * Sets every column at once; the argument order follows the field order.
     */
    public AdvertConfig(Long id, String module, String moduleId, String loc, String image, String url) {
        this.id = id;
        this.module = module;
        this.moduleId = moduleId;
        this.loc = loc;
        this.image = image;
        this.url = url;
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

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
