/*
 * Describes one item of the top bar: its look (icon, selected icon, title and three colours), a
 * type, the bar it belongs to through idTopBar and the Redirect it opens through idRedirect. As a
 * greenDAO entity, it gets a DaoSession through __setDaoSession. After that, getRedirect loads the
 * Redirect on demand and caches it against the key it was loaded for, and delete, update and
 * refresh go through this entity's own TopBarItemDao. Jackson fills only the plain columns: it
 * reads three colours under shorter JSON keys and skips the session, the DAO and the cached
 * redirect.
 */
package com.alsadex.models;

import com.alsadex.dao.DaoSession;
import com.alsadex.dao.RedirectDao;
import com.alsadex.dao.TopBarItemDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "TOP_BAR_ITEM".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopBarItem {

    private Long id;
    private Long idTopBar;
    /**
     * Foreign key to the Redirect row. getRedirect compares against it, and setRedirect rewrites
     * it.
     */
    private Long idRedirect;
    private Integer type;
    private String icon;
    private String title;
    /**
     * The JSON keys "txtColor", "bgColor" and "bgSelcol" differ from the Java names. Renaming
     * these fields leaves the keys unchanged, but removing the annotations would make Jackson
     * expect the Java names.
     */
    @JsonProperty("txtColor")
    private String textColor;
    @JsonProperty("bgColor")
    private String backgroundColor;
    @JsonProperty("bgSelcol")
    private String backgroundSelectColor;
    private String iconSelect;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient TopBarItemDao myDao;

    /**
     * Cached result of getRedirect, used only while redirect__resolvedKey equals idRedirect.
     */
    @JsonIgnore
    private Redirect redirect;
    /**
     * The idRedirect value the cache was filled for. While it is null, getRedirect goes to the DAO
     * on every call.
     */
    @JsonIgnore
    private Long redirect__resolvedKey;

    public TopBarItem() {
    }

    public TopBarItem(Long id) {
        this.id = id;
    }

    /**
     * Sets only the stored columns. The session, the DAO and the cached redirect start unset, so
     * relation and persistence calls need __setDaoSession first.
     */
    public TopBarItem(Long id, Long idTopBar, Long idRedirect, Integer type, String icon, String title, String textColor, String backgroundColor, String backgroundSelectColor, String iconSelect) {
        this.id = id;
        this.idTopBar = idTopBar;
        this.idRedirect = idRedirect;
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.backgroundSelectColor = backgroundSelectColor;
        this.iconSelect = iconSelect;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Keeps myDao in step with the session. Passing null detaches both, after which delete,
        // update and refresh throw DaoException, and so does getRedirect when its cache is stale.
        myDao = daoSession != null ? daoSession.getTopBarItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdTopBar() {
        return idTopBar;
    }

    public void setIdTopBar(Long idTopBar) {
        this.idTopBar = idTopBar;
    }

    public Long getIdRedirect() {
        return idRedirect;
    }

    public void setIdRedirect(Long idRedirect) {
        this.idRedirect = idRedirect;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundSelectColor() {
        return backgroundSelectColor;
    }

    public void setBackgroundSelectColor(String backgroundSelectColor) {
        this.backgroundSelectColor = backgroundSelectColor;
    }

    public String getIconSelect() {
        return iconSelect;
    }

    public void setIconSelect(String iconSelect) {
        this.iconSelect = iconSelect;
    }

    /** To-one relationship, resolved on first access. */
    public Redirect getRedirect() {
        // The key is read once into a local, so the same value is both loaded and recorded as
        // resolved even if idRedirect changes during the load.
        Long __key = this.idRedirect;
        // Reloads when nothing is cached or when the key has changed. For example, after the cache
        // was filled for key 5, calling setIdRedirect(7) makes the next call load Redirect 7.
        if (redirect__resolvedKey == null || !redirect__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RedirectDao targetDao = daoSession.getRedirectDao();
            // greenDAO's load returns null when no row has this key, and that null is cached like
            // any other result. When the key itself is null, however, the resolved key stays null,
            // so every later call loads again.
            Redirect redirectNew = targetDao.load(__key);
            // The database read happens outside the lock. Only the two cache fields are written
            // under this object's monitor, the same one setRedirect uses, so they change together.
            synchronized (this) {
                redirect = redirectNew;
                redirect__resolvedKey = __key;
            }
        }
        return redirect;
    }

    public void setRedirect(Redirect redirect) {
        synchronized (this) {
            this.redirect = redirect;
            // Takes the key from the given Redirect. When that key is non-null, marking it
            // resolved lets getRedirect return this object without a load. When it is null, as
            // with setRedirect(null) or a Redirect that has no id, getRedirect still goes to the
            // DAO.
            idRedirect = redirect == null ? null : redirect.getId();
            redirect__resolvedKey = idRedirect;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity whose session was never set throws
        // here.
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
        // Writes the current field values to the row matched by id, so id must be set.
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's fields with the stored row, which discards any changes that
        // were not saved.
        myDao.refresh(this);
    }

}
