package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsEncounter;

/**
 * DAO for table "LEADS_ENCOUNTER".
 */
public class LeadsEncounterDao extends AbstractDao<LeadsEncounter, Long> {

    public static final String TABLENAME = "LEADS_ENCOUNTER";

    /**
     * Properties of entity LeadsEncounter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Badge = new Property(1, String.class, "badge", false, "BADGE");
        public final static Property Scan_date = new Property(2, java.util.Date.class, "scan_date", false, "SCAN_DATE");
        public final static Property IsSynchronized = new Property(3, Boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
        public final static Property IsDeleted = new Property(4, Boolean.class, "isDeleted", false, "IS_DELETED");
        public final static Property Comment1 = new Property(5, String.class, "comment1", false, "COMMENT1");
        public final static Property Comment2 = new Property(6, String.class, "comment2", false, "COMMENT2");
        public final static Property Comment3 = new Property(7, String.class, "comment3", false, "COMMENT3");
        public final static Property Comment4 = new Property(8, String.class, "comment4", false, "COMMENT4");
        public final static Property Comment5 = new Property(9, String.class, "comment5", false, "COMMENT5");
        public final static Property QualifiersId = new Property(10, String.class, "qualifiersId", false, "QUALIFIERS_ID");
        public final static Property Tracker = new Property(11, String.class, "tracker", false, "TRACKER");
        public final static Property City_tracker = new Property(12, String.class, "city_tracker", false, "CITY_TRACKER");
        public final static Property Fields = new Property(13, String.class, "fields", false, "FIELDS");
    }

    public LeadsEncounterDao(DaoConfig config) {
        super(config);
    }

    public LeadsEncounterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_ENCOUNTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BADGE\" TEXT ," + // 1: badge
                "\"SCAN_DATE\" INTEGER ," + // 2: scan_date
                "\"IS_SYNCHRONIZED\" INTEGER ," + // 3: isSynchronized
                "\"IS_DELETED\" INTEGER ," + // 4: isDeleted
                "\"COMMENT1\" TEXT ," + // 5: comment1
                "\"COMMENT2\" TEXT ," + // 6: comment2
                "\"COMMENT3\" TEXT ," + // 7: comment3
                "\"COMMENT4\" TEXT ," + // 8: comment4
                "\"COMMENT5\" TEXT ," + // 9: comment5
                "\"QUALIFIERS_ID\" TEXT ," + // 10: qualifiersId
                "\"TRACKER\" TEXT ," + // 11: tracker
                "\"CITY_TRACKER\" TEXT ," + // 12: city_tracker
                "\"FIELDS\" TEXT);"); // 13: fields
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_ENCOUNTER\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsEncounter entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String badge = entity.getBadge();
        if (badge != null) {
            stmt.bindString(2, badge);
        }

        java.util.Date scan_date = entity.getScan_date();
        if (scan_date != null) {
            stmt.bindLong(3, scan_date.getTime());
        }

        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindLong(4, isSynchronized ? 1L: 0L);
        }

        Boolean isDeleted = entity.getIsDeleted();
        if (isDeleted != null) {
            stmt.bindLong(5, isDeleted ? 1L: 0L);
        }

        String comment1 = entity.getComment1();
        if (comment1 != null) {
            stmt.bindString(6, comment1);
        }

        String comment2 = entity.getComment2();
        if (comment2 != null) {
            stmt.bindString(7, comment2);
        }

        String comment3 = entity.getComment3();
        if (comment3 != null) {
            stmt.bindString(8, comment3);
        }

        String comment4 = entity.getComment4();
        if (comment4 != null) {
            stmt.bindString(9, comment4);
        }

        String comment5 = entity.getComment5();
        if (comment5 != null) {
            stmt.bindString(10, comment5);
        }

        String qualifiersId = entity.getQualifiersId();
        if (qualifiersId != null) {
            stmt.bindString(11, qualifiersId);
        }

        String tracker = entity.getTracker();
        if (tracker != null) {
            stmt.bindString(12, tracker);
        }

        String city_tracker = entity.getCity_tracker();
        if (city_tracker != null) {
            stmt.bindString(13, city_tracker);
        }

        String fields = entity.getFields();
        if (fields != null) {
            stmt.bindString(14, fields);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeadsEncounter readEntity(Cursor cursor, int offset) {
        LeadsEncounter entity = new LeadsEncounter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // badge
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // scan_date
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isSynchronized
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isDeleted
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comment2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // comment3
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // comment4
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // comment5
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qualifiersId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tracker
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // city_tracker
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // fields
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsEncounter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBadge(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScan_date(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setIsSynchronized(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsDeleted(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setComment1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComment2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setComment3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setComment4(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setComment5(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQualifiersId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTracker(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCity_tracker(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFields(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(LeadsEncounter entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsEncounter entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
