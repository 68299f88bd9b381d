/*
 * Holds one entry made of a Long id, a text type and a label, with no behaviour beyond getters and
 * setters. Jackson fills it and skips unknown JSON keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "SOCIAL_COMPLETE_ITEM".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SocialCompleteItem {

    private Long id;
    /**
     * Unlike the Integer type fields in Redirect and TopBarItem, this is a String, so the kind is
     * held as text rather than as a number code.
     */
    private String type;
    private String label;

    public SocialCompleteItem() {
    }

    public SocialCompleteItem(Long id) {
        this.id = id;
    }

    public SocialCompleteItem(Long id, String type, String label) {
        this.id = id;
        this.type = type;
        this.label = label;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
