package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A value list of the event; its elements are ListElement rows with the same elementId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListItem {

    private String id;

    public ListItem() {
    }

    public ListItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
