/*
 * A nullable data holder that Jackson binds through the empty constructor and setters, ignoring
 * unknown properties. It is tied to a list only through the String elementId and holds no object
 * reference.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of a value list: key and display string s. elementId is the id of its ListItem.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListElement {

    /**
     * id is a Long row key, separate from elementId. elementId is a String, so it matches
     * ListItem's String id rather than this one.
     */
    private Long id;
    private String elementId;
    private String key;
    private String s;

    public ListElement() {
    }

    public ListElement(Long id) {
        this.id = id;
    }

    public ListElement(Long id, String elementId, String key, String s) {
        this.id = id;
        this.elementId = elementId;
        this.key = key;
        this.s = s;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

}
