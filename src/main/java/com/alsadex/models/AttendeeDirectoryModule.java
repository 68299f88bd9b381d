/*
 * Attendee directory module row with a lazily resolved to-one link to its
 * AttendeeDirectorySettings through idSettings. Jackson fills the four plain columns; the session,
 * the DAO and the cached relation are @JsonIgnore, so an instance built by Jackson has no session
 * until __setDaoSession is called. After that, getAttendeeDirectorySettings loads the settings row
 * on demand and caches it against the key it used, and delete, update and refresh forward to this
 * entity's DAO.
 */
package com.alsadex.models;

import com.alsadex.dao.AttendeeDirectoryModuleDao;
import com.alsadex.dao.AttendeeDirectorySettingsDao;
import com.alsadex.dao.DaoSession;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "ATTENDEE_DIRECTORY_MODULE".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendeeDirectoryModule {

    private String id;
    private String name;
    private String type;
    /**
     * Key passed to AttendeeDirectorySettingsDao.load. Changing it through setIdSettings makes the
     * next getAttendeeDirectorySettings call reload, because the cached key no longer matches.
     */
    private Long idSettings;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient AttendeeDirectoryModuleDao myDao;

    @JsonIgnore
    private AttendeeDirectorySettings attendeeDirectorySettings;
    /**
     * The idSettings value the cached settings were loaded for; null means nothing is cached yet,
     * so the getter goes to the DAO.
     */
    @JsonIgnore
    private Long attendeeDirectorySettings__resolvedKey;

    public AttendeeDirectoryModule() {
    }

    public AttendeeDirectoryModule(String id) {
        this.id = id;
    }

    public AttendeeDirectoryModule(String id, String name, String type, Long idSettings) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.idSettings = idSettings;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getAttendeeDirectoryModuleDao() : null;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getIdSettings() {
        return idSettings;
    }

    public void setIdSettings(Long idSettings) {
        this.idSettings = idSettings;
    }

    /** To-one relationship, resolved on first access. */
    public AttendeeDirectorySettings getAttendeeDirectorySettings() {
        Long __key = this.idSettings;
        // Worked case: with idSettings 3 and nothing cached, the getter loads row 3 and records 3.
        // A second call finds 3 equal to 3 and returns the cached object without a query. After
        // setIdSettings(5) the keys differ and row 5 is loaded.
        if (attendeeDirectorySettings__resolvedKey == null || !attendeeDirectorySettings__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AttendeeDirectorySettingsDao targetDao = daoSession.getAttendeeDirectorySettingsDao();
            // The query runs outside the synchronized block; the lock only makes the object and
            // its key change together.
            AttendeeDirectorySettings attendeeDirectorySettingsNew = targetDao.load(__key);
            synchronized (this) {
                attendeeDirectorySettings = attendeeDirectorySettingsNew;
                attendeeDirectorySettings__resolvedKey = __key;
            }
        }
        return attendeeDirectorySettings;
    }

    public void setAttendeeDirectorySettings(AttendeeDirectorySettings attendeeDirectorySettings) {
        synchronized (this) {
            this.attendeeDirectorySettings = attendeeDirectorySettings;
            // Taking the key from the given object keeps idSettings, the cache and its key in
            // step, so the next get returns this object without a load; passing null clears all
            // three.
            idSettings = attendeeDirectorySettings == null ? null : attendeeDirectorySettings.getId();
            attendeeDirectorySettings__resolvedKey = idSettings;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
