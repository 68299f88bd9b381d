/*
 * Maps LnsSection objects, keyed by a Long in column _id, to LNS_SECTION; all behaviour comes from
 * GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsSection;

public class LnsSectionDao extends GEAbstractDao<LnsSection, Long> {

    public static final String TABLENAME = "LNS_SECTION";

    public interface Properties {
        /**
         * Three columns: the key plus a name and its abbreviation, both Strings.
         */
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property AbbreviationName = new Property(2, String.class, "abbreviationName", false, "ABBREVIATION_NAME");
    }

    public LnsSectionDao(DaoConfig config) {
        super(config);
    }

    public LnsSectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes false although its key is a Long in _id, while the other Long-keyed DAOs here
        // pass true, so the flag cannot be inferred from the key type.
        createTable(db, ifNotExists, LnsSectionDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
