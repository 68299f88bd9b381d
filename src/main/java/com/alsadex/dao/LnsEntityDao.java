package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsEntity;

/**
 * DAO for table "LNS_ENTITY".
 */
public class LnsEntityDao extends AbstractDao<LnsEntity, String> {

    public static final String TABLENAME = "LNS_ENTITY";

    /**
     * Properties of entity LnsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Name2 = new Property(3, String.class, "name2", false, "NAME2");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Description2 = new Property(5, String.class, "description2", false, "DESCRIPTION2");
        public final static Property Unik = new Property(6, String.class, "unik", false, "UNIK");
        public final static Property Icon = new Property(7, String.class, "icon", false, "ICON");
        public final static Property Ismyprofile = new Property(8, Boolean.class, "ismyprofile", false, "ISMYPROFILE");
        public final static Property StartDate = new Property(9, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(10, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property StringMarkers = new Property(11, String.class, "stringMarkers", false, "STRING_MARKERS");
    }

    private DaoSession daoSession;

    public LnsEntityDao(DaoConfig config) {
        super(config);
    }

    public LnsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LNS_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"ID_MODULE\" TEXT ," + // 1: idModule
                "\"NAME\" TEXT ," + // 2: name
                "\"NAME2\" TEXT ," + // 3: name2
                "\"DESCRIPTION\" TEXT ," + // 4: description
                "\"DESCRIPTION2\" TEXT ," + // 5: description2
                "\"UNIK\" TEXT ," + // 6: unik
                "\"ICON\" TEXT ," + // 7: icon
                "\"ISMYPROFILE\" INTEGER ," + // 8: ismyprofile
                "\"START_DATE\" INTEGER ," + // 9: startDate
                "\"END_DATE\" INTEGER ," + // 10: endDate
                "\"STRING_MARKERS\" TEXT);"); // 11: stringMarkers
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LNS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LnsEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String idModule = entity.getIdModule();
        if (idModule != null) {
            stmt.bindString(2, idModule);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String name2 = entity.getName2();
        if (name2 != null) {
            stmt.bindString(4, name2);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        String description2 = entity.getDescription2();
        if (description2 != null) {
            stmt.bindString(6, description2);
        }

        String unik = entity.getUnik();
        if (unik != null) {
            stmt.bindString(7, unik);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(8, icon);
        }

        Boolean ismyprofile = entity.getIsmyprofile();
        if (ismyprofile != null) {
            stmt.bindLong(9, ismyprofile ? 1L: 0L);
        }

        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(10, startDate.getTime());
        }

        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(11, endDate.getTime());
        }

        String stringMarkers = entity.getStringMarkers();
        if (stringMarkers != null) {
            stmt.bindString(12, stringMarkers);
        }
    }

    @Override
    protected void attachEntity(LnsEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LnsEntity readEntity(Cursor cursor, int offset) {
        LnsEntity entity = new LnsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // idModule
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unik
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // icon
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ismyprofile
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // startDate
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // endDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // stringMarkers
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LnsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIdModule(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnik(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsmyprofile(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setStartDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setEndDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setStringMarkers(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected String updateKeyAfterInsert(LnsEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(LnsEntity entity) {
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
