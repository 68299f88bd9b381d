/*
 * Holds the stored columns of a field value row and the greenDAO plumbing around it. A DaoSession
 * attached through __setDaoSession lets the to-one getters load the entity and field description
 * by their string ids. It also lets the to-many getters load annotations and file objects by this
 * row's id, each result cached on the instance. delete, update and refresh go through the DAO
 * taken from that session, and updateNotNull merges another field's non-null values into this one.
 * Jackson ignores the session, DAO and relation members, so only column values come from JSON.
 */
package com.alsadex.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsFieldDao;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class LnsFieldBase implements Parcelable {

    /**
     * Row columns; each is a boxed type so that null means absent, which updateNotNull relies on
     * to skip values.
     */
    protected Long id;
    protected String idEntity;
    protected String idFieldDescription;
    protected Date dateValue;
    protected String stringValue;
    protected String stringArrayValue;
    protected Integer intValue;
    protected Double doubleValue;
    protected Boolean booleanValue;
    /**
     * Read from and written to JSON under the name "dup" rather than dupValue.
     */
    @JsonProperty("dup")
    protected String dupValue;
    protected String dupCatValue;
    protected String objectValue;

    /**
     * Used to resolve relations
     */
    @JsonIgnore
    protected transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    @JsonIgnore
    protected transient LnsFieldDao myDao;

    /**
     * Cached to-one target and the key it was loaded for; when that key no longer equals idEntity,
     * the getter reloads.
     */
    @JsonIgnore
    protected LnsEntity lnsEntity;
    @JsonIgnore
    protected String lnsEntity__resolvedKey;

    /**
     * Same cache pattern as lnsEntity, keyed by idFieldDescription.
     */
    @JsonIgnore
    protected LnsFieldDescription lnsFieldDescription;
    @JsonIgnore
    protected String lnsFieldDescription__resolvedKey;

    /**
     * Cached to-many results; null means not yet loaded or reset, and the next getter call queries
     * again.
     */
    @JsonIgnore
    protected List<MvLnsAnnotationNote> annotations;

    @JsonIgnore
    protected List<FileObject> fileObjectList;

    public LnsFieldBase() {
    }

    public LnsFieldBase(Long id) {
        this.id = id;
    }

    @SuppressWarnings("unused")
    public LnsFieldBase(Long id, String idEntity, String idFieldDescription, java.util.Date dateValue, String stringValue, String stringArrayValue, Integer intValue, Double doubleValue, Boolean booleanValue, String dupValue, String dupCatValue, String objectValue) {
        this.id = id;
        this.idEntity = idEntity;
        this.idFieldDescription = idFieldDescription;
        this.dateValue = dateValue;
        this.stringValue = stringValue;
        this.stringArrayValue = stringArrayValue;
        this.intValue = intValue;
        this.doubleValue = doubleValue;
        this.booleanValue = booleanValue;
        this.dupValue = dupValue;
        this.dupCatValue = dupCatValue;
        this.objectValue = objectValue;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw DaoException until a session is set again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLnsFieldDao() : null;
    }

    @SuppressWarnings("unused")
    public Long getId() {
        return id;
    }

    @SuppressWarnings("unused")
    public void setId(Long id) {
        this.id = id;
    }

    @SuppressWarnings("unused")
    public String getIdEntity() {
        return idEntity;
    }

    @SuppressWarnings("unused")
    public void setIdEntity(String idEntity) {
        this.idEntity = idEntity;
    }

    @SuppressWarnings("unused")
    public String getIdFieldDescription() {
        return idFieldDescription;
    }

    @SuppressWarnings("unused")
    public void setIdFieldDescription(String idFieldDescription) {
        this.idFieldDescription = idFieldDescription;
    }

    @SuppressWarnings("unused")
    public java.util.Date getDateValue() {
        return dateValue;
    }

    @SuppressWarnings("unused")
    public void setDateValue(java.util.Date dateValue) {
        this.dateValue = dateValue;
    }

    @SuppressWarnings("unused")
    public String getStringValue() {
        return stringValue;
    }

    @SuppressWarnings("unused")
    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    @SuppressWarnings("unused")
    public String getStringArrayValue() {
        return stringArrayValue;
    }

    @SuppressWarnings("unused")
    public void setStringArrayValue(String stringArrayValue) {
        this.stringArrayValue = stringArrayValue;
    }

    @SuppressWarnings("unused")
    public Integer getIntValue() {
        return intValue;
    }

    @SuppressWarnings("unused")
    public void setIntValue(Integer intValue) {
        this.intValue = intValue;
    }

    @SuppressWarnings("unused")
    public Double getDoubleValue() {
        return doubleValue;
    }

    @SuppressWarnings("unused")
    public void setDoubleValue(Double doubleValue) {
        this.doubleValue = doubleValue;
    }

    @SuppressWarnings("unused")
    public Boolean getBooleanValue() {
        return booleanValue;
    }

    @SuppressWarnings("unused")
    public void setBooleanValue(Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    @SuppressWarnings("unused")
    public String getDupValue() {
        return dupValue;
    }

    @SuppressWarnings("unused")
    public void setDupValue(String dupValue) {
        this.dupValue = dupValue;
    }

    @SuppressWarnings("unused")
    public String getDupCatValue() {
        return dupCatValue;
    }

    @SuppressWarnings("unused")
    public void setDupCatValue(String dupCatValue) {
        this.dupCatValue = dupCatValue;
    }

    @SuppressWarnings("unused")
    public String getObjectValue() {
        return objectValue;
    }

    @SuppressWarnings("unused")
    public void setObjectValue(String objectValue) {
        this.objectValue = objectValue;
    }

    /** To-one relationship, resolved on first access. */
    public LnsEntity getLnsEntity() {
        // The cache is used only when a non-null resolved key equals idEntity, so a null idEntity
        // never counts as resolved and every call with it goes to the DAO. For example, after
        // setIdEntity changes the id from "a" to "b", the next call loads "b". Without a session,
        // an unresolved lookup throws DaoException.
        if (lnsEntity__resolvedKey == null || !lnsEntity__resolvedKey.equals(idEntity)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            lnsEntity = daoSession.getLnsEntityDao().load(idEntity);
            lnsEntity__resolvedKey = idEntity;
        }
        return lnsEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setLnsEntity(LnsEntity lnsEntity) {
        // Sets the object, its id and the resolved key together. When the entity has a non-null
        // id, the next getLnsEntity returns it without a query; passing null clears idEntity.
        this.lnsEntity = lnsEntity;
        idEntity = lnsEntity == null ? null : lnsEntity.getId();
        lnsEntity__resolvedKey = idEntity;
    }

    /** To-one relationship, resolved on first access. */
    public LnsFieldDescription getLnsFieldDescription() {
        // Same resolve-or-load rule as getLnsEntity, keyed by idFieldDescription.
        if (lnsFieldDescription__resolvedKey == null || !lnsFieldDescription__resolvedKey.equals(idFieldDescription)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            lnsFieldDescription = daoSession.getLnsFieldDescriptionDao().load(idFieldDescription);
            lnsFieldDescription__resolvedKey = idFieldDescription;
        }
        return lnsFieldDescription;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setLnsFieldDescription(LnsFieldDescription lnsFieldDescription) {
        // Keeps the object, idFieldDescription and resolved key in step, as setLnsEntity does.
        this.lnsFieldDescription = lnsFieldDescription;
        idFieldDescription = lnsFieldDescription == null ? null : lnsFieldDescription.getId();
        lnsFieldDescription__resolvedKey = idFieldDescription;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public synchronized List<MvLnsAnnotationNote> getAnnotations() {
        // Loads the annotations linked to this row's id once and keeps the list until
        // resetAnnotations. The method is synchronized, so a second concurrent caller sees the
        // list already assigned instead of querying again.
        if (annotations == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            annotations = daoSession.getMvLnsAnnotationNoteDao()._queryLnsField_Annotations(id);
        }
        return annotations;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnnotations() {
        // Only drops the cache; nothing in the database changes.
        annotations = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public synchronized List<FileObject> getFileObjectList() {
        // Same load-once caching as getAnnotations, for file objects keyed by this row's id.
        if (fileObjectList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            fileObjectList = daoSession.getFileObjectDao()._queryLnsField_FileObjectList(id);
        }
        return fileObjectList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFileObjectList() {
        fileObjectList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession. The cast to LnsField throws ClassCastException for
        // any other subclass.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete((LnsField) this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update((LnsField) this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh((LnsField) this);
    }

    /**
     * Merges another field into this one. Each column is copied only when the other's value is
     * non-null, so nulls never erase data, and passing this itself does nothing. The relation part
     * calls the other field's getters, so it loads through that field's session. It throws
     * DaoException when that field is detached and a relation is unresolved or a list is unloaded.
     * Annotation and file lists are shared by reference, not copied.
     */
    public void updateNotNull(LnsField field) {
        if (this != field) {
            // id is overwritten too, so merging a field with another id changes which row update,
            // delete and the to-many queries act on.
            if (field.id != null)
                id = field.id;
            if (field.idEntity != null)
                idEntity = field.idEntity;
            if (field.idFieldDescription != null)
                idFieldDescription = field.idFieldDescription;
            if (field.dateValue != null)
                dateValue = field.dateValue;
            if (field.stringValue != null)
                stringValue = field.stringValue;
            if (field.stringArrayValue != null)
                stringArrayValue = field.stringArrayValue;
            if (field.intValue != null)
                intValue = field.intValue;
            if (field.doubleValue != null)
                doubleValue = field.doubleValue;
            if (field.booleanValue != null)
                booleanValue = field.booleanValue;
            if (field.dupValue != null)
                dupValue = field.dupValue;
            if (field.dupCatValue != null)
                dupCatValue = field.dupCatValue;
            if (field.objectValue != null)
                objectValue = field.objectValue;
            // Going through setLnsEntity keeps idEntity and its resolved key matching the copied
            // object, which may replace an idEntity copied a few lines above.
            if (field.getLnsEntity() != null)
                setLnsEntity(field.getLnsEntity());
            if (field.getLnsFieldDescription() != null)
                setLnsFieldDescription(field.getLnsFieldDescription());
            if (field.getAnnotations() != null)
                annotations = field.getAnnotations();
            if (field.getFileObjectList() != null)
                fileObjectList = field.getFileObjectList();
        }
    }

    // KEEP METHODS - put your custom methods here
    public void onBeforeSave() {

    }

    // KEEP METHODS END

}
