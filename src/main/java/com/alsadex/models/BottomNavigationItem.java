/*
 * One tab of the bottom tab bar, with two name texts and display values, icons and colours in
 * plain and Select variants, border settings, the isLocked, isChild and hasChildren flags, and a
 * lazy to-one link to a Redirect through idRedirect. Jackson fills the eighteen plain columns from
 * the "BottomNavigationItem" array; the session, the DAO and the cached redirect are @JsonIgnore.
 * After __setDaoSession, getRedirect loads the Redirect on demand and caches it against the key it
 * used, and delete, update and refresh forward to this entity's DAO. Because EntitiesParser never
 * clears the Redirect table on an update, an item's idRedirect can still point at redirect rows
 * stored earlier.
 */
package com.alsadex.models;

import com.alsadex.dao.BottomNavigationItemDao;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.RedirectDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "BOTTOM_NAVIGATION_ITEM".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BottomNavigationItem {

    private Long id;
    private String name;
    private String name2;
    /**
     * displayName and displayName2 are nullable Integers paired with name and name2; their values
     * are stored as received and are not interpreted in this class.
     */
    private Integer displayName;
    private Integer displayName2;
    private String icon;
    private String iconSelect;
    private String textColor;
    private String textSelectColor;
    private String backgroundColor;
    private String backgroundSelectColor;
    private String borderColor;
    /**
     * borderThickness is a String like the colours, so any unit or number format passes through
     * unchecked.
     */
    private String borderThickness;
    private String borderSelectColor;
    /**
     * Jackson derives the property name from getIsLocked and setIsLocked, so the JSON key is
     * "isLocked", and likewise "isChild" and "hasChildren"; a missing key leaves null, not false.
     */
    private Boolean isLocked;
    private Boolean isChild;
    private Boolean hasChildren;
    /**
     * Key passed to RedirectDao.load. setRedirect keeps it in step with the cached redirect, while
     * setIdRedirect changes it alone, so the next getRedirect reloads.
     */
    private Long idRedirect;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient BottomNavigationItemDao myDao;

    @JsonIgnore
    private Redirect redirect;
    /**
     * The idRedirect value the cached redirect was loaded for; null means nothing is cached, so
     * getRedirect queries the DAO.
     */
    @JsonIgnore
    private Long redirect__resolvedKey;

    public BottomNavigationItem() {
    }

    public BottomNavigationItem(Long id) {
        this.id = id;
    }

    /**
     * Sets all eighteen columns by position. Several neighbouring arguments share a type, such as
     * the String colours, so swapped arguments still compile.
     */
    public BottomNavigationItem(Long id, String name, String name2, Integer displayName, Integer displayName2, String icon, String iconSelect, String textColor, String textSelectColor, String backgroundColor, String backgroundSelectColor, String borderColor, String borderThickness, String borderSelectColor, Boolean isLocked, Boolean isChild, Boolean hasChildren, Long idRedirect) {
        this.id = id;
        this.name = name;
        this.name2 = name2;
        this.displayName = displayName;
        this.displayName2 = displayName2;
        this.icon = icon;
        this.iconSelect = iconSelect;
        this.textColor = textColor;
        this.textSelectColor = textSelectColor;
        this.backgroundColor = backgroundColor;
        this.backgroundSelectColor = backgroundSelectColor;
        this.borderColor = borderColor;
        this.borderThickness = borderThickness;
        this.borderSelectColor = borderSelectColor;
        this.isLocked = isLocked;
        this.isChild = isChild;
        this.hasChildren = hasChildren;
        this.idRedirect = idRedirect;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao. After that, delete, update and refresh throw
        // DaoException, and so does getRedirect unless its cached key still matches idRedirect.
        myDao = daoSession != null ? daoSession.getBottomNavigationItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getDisplayName() {
        return displayName;
    }

    public void setDisplayName(Integer displayName) {
        this.displayName = displayName;
    }

    public Integer getDisplayName2() {
        return displayName2;
    }

    public void setDisplayName2(Integer displayName2) {
        this.displayName2 = displayName2;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconSelect() {
        return iconSelect;
    }

    public void setIconSelect(String iconSelect) {
        this.iconSelect = iconSelect;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextSelectColor() {
        return textSelectColor;
    }

    public void setTextSelectColor(String textSelectColor) {
        this.textSelectColor = textSelectColor;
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

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getBorderThickness() {
        return borderThickness;
    }

    public void setBorderThickness(String borderThickness) {
        this.borderThickness = borderThickness;
    }

    public String getBorderSelectColor() {
        return borderSelectColor;
    }

    public void setBorderSelectColor(String borderSelectColor) {
        this.borderSelectColor = borderSelectColor;
    }

    public Boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public Boolean getIsChild() {
        return isChild;
    }

    public void setIsChild(Boolean isChild) {
        this.isChild = isChild;
    }

    public Boolean getHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(Boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public Long getIdRedirect() {
        return idRedirect;
    }

    public void setIdRedirect(Long idRedirect) {
        this.idRedirect = idRedirect;
    }

    /** To-one relationship, resolved on first access. */
    public Redirect getRedirect() {
        Long __key = this.idRedirect;
        // Worked case: with idRedirect 7 and nothing cached, the getter loads redirect 7 and
        // records 7. The next call sees 7 equal to 7 and returns the cached object. After
        // setIdRedirect(9) the keys differ and redirect 9 is loaded. When idRedirect is null, the
        // resolved key stays null, so every call takes the load path.
        if (redirect__resolvedKey == null || !redirect__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RedirectDao targetDao = daoSession.getRedirectDao();
            // The query runs outside the synchronized block; the lock only makes the cached object
            // and its key change together.
            Redirect redirectNew = targetDao.load(__key);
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
            // Taking the key from the given Redirect keeps idRedirect, the cache and its key in
            // step, so the next getRedirect returns this object without a query; null clears all
            // three.
            idRedirect = redirect == null ? null : redirect.getId();
            redirect__resolvedKey = idRedirect;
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
