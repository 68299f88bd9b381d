package com.alsadex.models;

import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsMarkerDao;
import com.alsadex.dao.LnsModuleDao;
import com.alsadex.dao.LnsSettingsDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Entity mapped to table "LNS_MODULE".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsModule {

    private String id;
    private String name;
    private String type;
    private String display;
    private Long idSettings;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient LnsModuleDao myDao;

    @JsonIgnore
    private LnsSettings lnsSettings;
    @JsonIgnore
    private Long lnsSettings__resolvedKey;

    @JsonIgnore
    private List<LnsMarker> lnsMarkerList;

    public LnsModule() {
    }

    public LnsModule(String id) {
        this.id = id;
    }

    public LnsModule(String id, String name, String type, String display, Long idSettings) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.display = display;
        this.idSettings = idSettings;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLnsModuleDao() : null;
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

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Long getIdSettings() {
        return idSettings;
    }

    public void setIdSettings(Long idSettings) {
        this.idSettings = idSettings;
    }

    /** To-one relationship, resolved on first access. */
    public LnsSettings getLnsSettings() {
        Long __key = this.idSettings;
        if (lnsSettings__resolvedKey == null || !lnsSettings__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LnsSettingsDao targetDao = daoSession.getLnsSettingsDao();
            LnsSettings lnsSettingsNew = targetDao.load(__key);
            synchronized (this) {
                lnsSettings = lnsSettingsNew;
                lnsSettings__resolvedKey = __key;
            }
        }
        return lnsSettings;
    }

    public void setLnsSettings(LnsSettings lnsSettings) {
        synchronized (this) {
            this.lnsSettings = lnsSettings;
            idSettings = lnsSettings == null ? null : lnsSettings.getId();
            lnsSettings__resolvedKey = idSettings;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<LnsMarker> getLnsMarkerList() {
        if (lnsMarkerList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LnsMarkerDao targetDao = daoSession.getLnsMarkerDao();
            List<LnsMarker> lnsMarkerListNew = targetDao._queryLnsModule_LnsMarkerList(id);
            synchronized (this) {
                if (lnsMarkerList == null) {
                    lnsMarkerList = lnsMarkerListNew;
                }
            }
        }
        return lnsMarkerList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLnsMarkerList() {
        lnsMarkerList = null;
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
