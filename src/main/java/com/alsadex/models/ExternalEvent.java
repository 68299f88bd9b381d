/*
 * Plain holder for one row describing another event, with scheduling, splash, language and
 * login-hint fields. It declares Authenticable, so it can be passed wherever that type is
 * expected. Values come from Jackson or from the all-column constructor, and there is no DAO
 * session or relation loading here.
 */
package com.alsadex.models;

import com.alsadex.entities.Authenticable;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Another event reachable from this one (events launcher, access code). Lives in the parent event's database.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExternalEvent implements Authenticable {

    /**
     * id is this row's own key, and eventId is held separately; the code never relates the two.
     */
    private Long id;
    private Long eventId;
    private String idModule;
    private String name;
    private String icon;
    /**
     * Kept as a String beside the Date fields; nothing here applies it to start or end.
     */
    private String timezone;
    /**
     * start and end are held by reference: the getters return the stored Date and the setters keep
     * the given one, so changing a returned Date changes this object as well.
     */
    private java.util.Date start;
    private java.util.Date end;
    private String splash;
    /**
     * A Boolean object that may be null; the two hint fields are plain Strings.
     */
    private Boolean authRequired;
    private String authLoginHint;
    private String authPasswordHint;
    private String type;
    /**
     * plang and langs are independent Strings; nothing here checks that plang appears in langs.
     */
    private String plang;
    private String langs;

    public ExternalEvent() {
    }

    public ExternalEvent(Long id) {
        this.id = id;
    }

    /**
     * Takes all fifteen values in field order and stores each as given, null included.
     */
    public ExternalEvent(Long id, Long eventId, String idModule, String name, String icon, String timezone, java.util.Date start, java.util.Date end, String splash, Boolean authRequired, String authLoginHint, String authPasswordHint, String type, String plang, String langs) {
        this.id = id;
        this.eventId = eventId;
        this.idModule = idModule;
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
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getIdModule() {
        return idModule;
    }

    public void setIdModule(String idModule) {
        this.idModule = idModule;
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

    public String getLangs() {
        return langs;
    }

    public void setLangs(String langs) {
        this.langs = langs;
    }

}
