/*
 * Holds one qualifier as a pair of strings, an id and a value. Jackson maps get_id/set_id to the
 * JSON key "_id". Gson serializes fields directly, so renaming _id or value changes the JSON that
 * is stored in the preferences.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One qualifier a lead can be tagged with. Also written to the preferences with Gson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsQualifierQualifiers {

    private String _id;
    private String value;

    public LeadsQualifierQualifiers() {
    }

    public LeadsQualifierQualifiers(String _id) {
        this._id = _id;
    }

    public LeadsQualifierQualifiers(String _id, String value) {
        this._id = _id;
        this.value = value;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
