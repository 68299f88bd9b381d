package com.alsadex.models;

import android.text.TextUtils;

import com.alsadex.dao.ALnsEntityCategoryDao;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.dao.LnsFieldDao;
import com.alsadex.dao.LnsModuleDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entity mapped to table "LNS_ENTITY".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsEntity {

    private String id;
    private String idModule;
    private String name;
    private String name2;
    private String description;
    private String description2;
    private String unik;
    private String icon;
    private Boolean ismyprofile;
    private java.util.Date startDate;
    private java.util.Date endDate;
    private String stringMarkers;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient LnsEntityDao myDao;

    @JsonIgnore
    private LnsModule lnsModule;
    @JsonIgnore
    private String lnsModule__resolvedKey;

    @JsonIgnore
    private List<LnsField> lnsFieldList;

    @JsonIgnore
    private List<ALnsEntityCategory> aLnsEntityCategoryList;

    public LnsEntity() {
    }

    public LnsEntity(String id) {
        this.id = id;
    }

    public LnsEntity(String id, String idModule, String name, String name2, String description, String description2, String unik, String icon, Boolean ismyprofile, java.util.Date startDate, java.util.Date endDate, String stringMarkers) {
        this.id = id;
        this.idModule = idModule;
        this.name = name;
        this.name2 = name2;
        this.description = description;
        this.description2 = description2;
        this.unik = unik;
        this.icon = icon;
        this.ismyprofile = ismyprofile;
        this.startDate = startDate;
        this.endDate = endDate;
        this.stringMarkers = stringMarkers;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLnsEntityDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getUnik() {
        return unik;
    }

    public void setUnik(String unik) {
        this.unik = unik;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Boolean getIsmyprofile() {
        return ismyprofile;
    }

    public void setIsmyprofile(Boolean ismyprofile) {
        this.ismyprofile = ismyprofile;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }

    public String getStringMarkers() {
        return stringMarkers;
    }

    public void setStringMarkers(String stringMarkers) {
        this.stringMarkers = stringMarkers;
    }

    /** To-one relationship, resolved on first access. */
    public LnsModule getLnsModule() {
        String __key = this.idModule;
        if (lnsModule__resolvedKey == null || !lnsModule__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LnsModuleDao targetDao = daoSession.getLnsModuleDao();
            LnsModule lnsModuleNew = targetDao.load(__key);
            synchronized (this) {
                lnsModule = lnsModuleNew;
                lnsModule__resolvedKey = __key;
            }
        }
        return lnsModule;
    }

    public void setLnsModule(LnsModule lnsModule) {
        synchronized (this) {
            this.lnsModule = lnsModule;
            idModule = lnsModule == null ? null : lnsModule.getId();
            lnsModule__resolvedKey = idModule;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<LnsField> getLnsFieldList() {
        if (lnsFieldList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LnsFieldDao targetDao = daoSession.getLnsFieldDao();
            List<LnsField> lnsFieldListNew = targetDao._queryLnsEntity_LnsFieldList(id);
            synchronized (this) {
                if (lnsFieldList == null) {
                    lnsFieldList = lnsFieldListNew;
                }
            }
        }
        return lnsFieldList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLnsFieldList() {
        lnsFieldList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ALnsEntityCategory> getALnsEntityCategoryList() {
        if (aLnsEntityCategoryList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ALnsEntityCategoryDao targetDao = daoSession.getALnsEntityCategoryDao();
            List<ALnsEntityCategory> aLnsEntityCategoryListNew = targetDao._queryLnsEntity_ALnsEntityCategoryList(id);
            synchronized (this) {
                if (aLnsEntityCategoryList == null) {
                    aLnsEntityCategoryList = aLnsEntityCategoryListNew;
                }
            }
        }
        return aLnsEntityCategoryList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetALnsEntityCategoryList() {
        aLnsEntityCategoryList = null;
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

    // KEEP METHODS - put your custom methods here
    /** The entity's display title: its name. */
    @JsonIgnore
    public String getTitle() {
        return name;
    }

    /** Marker codes, stored comma-separated in stringMarkers. */
    public List<String> getMarkers() {
        return TextUtils.isEmpty(stringMarkers) ? new ArrayList<String>() : Arrays.asList(stringMarkers.split(","));
    }

    public void setMarkers(List<String> markers) {
        stringMarkers = markers == null ? null : TextUtils.join(",", markers);
    }
    // KEEP METHODS END

}
