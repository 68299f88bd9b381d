/*
 * Abstract base with the columns of a LeadsSettings row and two to-one links, to
 * LeadsSettingsCityTracker through cityTrackerId and to LeadsSettingsAskForId through askForIdId.
 * __setDaoSession has to run before the relation getters, delete, update or refresh; until it does
 * they throw DaoException. Each link caches the loaded object together with the key it was loaded
 * for, and loads again whenever the key field no longer matches that key. The active operations
 * cast this to LeadsSettings, so they work only on instances of that subclass.
 */
package com.alsadex.models;

import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LeadsSettingsAskForIdDao;
import com.alsadex.dao.LeadsSettingsCityTrackerDao;
import com.alsadex.dao.LeadsSettingsDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "LEADS_SETTINGS" (class LeadsSettings). showSplash, cityTrackerId and
 * askForIdId are not in the full constructor: LeadsSettingsDao sets them after it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class LeadsSettingsBase {

    protected Long id;
    protected String mode;
    protected Boolean hasShareContact;
    protected Boolean isOnline;
    protected Integer comments;
    protected String label;
    protected Boolean isPublic;
    protected Boolean noPassword;
    /**
     * welcomeId through exportId are plain ids: nothing here resolves them into objects, unlike
     * cityTrackerId and askForIdId.
     */
    protected Long welcomeId;
    protected Long inputTextId;
    protected Long categoriesId;
    protected Long inputLongTextId;
    protected Long inputDateId;
    protected Long checkboxId;
    protected Long exportId;
    protected Boolean showSplash;
    /**
     * Key read by getLeadsSettingsCityTracker. If setCityTrackerId changes it, the cached object
     * becomes stale, and the next get loads again because the key differs from the resolved key.
     */
    protected Long cityTrackerId;
    protected Long askForIdId;

    /** Used to resolve relations */
    @JsonIgnore
    protected transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    protected transient LeadsSettingsDao myDao;

    @JsonIgnore
    protected LeadsSettingsCityTracker leadsSettingsCityTracker;
    /**
     * The cityTrackerId value the cached tracker was loaded for. A null here means not resolved,
     * so while cityTrackerId is null every get calls load again.
     */
    @JsonIgnore
    protected Long leadsSettingsCityTracker__resolvedKey;

    @JsonIgnore
    protected LeadsSettingsAskForId leadsSettingsAskForId;
    @JsonIgnore
    protected Long leadsSettingsAskForId__resolvedKey;

    /**
     * Needed by Jackson, which then fills the fields through the setters; daoSession stays null
     * until __setDaoSession.
     */
    public LeadsSettingsBase() {
    }

    public LeadsSettingsBase(Long id) {
        this.id = id;
    }

    public LeadsSettingsBase(Long id, String mode, Boolean hasShareContact, Boolean isOnline, Integer comments, String label, Boolean isPublic, Boolean noPassword, Long welcomeId, Long inputTextId, Long categoriesId, Long inputLongTextId, Long inputDateId, Long checkboxId, Long exportId) {
        this.id = id;
        this.mode = mode;
        this.hasShareContact = hasShareContact;
        this.isOnline = isOnline;
        this.comments = comments;
        this.label = label;
        this.isPublic = isPublic;
        this.noPassword = noPassword;
        this.welcomeId = welcomeId;
        this.inputTextId = inputTextId;
        this.categoriesId = categoriesId;
        this.inputLongTextId = inputLongTextId;
        this.inputDateId = inputDateId;
        this.checkboxId = checkboxId;
        this.exportId = exportId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: the relation getters and delete/update/refresh then
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLeadsSettingsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Boolean getHasShareContact() {
        return hasShareContact;
    }

    public void setHasShareContact(Boolean hasShareContact) {
        this.hasShareContact = hasShareContact;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Integer getComments() {
        return comments;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public Boolean getNoPassword() {
        return noPassword;
    }

    public void setNoPassword(Boolean noPassword) {
        this.noPassword = noPassword;
    }

    public Long getWelcomeId() {
        return welcomeId;
    }

    public void setWelcomeId(Long welcomeId) {
        this.welcomeId = welcomeId;
    }

    public Long getInputTextId() {
        return inputTextId;
    }

    public void setInputTextId(Long inputTextId) {
        this.inputTextId = inputTextId;
    }

    public Long getCategoriesId() {
        return categoriesId;
    }

    public void setCategoriesId(Long categoriesId) {
        this.categoriesId = categoriesId;
    }

    public Long getInputLongTextId() {
        return inputLongTextId;
    }

    public void setInputLongTextId(Long inputLongTextId) {
        this.inputLongTextId = inputLongTextId;
    }

    public Long getInputDateId() {
        return inputDateId;
    }

    public void setInputDateId(Long inputDateId) {
        this.inputDateId = inputDateId;
    }

    public Long getCheckboxId() {
        return checkboxId;
    }

    public void setCheckboxId(Long checkboxId) {
        this.checkboxId = checkboxId;
    }

    public Long getExportId() {
        return exportId;
    }

    public void setExportId(Long exportId) {
        this.exportId = exportId;
    }

    public Boolean getShowSplash() {
        return showSplash;
    }

    public void setShowSplash(Boolean showSplash) {
        this.showSplash = showSplash;
    }

    public Long getCityTrackerId() {
        return cityTrackerId;
    }

    public void setCityTrackerId(Long cityTrackerId) {
        this.cityTrackerId = cityTrackerId;
    }

    public Long getAskForIdId() {
        return askForIdId;
    }

    public void setAskForIdId(Long askForIdId) {
        this.askForIdId = askForIdId;
    }

    /** To-one relationship, resolved on first access. */
    public LeadsSettingsCityTracker getLeadsSettingsCityTracker() {
        // The key is read once, so the comparison, the load and the stored resolved key all use
        // the same value even if cityTrackerId changes meanwhile.
        Long __key = this.cityTrackerId;
        // Loads only when nothing is resolved or the key changed. Example: resolved for 3, then
        // setCityTrackerId(5), so the next call loads 5, and later calls reuse it until the key
        // changes again.
        if (leadsSettingsCityTracker__resolvedKey == null || !leadsSettingsCityTracker__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsSettingsCityTrackerDao targetDao = daoSession.getLeadsSettingsCityTrackerDao();
            // The load runs outside the lock, so two threads can both load; the last one to take
            // the lock sets the cache.
            LeadsSettingsCityTracker leadsSettingsCityTrackerNew = targetDao.load(__key);
            // The object and its key are set together, so another synchronized block never sees
            // one without the other.
            synchronized (this) {
                leadsSettingsCityTracker = leadsSettingsCityTrackerNew;
                leadsSettingsCityTracker__resolvedKey = __key;
            }
        }
        return leadsSettingsCityTracker;
    }

    public void setLeadsSettingsCityTracker(LeadsSettingsCityTracker leadsSettingsCityTracker) {
        synchronized (this) {
            this.leadsSettingsCityTracker = leadsSettingsCityTracker;
            // The key comes from the object's id. An object with a null id, or null itself, clears
            // cityTrackerId. That leaves the resolved key null, so the next get calls load with a
            // null key and replaces the object set here.
            cityTrackerId = leadsSettingsCityTracker == null ? null : leadsSettingsCityTracker.getId();
            leadsSettingsCityTracker__resolvedKey = cityTrackerId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LeadsSettingsAskForId getLeadsSettingsAskForId() {
        // Same caching scheme as getLeadsSettingsCityTracker, keyed by askForIdId and cached with
        // leadsSettingsAskForId__resolvedKey.
        Long __key = this.askForIdId;
        if (leadsSettingsAskForId__resolvedKey == null || !leadsSettingsAskForId__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsSettingsAskForIdDao targetDao = daoSession.getLeadsSettingsAskForIdDao();
            LeadsSettingsAskForId leadsSettingsAskForIdNew = targetDao.load(__key);
            synchronized (this) {
                leadsSettingsAskForId = leadsSettingsAskForIdNew;
                leadsSettingsAskForId__resolvedKey = __key;
            }
        }
        return leadsSettingsAskForId;
    }

    public void setLeadsSettingsAskForId(LeadsSettingsAskForId leadsSettingsAskForId) {
        synchronized (this) {
            this.leadsSettingsAskForId = leadsSettingsAskForId;
            // Same rule as setLeadsSettingsCityTracker: a null object or a null id clears
            // askForIdId and forces a load on the next get.
            askForIdId = leadsSettingsAskForId == null ? null : leadsSettingsAskForId.getId();
            leadsSettingsAskForId__resolvedKey = askForIdId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // LeadsSettingsDao works on LeadsSettings, so this cast throws ClassCastException for any
        // other subclass; the same holds for update and refresh.
        myDao.delete((LeadsSettings) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update((LeadsSettings) this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh((LeadsSettings) this);
    }

}
