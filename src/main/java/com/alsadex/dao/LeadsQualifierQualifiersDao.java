/*
 * Maps LeadsQualifierQualifiers entities onto LEADS_QUALIFIER_QUALIFIERS: a String key plus a
 * String VALUE column. Creation and removal are forwarded to GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsQualifierQualifiers;

public class LeadsQualifierQualifiersDao extends GEAbstractDao<LeadsQualifierQualifiers, String> {

    public static final String TABLENAME = "LEADS_QUALIFIER_QUALIFIERS";

    public interface Properties {
        /**
         * The key property is named _id but is a String stored in column _ID, not the Long _id
         * column that most sibling tables use.
         */
        Property _id = new Property(0, String.class, "_id", true, "_ID");
        Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public LeadsQualifierQualifiersDao(DaoConfig config) {
        super(config);
    }

    public LeadsQualifierQualifiersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsQualifierQualifiersDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
