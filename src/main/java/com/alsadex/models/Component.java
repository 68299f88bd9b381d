/*
 * Holds one component row with foreign keys to a header and a footer and a child list of
 * ComponentData rows, and loads those relations lazily through a DaoSession from the
 * de.greenrobot.dao library. The session must be attached with __setDaoSession first. Without it,
 * a relation getter that has nothing cached throws DaoException, and delete, update and refresh
 * always throw. Each to-one relation caches the loaded object together with the key it was loaded
 * for, and the relation setters keep that object, its foreign key and the cached key in step.
 * Jackson fills the plain columns from JSON and skips the session and relation fields.
 */
package com.alsadex.models;

import com.alsadex.dao.ComponentDao;
import com.alsadex.dao.ComponentDataDao;
import com.alsadex.dao.ComponentFooterDao;
import com.alsadex.dao.ComponentHeaderDao;
import com.alsadex.dao.DaoSession;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * One block of a component page: its type, its data (shown in turn when rotationType is set),
 * and an optional header and footer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Component {

    /**
     * Primary key, also passed to the ComponentDataDao query that fills the child list.
     */
    private Long id;
    private String idModule;
    private String type;
    private Integer position;
    private Integer rotationType;
    /**
     * The to-one getters read these keys. Changing one with its plain setter makes it differ from
     * the cached resolved key, so the next getter call loads again.
     */
    private Long idHeader;
    private Long idFooter;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient ComponentDao myDao;

    /**
     * Cached header, paired below with the key it was loaded for; a null resolved key counts as
     * not loaded.
     */
    @JsonIgnore
    private ComponentHeader componentHeader;
    @JsonIgnore
    private Long componentHeader__resolvedKey;

    @JsonIgnore
    private ComponentFooter componentFooter;
    @JsonIgnore
    private Long componentFooter__resolvedKey;

    /**
     * Cached child list; null means not loaded yet or cleared by resetComponentDataList.
     */
    @JsonIgnore
    private List<ComponentData> componentDataList;

    public Component() {
    }

    public Component(Long id) {
        this.id = id;
    }

    /**
     * Sets every column at once while the relation caches stay empty, so the first relation access
     * still goes to the DAO.
     */
    public Component(Long id, String idModule, String type, Integer position, Integer rotationType, Long idHeader, Long idFooter) {
        this.id = id;
        this.idModule = idModule;
        this.type = type;
        this.position = position;
        this.rotationType = rotationType;
        this.idHeader = idHeader;
        this.idFooter = idFooter;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session, so passing null detaches the entity and delete, update and
        // refresh throw DaoException afterwards.
        myDao = daoSession != null ? daoSession.getComponentDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdModule() {
        return idModule;
    }

    public void setIdModule(String idModule) {
        this.idModule = idModule;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getRotationType() {
        return rotationType;
    }

    public void setRotationType(Integer rotationType) {
        this.rotationType = rotationType;
    }

    public Long getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(Long idHeader) {
        this.idHeader = idHeader;
    }

    public Long getIdFooter() {
        return idFooter;
    }

    public void setIdFooter(Long idFooter) {
        this.idFooter = idFooter;
    }

    /** To-one relationship, resolved on first access. */
    public ComponentHeader getComponentHeader() {
        // The key is read once, so the check, the load and the stored key all use the same value.
        // Example: if header 5 is cached and setIdHeader(7) is called, the keys differ and the
        // next call loads header 7.
        Long __key = this.idHeader;
        // When idHeader is null the stored resolved key is null too, so every later call treats
        // the header as not loaded and asks the DAO again.
        if (componentHeader__resolvedKey == null || !componentHeader__resolvedKey.equals(__key)) {
            // The session is needed only on a cache miss; a header already resolved is still
            // returned after detaching.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ComponentHeaderDao targetDao = daoSession.getComponentHeaderDao();
            ComponentHeader componentHeaderNew = targetDao.load(__key);
            // Only the two assignments are locked, so object and key are stored as a pair; the
            // load above runs without the lock.
            synchronized (this) {
                componentHeader = componentHeaderNew;
                componentHeader__resolvedKey = __key;
            }
        }
        return componentHeader;
    }

    public void setComponentHeader(ComponentHeader componentHeader) {
        synchronized (this) {
            this.componentHeader = componentHeader;
            // Taking the key from the given header keeps idHeader and the cache matched, so the
            // next get returns this object without a load. Passing null clears the key, and the
            // next get queries again.
            idHeader = componentHeader == null ? null : componentHeader.getId();
            componentHeader__resolvedKey = idHeader;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ComponentFooter getComponentFooter() {
        // Uses the same lazy scheme as the header getter, keyed on idFooter instead.
        Long __key = this.idFooter;
        if (componentFooter__resolvedKey == null || !componentFooter__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ComponentFooterDao targetDao = daoSession.getComponentFooterDao();
            ComponentFooter componentFooterNew = targetDao.load(__key);
            synchronized (this) {
                componentFooter = componentFooterNew;
                componentFooter__resolvedKey = __key;
            }
        }
        return componentFooter;
    }

    public void setComponentFooter(ComponentFooter componentFooter) {
        synchronized (this) {
            this.componentFooter = componentFooter;
            // Keeps idFooter and the cached key equal, so getComponentFooter returns the given
            // footer without loading it.
            idFooter = componentFooter == null ? null : componentFooter.getId();
            componentFooter__resolvedKey = idFooter;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ComponentData> getComponentDataList() {
        // The first check runs without the lock. The second check inside the lock keeps a list
        // another thread may have stored first, so callers share one list instance.
        if (componentDataList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ComponentDataDao targetDao = daoSession.getComponentDataDao();
            // Fetches the children by this entity's id. The result is held until
            // resetComponentDataList, so rows added later are not seen before a reset.
            List<ComponentData> componentDataListNew = targetDao._queryComponent_ComponentDataList(id);
            synchronized (this) {
                if (componentDataList == null) {
                    componentDataList = componentDataListNew;
                }
            }
        }
        return componentDataList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetComponentDataList() {
        componentDataList = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is non-null only after __setDaoSession was given a non-null session.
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
