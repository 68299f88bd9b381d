/*
 * Maps LeadsExportFormat entities onto LEADS_EXPORT_FORMAT: a Long key in _id plus String
 * SEPARATOR and PREFIX columns. Table creation and removal are forwarded to the GEAbstractDao
 * helpers.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsExportFormat;

public class LeadsExportFormatDao extends GEAbstractDao<LeadsExportFormat, Long> {

    public static final String TABLENAME = "LEADS_EXPORT_FORMAT";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 and 2 follow the key at 0, and this order sets each property's slot in the
         * DAO's property array.
         */
        Property Separator = new Property(1, String.class, "separator", false, "SEPARATOR");
        Property Prefix = new Property(2, String.class, "prefix", false, "PREFIX");
    }

    public LeadsExportFormatDao(DaoConfig config) {
        super(config);
    }

    public LeadsExportFormatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsExportFormatDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
