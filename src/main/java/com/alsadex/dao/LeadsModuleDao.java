package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsModule;

/**
 * DAO for table "LEADS_MODULE".
 */
public class LeadsModuleDao extends AbstractDao<LeadsModule, String> {

    public static final String TABLENAME = "LEADS_MODULE";

    /**
     * Properties of entity LeadsModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IdLeadsSettings = new Property(2, Long.class, "idLeadsSettings", false, "ID_LEADS_SETTINGS");
        public final static Property IdQRCode = new Property(3, Long.class, "idQRCode", false, "ID_QRCODE");
        public final static Property IdScan = new Property(4, Long.class, "idScan", false, "ID_SCAN");
        public final static Property IdLeads = new Property(5, Long.class, "idLeads", false, "ID_LEADS");
        public final static Property IdQualifier = new Property(6, Long.class, "idQualifier", false, "ID_QUALIFIER");
        public final static Property IdExport = new Property(7, Long.class, "idExport", false, "ID_EXPORT");
        public final static Property IdSynchro = new Property(8, Long.class, "idSynchro", false, "ID_SYNCHRO");
    }

    private DaoSession daoSession;

    public LeadsModuleDao(DaoConfig config) {
        super(config);
    }

    public LeadsModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_MODULE\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"ID_LEADS_SETTINGS\" INTEGER ," + // 2: idLeadsSettings
                "\"ID_QRCODE\" INTEGER ," + // 3: idQRCode
                "\"ID_SCAN\" INTEGER ," + // 4: idScan
                "\"ID_LEADS\" INTEGER ," + // 5: idLeads
                "\"ID_QUALIFIER\" INTEGER ," + // 6: idQualifier
                "\"ID_EXPORT\" INTEGER ," + // 7: idExport
                "\"ID_SYNCHRO\" INTEGER);"); // 8: idSynchro
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsModule entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long idLeadsSettings = entity.getIdLeadsSettings();
        if (idLeadsSettings != null) {
            stmt.bindLong(3, idLeadsSettings);
        }

        Long idQRCode = entity.getIdQRCode();
        if (idQRCode != null) {
            stmt.bindLong(4, idQRCode);
        }

        Long idScan = entity.getIdScan();
        if (idScan != null) {
            stmt.bindLong(5, idScan);
        }

        Long idLeads = entity.getIdLeads();
        if (idLeads != null) {
            stmt.bindLong(6, idLeads);
        }

        Long idQualifier = entity.getIdQualifier();
        if (idQualifier != null) {
            stmt.bindLong(7, idQualifier);
        }

        Long idExport = entity.getIdExport();
        if (idExport != null) {
            stmt.bindLong(8, idExport);
        }

        Long idSynchro = entity.getIdSynchro();
        if (idSynchro != null) {
            stmt.bindLong(9, idSynchro);
        }
    }

    @Override
    protected void attachEntity(LeadsModule entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LeadsModule readEntity(Cursor cursor, int offset) {
        LeadsModule entity = new LeadsModule( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // idLeadsSettings
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // idQRCode
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // idScan
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // idLeads
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // idQualifier
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // idExport
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // idSynchro
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsModule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdLeadsSettings(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIdQRCode(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIdScan(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIdLeads(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIdQualifier(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIdExport(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIdSynchro(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected String updateKeyAfterInsert(LeadsModule entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(LeadsModule entity) {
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
