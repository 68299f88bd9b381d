/*
 * Maps LnsFieldDescription objects, keyed by a String, to the LNS_FIELD_DESCRIPTION table, leaving
 * reads, writes and table handling to GEAbstractDao. Its one override hands each attached entity
 * the DaoSession after the base class has attached it.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsFieldDescription;

public class LnsFieldDescriptionDao extends GEAbstractDao<LnsFieldDescription, String> {

    public static final String TABLENAME = "LNS_FIELD_DESCRIPTION";

    public interface Properties {
        /**
         * Id is the String primary key in column ID, not _id as in the Long-keyed DAOs; ordinals
         * run 0 through 16 with no gaps, one per column.
         */
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * IdSection holds a Long, the same type as LnsSectionDao's primary key.
         */
        Property IdSection = new Property(2, Long.class, "idSection", false, "ID_SECTION");
        Property Type = new Property(3, String.class, "type", false, "TYPE");
        Property Required = new Property(4, Boolean.class, "required", false, "REQUIRED");
        Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        Property Hint = new Property(6, String.class, "hint", false, "HINT");
        Property DefaultValue = new Property(7, String.class, "defaultValue", false, "DEFAULT_VALUE");
        Property Format = new Property(8, String.class, "format", false, "FORMAT");
        Property Position = new Property(9, Integer.class, "position", false, "POSITION");
        Property Display = new Property(10, String.class, "display", false, "DISPLAY");
        Property Visible = new Property(11, Boolean.class, "visible", false, "VISIBLE");
        Property Editable = new Property(12, Boolean.class, "editable", false, "EDITABLE");
        Property Searchable = new Property(13, Boolean.class, "searchable", false, "SEARCHABLE");
        Property Multiple = new Property(14, Boolean.class, "multiple", false, "MULTIPLE");
        Property MinLength = new Property(15, Integer.class, "minLength", false, "MIN_LENGTH");
        Property MaxLength = new Property(16, Integer.class, "maxLength", false, "MAX_LENGTH");
    }

    public LnsFieldDescriptionDao(DaoConfig config) {
        super(config);
    }

    public LnsFieldDescriptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes false as the last argument to the inherited helper, as every String-keyed DAO
        // here does.
        createTable(db, ifNotExists, LnsFieldDescriptionDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Delegates with TABLENAME, so the table handled is the one this class maps.
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(LnsFieldDescription entity) {
        // Calls the base attach first, then gives the entity this DAO's session cast to
        // DaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
