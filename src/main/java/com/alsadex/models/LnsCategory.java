/*
 * Holds one category record as eleven nullable fields that Jackson fills through the no-argument
 * constructor and setters, ignoring unknown keys. The class has no behaviour. Its links to a
 * module and a parent are kept only as String ids with no lookup, and no field is checked or
 * defaulted.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A category of an LNS module. type "all" marks the "all entities" category; display "lock" or "date".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsCategory {

    private String id;
    private String idModule;
    /**
     * idParent is only a String. Nothing here resolves it or checks that it names an existing
     * category.
     */
    private String idParent;
    private String name;
    /**
     * type and display are free strings that nothing here compares against any value, so any
     * string or null is stored as received.
     */
    private String type;
    /**
     * prio and count are boxed Integers. A value absent from the JSON leaves them null, so sorting
     * or arithmetic on them must guard against unboxing null.
     */
    private Integer prio;
    private String display;
    private Integer count;
    private String icon;
    private String color;
    /**
     * bgImg, icon and color are stored verbatim with no format check.
     */
    private String bgImg;

    public LnsCategory() {
    }

    public LnsCategory(String id) {
        this.id = id;
    }

    public LnsCategory(String id, String idModule, String idParent, String name, String type, Integer prio, String display, Integer count, String icon, String color, String bgImg) {
        this.id = id;
        this.idModule = idModule;
        this.idParent = idParent;
        this.name = name;
        this.type = type;
        this.prio = prio;
        this.display = display;
        this.count = count;
        this.icon = icon;
        this.color = color;
        this.bgImg = bgImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdModule() {
        return idModule;
    }

    public void setIdModule(String idModule) {
        this.idModule = idModule;
    }

    public String getIdParent() {
        return idParent;
    }

    public void setIdParent(String idParent) {
        this.idParent = idParent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPrio() {
        return prio;
    }

    public void setPrio(Integer prio) {
        this.prio = prio;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

}
