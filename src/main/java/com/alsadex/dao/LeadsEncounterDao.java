/*
 * Maps LeadsEncounter records onto LEADS_ENCOUNTER, keyed by a Long in _id. Its fourteen columns
 * include a scan date, two Boolean status columns and five comment slots. Callers filter and sort
 * with the Properties constants, and the static methods delegate table creation and removal to
 * GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsEncounter;

public class LeadsEncounterDao extends GEAbstractDao<LeadsEncounter, Long> {

    public static final String TABLENAME = "LEADS_ENCOUNTER";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Badge = new Property(1, String.class, "badge", false, "BADGE");
        Property Scan_date = new Property(2, java.util.Date.class, "scan_date", false, "SCAN_DATE");
        /**
         * IS_SYNCHRONIZED and IS_DELETED map to Boolean rather than boolean, so the entity field
         * can be null as well as true or false.
         */
        Property IsSynchronized = new Property(3, Boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
        Property IsDeleted = new Property(4, Boolean.class, "isDeleted", false, "IS_DELETED");
        /**
         * COMMENT1 to COMMENT5 are five separate String columns at ordinals 5 to 9, not a single
         * list column.
         */
        Property Comment1 = new Property(5, String.class, "comment1", false, "COMMENT1");
        Property Comment2 = new Property(6, String.class, "comment2", false, "COMMENT2");
        Property Comment3 = new Property(7, String.class, "comment3", false, "COMMENT3");
        Property Comment4 = new Property(8, String.class, "comment4", false, "COMMENT4");
        Property Comment5 = new Property(9, String.class, "comment5", false, "COMMENT5");
        Property QualifiersId = new Property(10, String.class, "qualifiersId", false, "QUALIFIERS_ID");
        Property Tracker = new Property(11, String.class, "tracker", false, "TRACKER");
        Property City_tracker = new Property(12, String.class, "city_tracker", false, "CITY_TRACKER");
        /**
         * FIELDS holds one String per row; this DAO reads no structure inside it.
         */
        Property Fields = new Property(13, String.class, "fields", false, "FIELDS");
    }

    public LeadsEncounterDao(DaoConfig config) {
        super(config);
    }

    public LeadsEncounterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsEncounterDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
