/*
 * Holds the persisted description of one field, plus greenDAO plumbing. That plumbing is a
 * DaoSession set through __setDaoSession, a lazily loaded LnsSection keyed by idSection, and
 * delete, update and refresh that pass through to the LnsFieldDescription DAO. Jackson reads and
 * writes the plain fields, while the session, DAO and cached section are marked JsonIgnore. A
 * session must be attached before delete, update or refresh, and before any getLnsSection call
 * that needs to load. Those three methods cast this to LnsFieldDescription, so the instance must
 * be one.
 */
package com.alsadex.models;

import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsFieldDescriptionDao;
import com.alsadex.dao.LnsSectionDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "LNS_FIELD_DESCRIPTION" (class LnsFieldDescription): the description of
 * one field of an LNS entity (type, display, flags, section).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class LnsFieldDescriptionBase {

    protected String id;
    protected String name;
    /**
     * Foreign key used by getLnsSection. Changing it through setIdSection makes the next
     * getLnsSection call load the section for the new key.
     */
    protected Long idSection;
    protected String type;
    protected Boolean required;
    protected String description;
    protected String hint;
    protected String defaultValue;
    protected String format;
    protected Integer position;
    protected String display;
    protected Boolean visible;
    protected Boolean editable;
    protected Boolean searchable;
    protected Boolean multiple;
    /**
     * minLength and maxLength are nullable and are not compared with each other or with any value
     * here.
     */
    protected Integer minLength;
    protected Integer maxLength;

    /** Used to resolve relations */
    @JsonIgnore
    protected transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    protected transient LnsFieldDescriptionDao myDao;

    /**
     * The section last resolved. It is valid only while lnsSection__resolvedKey equals idSection.
     */
    @JsonIgnore
    protected LnsSection lnsSection;
    /**
     * The key the cached section was loaded for. Null means nothing is cached, so getLnsSection
     * loads again.
     */
    @JsonIgnore
    protected Long lnsSection__resolvedKey;

    /**
     * Jackson builds instances through this constructor and the setters. No DAO session is
     * attached, so the object stays detached until __setDaoSession is called.
     */
    public LnsFieldDescriptionBase() {
    }

    public LnsFieldDescriptionBase(String id) {
        this.id = id;
    }

    public LnsFieldDescriptionBase(String id, String name, Long idSection, String type, Boolean required, String description, String hint, String defaultValue, String format, Integer position, String display, Boolean visible, Boolean editable, Boolean searchable, Boolean multiple, Integer minLength, Integer maxLength) {
        this.id = id;
        this.name = name;
        this.idSection = idSection;
        this.type = type;
        this.required = required;
        this.description = description;
        this.hint = hint;
        this.defaultValue = defaultValue;
        this.format = format;
        this.position = position;
        this.display = display;
        this.visible = visible;
        this.editable = editable;
        this.searchable = searchable;
        this.multiple = multiple;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getLnsFieldDescriptionDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getIdSection() {
        return idSection;
    }

    public void setIdSection(Long idSection) {
        this.idSection = idSection;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public Boolean getSearchable() {
        return searchable;
    }

    public void setSearchable(Boolean searchable) {
        this.searchable = searchable;
    }

    public Boolean getMultiple() {
        return multiple;
    }

    public void setMultiple(Boolean multiple) {
        this.multiple = multiple;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    /** To-one relationship, resolved on first access. */
    public LnsSection getLnsSection() {
        Long __key = this.idSection;
        // Reloads when nothing is cached or idSection has changed since the last load. If
        // idSection is null, the resolved key is also null, so every call goes back to the DAO and
        // throws when detached.
        if (lnsSection__resolvedKey == null || !lnsSection__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LnsSectionDao targetDao = daoSession.getLnsSectionDao();
            // The load runs outside the lock. Only the paired assignment of section and key is
            // synchronized, on the same lock that setLnsSection uses.
            LnsSection lnsSectionNew = targetDao.load(__key);
            synchronized (this) {
                lnsSection = lnsSectionNew;
                lnsSection__resolvedKey = __key;
            }
        }
        return lnsSection;
    }

    public void setLnsSection(LnsSection lnsSection) {
        synchronized (this) {
            this.lnsSection = lnsSection;
            // Copies the section's id so that idSection and the cache agree. After setLnsSection
            // with a section of id 7, idSection and the resolved key are both 7, and getLnsSection
            // returns that section without a load. A later setIdSection(8) makes the next call
            // load key 8. A null section clears both.
            idSection = lnsSection == null ? null : lnsSection.getId();
            lnsSection__resolvedKey = idSection;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // The cast is needed because the DAO is typed on LnsFieldDescription. Any other subclass
        // would throw ClassCastException here.
        myDao.delete((LnsFieldDescription) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update((LnsFieldDescription) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh((LnsFieldDescription) this);
    }

}
