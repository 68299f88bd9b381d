package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsQRCode;

/**
 * DAO for table "LEADS_QRCODE".
 */
public class LeadsQRCodeDao extends AbstractDao<LeadsQRCode, Long> {

    public static final String TABLENAME = "LEADS_QRCODE";

    /**
     * Properties of entity LeadsQRCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Format = new Property(2, String.class, "format", false, "FORMAT");
        public final static Property EncryptName = new Property(3, String.class, "encryptName", false, "ENCRYPT_NAME");
        public final static Property Validity = new Property(4, String.class, "validity", false, "VALIDITY");
        public final static Property ValidityFlags = new Property(5, Integer.class, "validityFlags", false, "VALIDITY_FLAGS");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property ContentFlags = new Property(7, Integer.class, "contentFlags", false, "CONTENT_FLAGS");
        public final static Property HasLandingPage = new Property(8, Boolean.class, "hasLandingPage", false, "HAS_LANDING_PAGE");
        public final static Property Encode = new Property(9, String.class, "encode", false, "ENCODE");
        public final static Property Separator = new Property(10, String.class, "separator", false, "SEPARATOR");
    }

    private DaoSession daoSession;

    public LeadsQRCodeDao(DaoConfig config) {
        super(config);
    }

    public LeadsQRCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_QRCODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT ," + // 1: type
                "\"FORMAT\" TEXT ," + // 2: format
                "\"ENCRYPT_NAME\" TEXT ," + // 3: encryptName
                "\"VALIDITY\" TEXT ," + // 4: validity
                "\"VALIDITY_FLAGS\" INTEGER ," + // 5: validityFlags
                "\"CONTENT\" TEXT ," + // 6: content
                "\"CONTENT_FLAGS\" INTEGER ," + // 7: contentFlags
                "\"HAS_LANDING_PAGE\" INTEGER ," + // 8: hasLandingPage
                "\"ENCODE\" TEXT ," + // 9: encode
                "\"SEPARATOR\" TEXT);"); // 10: separator
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_QRCODE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsQRCode entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(3, format);
        }

        String encryptName = entity.getEncryptName();
        if (encryptName != null) {
            stmt.bindString(4, encryptName);
        }

        String validity = entity.getValidity();
        if (validity != null) {
            stmt.bindString(5, validity);
        }

        Integer validityFlags = entity.getValidityFlags();
        if (validityFlags != null) {
            stmt.bindLong(6, validityFlags);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        Integer contentFlags = entity.getContentFlags();
        if (contentFlags != null) {
            stmt.bindLong(8, contentFlags);
        }

        Boolean hasLandingPage = entity.getHasLandingPage();
        if (hasLandingPage != null) {
            stmt.bindLong(9, hasLandingPage ? 1L: 0L);
        }

        String encode = entity.getEncode();
        if (encode != null) {
            stmt.bindString(10, encode);
        }

        String separator = entity.getSeparator();
        if (separator != null) {
            stmt.bindString(11, separator);
        }
    }

    @Override
    protected void attachEntity(LeadsQRCode entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeadsQRCode readEntity(Cursor cursor, int offset) {
        LeadsQRCode entity = new LeadsQRCode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // format
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // encryptName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // validity
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // validityFlags
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // contentFlags
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // hasLandingPage
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // encode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // separator
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsQRCode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFormat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEncryptName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValidity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValidityFlags(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContentFlags(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHasLandingPage(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setEncode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSeparator(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(LeadsQRCode entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsQRCode entity) {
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
