/*
 * Holds one leads module row whose seven Long foreign keys point to its settings, QR code and
 * per-topic settings rows, and resolves each into an object on demand through greenDAO. Each
 * relation keeps the loaded object together with the key it was loaded for, and a getter reloads
 * only when that key is missing or no longer equals the foreign-key field. __setDaoSession must
 * run before a first relation load or any delete, update or refresh, or those throw DaoException.
 * Setting a relation changes the foreign-key field in memory only; update writes it to the
 * database.
 */
package com.alsadex.models;

import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LeadsModuleDao;
import com.alsadex.dao.LeadsQRCodeDao;
import com.alsadex.dao.LeadsSettingsDao;
import com.alsadex.dao.LeadsSettingsExportDao;
import com.alsadex.dao.LeadsSettingsLeadsDao;
import com.alsadex.dao.LeadsSettingsQualifierDao;
import com.alsadex.dao.LeadsSettingsScanDao;
import com.alsadex.dao.LeadsSettingsSynchroDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

/**
 * A leads module: its settings, its QR code format and its home tiles.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsModule {

    /**
     * A String primary key, unlike the Long keys it points to; the single-argument constructor
     * sets only this.
     */
    private String id;
    private String name;
    /**
     * Foreign keys, one per relation below; changing one directly makes the matching getter load
     * anew on its next call, since the cached key no longer matches.
     */
    private Long idLeadsSettings;
    private Long idQRCode;
    private Long idScan;
    private Long idLeads;
    private Long idQualifier;
    private Long idExport;
    private Long idSynchro;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient LeadsModuleDao myDao;

    /**
     * Cached related object; the key beside it records which id it was loaded for, and each pair
     * below works the same way.
     */
    @JsonIgnore
    private LeadsSettings leadsSettings;
    /**
     * Null means not yet resolved, and it stays null when the foreign key is null, so such a
     * relation is looked up on every call.
     */
    @JsonIgnore
    private Long leadsSettings__resolvedKey;

    @JsonIgnore
    private LeadsQRCode leadsQRCode;
    @JsonIgnore
    private Long leadsQRCode__resolvedKey;

    @JsonIgnore
    private LeadsSettingsScan leadsSettingsScan;
    @JsonIgnore
    private Long leadsSettingsScan__resolvedKey;

    @JsonIgnore
    private LeadsSettingsLeads leadsSettingsLeads;
    @JsonIgnore
    private Long leadsSettingsLeads__resolvedKey;

    @JsonIgnore
    private LeadsSettingsQualifier leadsSettingsQualifier;
    @JsonIgnore
    private Long leadsSettingsQualifier__resolvedKey;

    @JsonIgnore
    private LeadsSettingsExport leadsSettingsExport;
    @JsonIgnore
    private Long leadsSettingsExport__resolvedKey;

    @JsonIgnore
    private LeadsSettingsSynchro leadsSettingsSynchro;
    @JsonIgnore
    private Long leadsSettingsSynchro__resolvedKey;

    public LeadsModule() {
    }

    public LeadsModule(String id) {
        this.id = id;
    }

    /**
     * Stores all keys as given; the relation caches start empty, so each getter loads on first
     * use.
     */
    public LeadsModule(String id, String name, Long idLeadsSettings, Long idQRCode, Long idScan, Long idLeads, Long idQualifier, Long idExport, Long idSynchro) {
        this.id = id;
        this.name = name;
        this.idLeadsSettings = idLeadsSettings;
        this.idQRCode = idQRCode;
        this.idScan = idScan;
        this.idLeads = idLeads;
        this.idQualifier = idQualifier;
        this.idExport = idExport;
        this.idSynchro = idSynchro;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null clears myDao as well, after which delete, update and refresh throw, and
        // relation getters throw whenever they need a load.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLeadsModuleDao() : null;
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

    public Long getIdLeadsSettings() {
        return idLeadsSettings;
    }

    public void setIdLeadsSettings(Long idLeadsSettings) {
        this.idLeadsSettings = idLeadsSettings;
    }

    public Long getIdQRCode() {
        return idQRCode;
    }

    public void setIdQRCode(Long idQRCode) {
        this.idQRCode = idQRCode;
    }

    public Long getIdScan() {
        return idScan;
    }

    public void setIdScan(Long idScan) {
        this.idScan = idScan;
    }

    public Long getIdLeads() {
        return idLeads;
    }

    public void setIdLeads(Long idLeads) {
        this.idLeads = idLeads;
    }

    public Long getIdQualifier() {
        return idQualifier;
    }

    public void setIdQualifier(Long idQualifier) {
        this.idQualifier = idQualifier;
    }

    public Long getIdExport() {
        return idExport;
    }

    public void setIdExport(Long idExport) {
        this.idExport = idExport;
    }

    public Long getIdSynchro() {
        return idSynchro;
    }

    public void setIdSynchro(Long idSynchro) {
        this.idSynchro = idSynchro;
    }

    /** To-one relationship, resolved on first access. */
    public LeadsSettings getLeadsSettings() {
        Long __key = this.idLeadsSettings;
        // Reloads when nothing was resolved yet or the id field changed since the last load;
        // otherwise the cached object is returned with no query, even after the session is gone,
        // since the detached check sits inside this branch.
        if (leadsSettings__resolvedKey == null || !leadsSettings__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsSettingsDao targetDao = daoSession.getLeadsSettingsDao();
            // The load runs outside the lock, so two threads may both query; the lock only makes
            // the object and its key change together, under the same monitor the setter uses.
            LeadsSettings leadsSettingsNew = targetDao.load(__key);
            synchronized (this) {
                leadsSettings = leadsSettingsNew;
                // The key stored is the one read at the start, so if idLeadsSettings changed
                // during the load the next call sees a mismatch and loads again.
                leadsSettings__resolvedKey = __key;
            }
        }
        return leadsSettings;
    }

    public void setLeadsSettings(LeadsSettings leadsSettings) {
        synchronized (this) {
            this.leadsSettings = leadsSettings;
            // The id comes from the given object; null clears both the id and the resolved key, so
            // the next getter call goes to the DAO and throws if detached.
            idLeadsSettings = leadsSettings == null ? null : leadsSettings.getId();
            // Marking the key resolved lets the next getter return this same object without a
            // query, as long as its id is not null.
            leadsSettings__resolvedKey = idLeadsSettings;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LeadsQRCode getLeadsQRCode() {
        // Same caching as the settings relation, keyed by idQRCode.
        Long __key = this.idQRCode;
        if (leadsQRCode__resolvedKey == null || !leadsQRCode__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsQRCodeDao targetDao = daoSession.getLeadsQRCodeDao();
            LeadsQRCode leadsQRCodeNew = targetDao.load(__key);
            synchronized (this) {
                leadsQRCode = leadsQRCodeNew;
                leadsQRCode__resolvedKey = __key;
            }
        }
        return leadsQRCode;
    }

    /**
     * Like setLeadsSettings: sets idQRCode from the object's id and marks it resolved.
     */
    public void setLeadsQRCode(LeadsQRCode leadsQRCode) {
        synchronized (this) {
            this.leadsQRCode = leadsQRCode;
            idQRCode = leadsQRCode == null ? null : leadsQRCode.getId();
            leadsQRCode__resolvedKey = idQRCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LeadsSettingsScan getLeadsSettingsScan() {
        // Keyed by idScan, with the same reload rule as the relations above.
        Long __key = this.idScan;
        if (leadsSettingsScan__resolvedKey == null || !leadsSettingsScan__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsSettingsScanDao targetDao = daoSession.getLeadsSettingsScanDao();
            LeadsSettingsScan leadsSettingsScanNew = targetDao.load(__key);
            synchronized (this) {
                leadsSettingsScan = leadsSettingsScanNew;
                leadsSettingsScan__resolvedKey = __key;
            }
        }
        return leadsSettingsScan;
    }

    public void setLeadsSettingsScan(LeadsSettingsScan leadsSettingsScan) {
        synchronized (this) {
            this.leadsSettingsScan = leadsSettingsScan;
            // Nothing is saved here; call update to write the new idScan.
            idScan = leadsSettingsScan == null ? null : leadsSettingsScan.getId();
            leadsSettingsScan__resolvedKey = idScan;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LeadsSettingsLeads getLeadsSettingsLeads() {
        // Keyed by idLeads, the id field for the LeadsSettingsLeads relation.
        Long __key = this.idLeads;
        if (leadsSettingsLeads__resolvedKey == null || !leadsSettingsLeads__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsSettingsLeadsDao targetDao = daoSession.getLeadsSettingsLeadsDao();
            LeadsSettingsLeads leadsSettingsLeadsNew = targetDao.load(__key);
            synchronized (this) {
                leadsSettingsLeads = leadsSettingsLeadsNew;
                leadsSettingsLeads__resolvedKey = __key;
            }
        }
        return leadsSettingsLeads;
    }

    public void setLeadsSettingsLeads(LeadsSettingsLeads leadsSettingsLeads) {
        synchronized (this) {
            this.leadsSettingsLeads = leadsSettingsLeads;
            idLeads = leadsSettingsLeads == null ? null : leadsSettingsLeads.getId();
            leadsSettingsLeads__resolvedKey = idLeads;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LeadsSettingsQualifier getLeadsSettingsQualifier() {
        // Keyed by idQualifier; a null idQualifier means every call reaches the DAO.
        Long __key = this.idQualifier;
        if (leadsSettingsQualifier__resolvedKey == null || !leadsSettingsQualifier__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsSettingsQualifierDao targetDao = daoSession.getLeadsSettingsQualifierDao();
            LeadsSettingsQualifier leadsSettingsQualifierNew = targetDao.load(__key);
            synchronized (this) {
                leadsSettingsQualifier = leadsSettingsQualifierNew;
                leadsSettingsQualifier__resolvedKey = __key;
            }
        }
        return leadsSettingsQualifier;
    }

    public void setLeadsSettingsQualifier(LeadsSettingsQualifier leadsSettingsQualifier) {
        synchronized (this) {
            this.leadsSettingsQualifier = leadsSettingsQualifier;
            idQualifier = leadsSettingsQualifier == null ? null : leadsSettingsQualifier.getId();
            leadsSettingsQualifier__resolvedKey = idQualifier;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LeadsSettingsExport getLeadsSettingsExport() {
        // Keyed by idExport, with the same cache check.
        Long __key = this.idExport;
        if (leadsSettingsExport__resolvedKey == null || !leadsSettingsExport__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsSettingsExportDao targetDao = daoSession.getLeadsSettingsExportDao();
            LeadsSettingsExport leadsSettingsExportNew = targetDao.load(__key);
            synchronized (this) {
                leadsSettingsExport = leadsSettingsExportNew;
                leadsSettingsExport__resolvedKey = __key;
            }
        }
        return leadsSettingsExport;
    }

    public void setLeadsSettingsExport(LeadsSettingsExport leadsSettingsExport) {
        synchronized (this) {
            this.leadsSettingsExport = leadsSettingsExport;
            // Changes idExport in memory only; the stored row keeps its old value until update.
            idExport = leadsSettingsExport == null ? null : leadsSettingsExport.getId();
            leadsSettingsExport__resolvedKey = idExport;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LeadsSettingsSynchro getLeadsSettingsSynchro() {
        // Keyed by idSynchro with the same cache check; needs an attached session only when it
        // must load.
        Long __key = this.idSynchro;
        if (leadsSettingsSynchro__resolvedKey == null || !leadsSettingsSynchro__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsSettingsSynchroDao targetDao = daoSession.getLeadsSettingsSynchroDao();
            LeadsSettingsSynchro leadsSettingsSynchroNew = targetDao.load(__key);
            synchronized (this) {
                leadsSettingsSynchro = leadsSettingsSynchroNew;
                leadsSettingsSynchro__resolvedKey = __key;
            }
        }
        return leadsSettingsSynchro;
    }

    public void setLeadsSettingsSynchro(LeadsSettingsSynchro leadsSettingsSynchro) {
        synchronized (this) {
            this.leadsSettingsSynchro = leadsSettingsSynchro;
            idSynchro = leadsSettingsSynchro == null ? null : leadsSettingsSynchro.getId();
            leadsSettingsSynchro__resolvedKey = idSynchro;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity built with a constructor stays
        // detached until that method gets a non-null session.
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
        // Writes every column of this row, including foreign keys changed through the relation
        // setters.
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites the fields of this object with the stored row; a relation getter then reloads
        // only if its id field now differs from the cached key.
        myDao.refresh(this);
    }

}
