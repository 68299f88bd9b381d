package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.LnsField;

/**
 * DAO for table "LNS_FIELD".
 */
public class LnsFieldDao extends AbstractDao<LnsField, Long> {

    public static final String TABLENAME = "LNS_FIELD";

    /**
     * Properties of entity LnsField.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdEntity = new Property(1, String.class, "idEntity", false, "ID_ENTITY");
        public final static Property IdFieldDescription = new Property(2, String.class, "idFieldDescription", false, "ID_FIELD_DESCRIPTION");
        public final static Property DateValue = new Property(3, java.util.Date.class, "dateValue", false, "DATE_VALUE");
        public final static Property StringValue = new Property(4, String.class, "stringValue", false, "STRING_VALUE");
        public final static Property StringArrayValue = new Property(5, String.class, "stringArrayValue", false, "STRING_ARRAY_VALUE");
        public final static Property IntValue = new Property(6, Integer.class, "intValue", false, "INT_VALUE");
        public final static Property DoubleValue = new Property(7, Double.class, "doubleValue", false, "DOUBLE_VALUE");
        public final static Property BooleanValue = new Property(8, Boolean.class, "booleanValue", false, "BOOLEAN_VALUE");
        public final static Property DupValue = new Property(9, String.class, "dupValue", false, "DUP_VALUE");
        public final static Property DupCatValue = new Property(10, String.class, "dupCatValue", false, "DUP_CAT_VALUE");
        public final static Property ObjectValue = new Property(11, String.class, "objectValue", false, "OBJECT_VALUE");
    }

    private DaoSession daoSession;

    private Query<LnsField> lnsEntity_LnsFieldListQuery;

    public LnsFieldDao(DaoConfig config) {
        super(config);
    }

    public LnsFieldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LNS_FIELD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_ENTITY\" TEXT ," + // 1: idEntity
                "\"ID_FIELD_DESCRIPTION\" TEXT ," + // 2: idFieldDescription
                "\"DATE_VALUE\" INTEGER ," + // 3: dateValue
                "\"STRING_VALUE\" TEXT ," + // 4: stringValue
                "\"STRING_ARRAY_VALUE\" TEXT ," + // 5: stringArrayValue
                "\"INT_VALUE\" INTEGER ," + // 6: intValue
                "\"DOUBLE_VALUE\" REAL ," + // 7: doubleValue
                "\"BOOLEAN_VALUE\" INTEGER ," + // 8: booleanValue
                "\"DUP_VALUE\" TEXT ," + // 9: dupValue
                "\"DUP_CAT_VALUE\" TEXT ," + // 10: dupCatValue
                "\"OBJECT_VALUE\" TEXT);"); // 11: objectValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LNS_FIELD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LnsField entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String idEntity = entity.getIdEntity();
        if (idEntity != null) {
            stmt.bindString(2, idEntity);
        }

        String idFieldDescription = entity.getIdFieldDescription();
        if (idFieldDescription != null) {
            stmt.bindString(3, idFieldDescription);
        }

        java.util.Date dateValue = entity.getDateValue();
        if (dateValue != null) {
            stmt.bindLong(4, dateValue.getTime());
        }

        String stringValue = entity.getStringValue();
        if (stringValue != null) {
            stmt.bindString(5, stringValue);
        }

        String stringArrayValue = entity.getStringArrayValue();
        if (stringArrayValue != null) {
            stmt.bindString(6, stringArrayValue);
        }

        Integer intValue = entity.getIntValue();
        if (intValue != null) {
            stmt.bindLong(7, intValue);
        }

        Double doubleValue = entity.getDoubleValue();
        if (doubleValue != null) {
            stmt.bindDouble(8, doubleValue);
        }

        Boolean booleanValue = entity.getBooleanValue();
        if (booleanValue != null) {
            stmt.bindLong(9, booleanValue ? 1L: 0L);
        }

        String dupValue = entity.getDupValue();
        if (dupValue != null) {
            stmt.bindString(10, dupValue);
        }

        String dupCatValue = entity.getDupCatValue();
        if (dupCatValue != null) {
            stmt.bindString(11, dupCatValue);
        }

        String objectValue = entity.getObjectValue();
        if (objectValue != null) {
            stmt.bindString(12, objectValue);
        }
    }

    @Override
    protected void attachEntity(LnsField entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LnsField readEntity(Cursor cursor, int offset) {
        LnsField entity = new LnsField( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // idEntity
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idFieldDescription
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // dateValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stringValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // stringArrayValue
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // intValue
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // doubleValue
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // booleanValue
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dupValue
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dupCatValue
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // objectValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LnsField entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdEntity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdFieldDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDateValue(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setStringValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStringArrayValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntValue(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDoubleValue(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setBooleanValue(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setDupValue(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDupCatValue(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setObjectValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected Long updateKeyAfterInsert(LnsField entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LnsField entity) {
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

    /** Internal query to resolve the "lnsFieldList" to-many relationship of LnsEntity. */
    public List<LnsField> _queryLnsEntity_LnsFieldList(String idEntity) {
        synchronized (this) {
            if (lnsEntity_LnsFieldListQuery == null) {
                QueryBuilder<LnsField> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdEntity.eq(null));
                lnsEntity_LnsFieldListQuery = queryBuilder.build();
            }
        }
        Query<LnsField> query = lnsEntity_LnsFieldListQuery.forCurrentThread();
        query.setParameter(0, idEntity);
        return query.list();
    }

}
