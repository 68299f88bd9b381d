/*
 * Carries the settings of one event as read from JSON: name, icon, splash, time span and timezone,
 * login hints, languages, venue and screen options. Jackson fills it through the no-arg
 * constructor and setters, skipping unknown keys, and the class can be passed wherever an
 * Authenticable is expected.
 */
package com.alsadex.models;

import com.alsadex.entities.Authenticable;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The event itself: the root of the info payload, one row per event database. Its id is the event id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfoEvent implements Authenticable {

    private Long id;
    private String name;
    private String icon;
    /**
     * Kept as a separate string because the java.util.Date fields below hold only an instant and
     * carry no zone of their own.
     */
    private String timezone;
    /**
     * Mutable Date objects are stored and returned by reference, so changing one that a caller got
     * from getStart also changes this event's start.
     */
    private java.util.Date start;
    private java.util.Date end;
    private String splash;
    /**
     * Boolean wrappers stay null when the JSON lacks the key, so unboxing authRequired or
     * isEventV6 without a null check throws NullPointerException.
     */
    private Boolean authRequired;
    private String authLoginHint;
    private String authPasswordHint;
    private String type;
    private String plang;
    private String langs;
    private Boolean isEventV6;
    private String venue;
    private String placesScreen;

    public InfoEvent() {
    }

    public InfoEvent(Long id) {
        this.id = id;
    }

    /**
     * Takes all sixteen values in field order with no checks; swapping two neighbouring String
     * arguments still compiles, so match the order of the field list.
     */
    public InfoEvent(Long id, String name, String icon, String timezone, java.util.Date start, java.util.Date end, String splash, Boolean authRequired, String authLoginHint, String authPasswordHint, String type, String plang, String langs, Boolean isEventV6, String venue, String placesScreen) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.timezone = timezone;
        this.start = start;
        this.end = end;
        this.splash = splash;
        this.authRequired = authRequired;
        this.authLoginHint = authLoginHint;
        this.authPasswordHint = authPasswordHint;
        this.type = type;
        this.plang = plang;
        this.langs = langs;
        this.isEventV6 = isEventV6;
        this.venue = venue;
        this.placesScreen = placesScreen;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public java.util.Date getStart() {
        return start;
    }

    public void setStart(java.util.Date start) {
        this.start = start;
    }

    public java.util.Date getEnd() {
        return end;
    }

    public void setEnd(java.util.Date end) {
        this.end = end;
    }

    public String getSplash() {
        return splash;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    /**
     * Returns the wrapper as stored; null and false are distinct values here.
     */
    public Boolean getAuthRequired() {
        return authRequired;
    }

    public void setAuthRequired(Boolean authRequired) {
        this.authRequired = authRequired;
    }

    public String getAuthLoginHint() {
        return authLoginHint;
    }

    public void setAuthLoginHint(String authLoginHint) {
        this.authLoginHint = authLoginHint;
    }

    public String getAuthPasswordHint() {
        return authPasswordHint;
    }

    public void setAuthPasswordHint(String authPasswordHint) {
        this.authPasswordHint = authPasswordHint;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlang() {
        return plang;
    }

    public void setPlang(String plang) {
        this.plang = plang;
    }

    /**
     * Returned exactly as received; this class does no splitting or parsing of the languages
     * string.
     */
    public String getLangs() {
        return langs;
    }

    public void setLangs(String langs) {
        this.langs = langs;
    }

    /**
     * Jackson takes the property name isEventV6 from this getter and its setter, so the JSON key
     * keeps the is prefix.
     */
    public Boolean getIsEventV6() {
        return isEventV6;
    }

    public void setIsEventV6(Boolean isEventV6) {
        this.isEventV6 = isEventV6;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getPlacesScreen() {
        return placesScreen;
    }

    public void setPlacesScreen(String placesScreen) {
        this.placesScreen = placesScreen;
    }

}
