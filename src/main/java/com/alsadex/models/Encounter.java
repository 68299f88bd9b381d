/*
 * Plain holder for one encounter row with contact fields and a myCarte flag, tied to an event only
 * through evt_id. It is filled by Jackson or by the all-column constructor, with no relations or
 * DAO access.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "ENCOUNTER".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Encounter {

    private Long id;
    /**
     * This is the only link to an event; nothing here loads or checks that event.
     */
    private Long evt_id;
    private String company;
    private String function;
    private String address;
    private String badge;
    private String mail;
    private String firstname;
    private String lastname;
    private String phone;
    private String site;
    /**
     * A Boolean object, so a row without the value reads back as null rather than false; check for
     * null before unboxing.
     */
    private Boolean myCarte;

    public Encounter() {
    }

    public Encounter(Long id) {
        this.id = id;
    }

    /**
     * Stores all twelve values as given; the String fields are not checked, so null or empty
     * values pass through unchanged.
     */
    public Encounter(Long id, Long evt_id, String company, String function, String address, String badge, String mail, String firstname, String lastname, String phone, String site, Boolean myCarte) {
        this.id = id;
        this.evt_id = evt_id;
        this.company = company;
        this.function = function;
        this.address = address;
        this.badge = badge;
        this.mail = mail;
        this.firstname = firstname;
        this.lastname = lastname;
        this.phone = phone;
        this.site = site;
        this.myCarte = myCarte;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public Boolean getMyCarte() {
        return myCarte;
    }

    public void setMyCarte(Boolean myCarte) {
        this.myCarte = myCarte;
    }

}
