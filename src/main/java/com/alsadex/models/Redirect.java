/*
 * Describes a navigation target as a value object. type selects the kind of destination, and the
 * remaining fields carry the details that kind needs. Fields missing from the JSON stay null
 * because all of them are boxed. The idTopBarItem and idBottomNavigationItem fields link a
 * redirect to the items that use it, and TopBarItem loads one by id through its DAO session.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where a tap leads: type (JSON key "t") 0 home, 1 back, 4 module (moduleType, moduleId, idElem,
 * parentCategoryId), 5 QR code, 6 preferences, 7-10 and 14 profile screens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Redirect {

    private Long id;
    /**
     * This is the only renamed property. The Java name type is used by the accessors, and because
     * Jackson applies a field annotation to the whole property, "t" is used both when reading and
     * when writing JSON.
     */
    @JsonProperty("t")
    private Integer type;
    /**
     * A number whose meaning is not set by this class. It is boxed, so it is null when the value
     * is absent.
     */
    private Integer from;
    private Integer moduleType;
    private String moduleId;
    private String idElem;
    private String parentCategoryId;
    /**
     * Its accessors are getIsStartup and setIsStartup, so Jackson's property name is isStartup. A
     * JSON key "startup" would not bind, and because unknown keys are ignored it would be dropped
     * without an error.
     */
    private Boolean isStartup;
    /**
     * Ids of the top-bar item or bottom-navigation item this redirect is linked to. Either one may
     * be null.
     */
    private Long idTopBarItem;
    private Long idBottomNavigationItem;

    public Redirect() {
    }

    public Redirect(Long id) {
        this.id = id;
    }

    public Redirect(Long id, Integer type, Integer from, Integer moduleType, String moduleId, String idElem, String parentCategoryId, Boolean isStartup, Long idTopBarItem, Long idBottomNavigationItem) {
        this.id = id;
        this.type = type;
        this.from = from;
        this.moduleType = moduleType;
        this.moduleId = moduleId;
        this.idElem = idElem;
        this.parentCategoryId = parentCategoryId;
        this.isStartup = isStartup;
        this.idTopBarItem = idTopBarItem;
        this.idBottomNavigationItem = idBottomNavigationItem;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getModuleType() {
        return moduleType;
    }

    public void setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getIdElem() {
        return idElem;
    }

    public void setIdElem(String idElem) {
        this.idElem = idElem;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public Boolean getIsStartup() {
        return isStartup;
    }

    public void setIsStartup(Boolean isStartup) {
        this.isStartup = isStartup;
    }

    public Long getIdTopBarItem() {
        return idTopBarItem;
    }

    public void setIdTopBarItem(Long idTopBarItem) {
        this.idTopBarItem = idTopBarItem;
    }

    public Long getIdBottomNavigationItem() {
        return idBottomNavigationItem;
    }

    public void setIdBottomNavigationItem(Long idBottomNavigationItem) {
        this.idBottomNavigationItem = idBottomNavigationItem;
    }

}
