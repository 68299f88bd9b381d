/*
 * Plain data holder for one row of the QR-code field list. Jackson builds it through the no-arg
 * constructor and the setters, and it skips JSON properties with no matching setter. LeadsQRCode
 * reads two of its values: getQRCodeFieldsCount counts only rows whose isInQrcode is Boolean.TRUE,
 * and sortByOrderDisplay orders rows by orderDisplay.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One field of a lead: its type (the key of LeadsEncounter.getData), label, display order and
 * flags. list_id names the ListItem whose elements a list field offers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsQRCodeFields {

    private Long id;
    private Long idQRCode;
    private String type;
    /**
     * The underscore is part of the property name. Jackson takes the name from
     * getList_id/setList_id, so this maps to the JSON key "list_id"; renaming the accessors
     * changes that key.
     */
    private String list_id;
    private String label;
    /**
     * Sort key for LeadsQRCode.sortByOrderDisplay. A null counts there as Integer.MAX_VALUE. For
     * example, rows with 2, null and 1 sort as 1, 2, null, and a null ties with an explicit
     * Integer.MAX_VALUE.
     */
    private Integer orderDisplay;
    private Boolean isDisplayed;
    private Boolean isEditable;
    /**
     * LeadsQRCode.getQRCodeFieldsCount adds a row only when this equals Boolean.TRUE. A null is
     * not unboxed, so it counts as false and throws nothing.
     */
    private Boolean isInQrcode;

    /**
     * Needed so Jackson can create the object before it calls the setters.
     */
    public LeadsQRCodeFields() {
    }

    public LeadsQRCodeFields(Long id) {
        this.id = id;
    }

    public LeadsQRCodeFields(Long id, Long idQRCode, String type, String list_id, String label, Integer orderDisplay, Boolean isDisplayed, Boolean isEditable, Boolean isInQrcode) {
        this.id = id;
        this.idQRCode = idQRCode;
        this.type = type;
        this.list_id = list_id;
        this.label = label;
        this.orderDisplay = orderDisplay;
        this.isDisplayed = isDisplayed;
        this.isEditable = isEditable;
        this.isInQrcode = isInQrcode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdQRCode() {
        return idQRCode;
    }

    public void setIdQRCode(Long idQRCode) {
        this.idQRCode = idQRCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getOrderDisplay() {
        return orderDisplay;
    }

    public void setOrderDisplay(Integer orderDisplay) {
        this.orderDisplay = orderDisplay;
    }

    public Boolean getIsDisplayed() {
        return isDisplayed;
    }

    public void setIsDisplayed(Boolean isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    public Boolean getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(Boolean isEditable) {
        this.isEditable = isEditable;
    }

    public Boolean getIsInQrcode() {
        return isInQrcode;
    }

    public void setIsInQrcode(Boolean isInQrcode) {
        this.isInQrcode = isInQrcode;
    }

}
