/*
 * Holds one header row with text fields, a position and an optional link to a Redirect row, which
 * is resolved lazily through the DaoSession attached by __setDaoSession. Component reaches a
 * header through its own idHeader. The redirect getter keeps the loaded object with the key it
 * came from, and setComponentHeaderRedirect updates both along with idRedirect. Operations through
 * myDao throw DaoException while the entity is detached.
 */
package com.alsadex.models;

import com.alsadex.dao.ComponentHeaderDao;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.RedirectDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "COMPONENT_HEADER".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComponentHeader {

    private Long id;
    private String txt;
    private String txtCol;
    private String bgCol;
    private Integer position;
    /**
     * Read by getComponentHeaderRedirect; a direct change here invalidates the cached redirect on
     * the next call.
     */
    private Long idRedirect;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient ComponentHeaderDao myDao;

    /**
     * Cached redirect and the key it was loaded for; a null key counts as not loaded.
     */
    @JsonIgnore
    private Redirect componentHeaderRedirect;
    @JsonIgnore
    private Long componentHeaderRedirect__resolvedKey;

    public ComponentHeader() {
    }

    public ComponentHeader(Long id) {
        this.id = id;
    }

    /**
     * Fills every column while the relation cache starts empty, so the redirect is loaded on first
     * access.
     */
    public ComponentHeader(Long id, String txt, String txtCol, String bgCol, Integer position, Long idRedirect) {
        this.id = id;
        this.txt = txt;
        this.txtCol = txtCol;
        this.bgCol = bgCol;
        this.position = position;
        this.idRedirect = idRedirect;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so persistence calls then fail.
        myDao = daoSession != null ? daoSession.getComponentHeaderDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getTxtCol() {
        return txtCol;
    }

    public void setTxtCol(String txtCol) {
        this.txtCol = txtCol;
    }

    public String getBgCol() {
        return bgCol;
    }

    public void setBgCol(String bgCol) {
        this.bgCol = bgCol;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Long getIdRedirect() {
        return idRedirect;
    }

    public void setIdRedirect(Long idRedirect) {
        this.idRedirect = idRedirect;
    }

    /** To-one relationship, resolved on first access. */
    public Redirect getComponentHeaderRedirect() {
        // Reading the key once keeps the comparison, the load and the stored key consistent.
        // Example: a cached key 6 against idRedirect 9 triggers a load of redirect 9.
        Long __key = this.idRedirect;
        // With idRedirect null the resolved key stays null, and each call loads again.
        if (componentHeaderRedirect__resolvedKey == null || !componentHeaderRedirect__resolvedKey.equals(__key)) {
            // Detachment is checked only on a cache miss.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RedirectDao targetDao = daoSession.getRedirectDao();
            Redirect componentHeaderRedirectNew = targetDao.load(__key);
            // The paired assignment is locked, so object and key change together.
            synchronized (this) {
                componentHeaderRedirect = componentHeaderRedirectNew;
                componentHeaderRedirect__resolvedKey = __key;
            }
        }
        return componentHeaderRedirect;
    }

    public void setComponentHeaderRedirect(Redirect componentHeaderRedirect) {
        synchronized (this) {
            this.componentHeaderRedirect = componentHeaderRedirect;
            // Setting the key from the redirect itself means the next get returns it directly;
            // null clears the key and the cache.
            idRedirect = componentHeaderRedirect == null ? null : componentHeaderRedirect.getId();
            componentHeaderRedirect__resolvedKey = idRedirect;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws DaoException unless __setDaoSession received a non-null session.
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
