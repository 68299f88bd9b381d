/*
 * Holds one item row of a component, with display fields and an optional link to a Redirect row
 * that is loaded lazily through the DaoSession attached by __setDaoSession. The redirect getter
 * caches the loaded object with the key it used and loads again only when idRedirect no longer
 * matches that key. setComponentDataRedirect stores the object, the foreign key and the cached key
 * together, so no reload follows it. Jackson fills the columns from JSON and skips the session and
 * relation fields.
 */
package com.alsadex.models;

import com.alsadex.dao.ComponentDataDao;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.RedirectDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

/**
 * One item of a component: type 1 image URL, 2 colour, in resource; text, colour and size.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComponentData {

    private Long id;
    /**
     * Parent key stored as given; no method here reads it or checks it against a Component.
     */
    private Long idComponent;
    private Integer position;
    private Integer type;
    private String resource;
    private String text;
    private String textCol;
    private Integer size;
    private Boolean repeat;
    private Integer repeatHeight;
    private Integer delay;
    /**
     * getComponentDataRedirect reads this key, so setting it directly forces a load on the next
     * get.
     */
    private Long idRedirect;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient ComponentDataDao myDao;

    /**
     * Cached redirect and, below, the key it was loaded for; a null resolved key means nothing is
     * cached.
     */
    @JsonIgnore
    private Redirect componentDataRedirect;
    @JsonIgnore
    private Long componentDataRedirect__resolvedKey;

    public ComponentData() {
    }

    public ComponentData(Long id) {
        this.id = id;
    }

    /**
     * Sets every column while the redirect cache stays empty, so the first
     * getComponentDataRedirect call still loads.
     */
    public ComponentData(Long id, Long idComponent, Integer position, Integer type, String resource, String text, String textCol, Integer size, Boolean repeat, Integer repeatHeight, Integer delay, Long idRedirect) {
        this.id = id;
        this.idComponent = idComponent;
        this.position = position;
        this.type = type;
        this.resource = resource;
        this.text = text;
        this.textCol = textCol;
        this.size = size;
        this.repeat = repeat;
        this.repeatHeight = repeatHeight;
        this.delay = delay;
        this.idRedirect = idRedirect;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getComponentDataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdComponent() {
        return idComponent;
    }

    public void setIdComponent(Long idComponent) {
        this.idComponent = idComponent;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextCol() {
        return textCol;
    }

    public void setTextCol(String textCol) {
        this.textCol = textCol;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Boolean getRepeat() {
        return repeat;
    }

    public void setRepeat(Boolean repeat) {
        this.repeat = repeat;
    }

    public Integer getRepeatHeight() {
        return repeatHeight;
    }

    public void setRepeatHeight(Integer repeatHeight) {
        this.repeatHeight = repeatHeight;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public Long getIdRedirect() {
        return idRedirect;
    }

    public void setIdRedirect(Long idRedirect) {
        this.idRedirect = idRedirect;
    }

    /** To-one relationship, resolved on first access. */
    public Redirect getComponentDataRedirect() {
        // The key is read once for the comparison, the load and the stored key. Example: if
        // redirect 3 is cached and idRedirect becomes 8, the keys differ and redirect 8 is loaded.
        Long __key = this.idRedirect;
        // A null idRedirect leaves the resolved key null, so each call repeats the DAO load.
        if (componentDataRedirect__resolvedKey == null || !componentDataRedirect__resolvedKey.equals(__key)) {
            // Detachment matters only on a cache miss; an already resolved redirect is returned
            // without a session.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RedirectDao targetDao = daoSession.getRedirectDao();
            Redirect componentDataRedirectNew = targetDao.load(__key);
            // The lock covers only the paired assignments, so readers never see the new object
            // stored with the old key.
            synchronized (this) {
                componentDataRedirect = componentDataRedirectNew;
                componentDataRedirect__resolvedKey = __key;
            }
        }
        return componentDataRedirect;
    }

    public void setComponentDataRedirect(Redirect componentDataRedirect) {
        synchronized (this) {
            this.componentDataRedirect = componentDataRedirect;
            // The key comes from the given redirect, keeping idRedirect and the cache equal.
            // Passing null clears both, so the next get queries again.
            idRedirect = componentDataRedirect == null ? null : componentDataRedirect.getId();
            componentDataRedirect__resolvedKey = idRedirect;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession with a non-null session.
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
