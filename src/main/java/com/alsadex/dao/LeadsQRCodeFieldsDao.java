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

import com.alsadex.models.LeadsQRCodeFields;

/**
 * DAO for table "LEADS_QRCODE_FIELDS".
 */
public class LeadsQRCodeFieldsDao extends AbstractDao<LeadsQRCodeFields, Long> {

    public static final String TABLENAME = "LEADS_QRCODE_FIELDS";

    /**
     * Properties of entity LeadsQRCodeFields.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdQRCode = new Property(1, Long.class, "idQRCode", false, "ID_QRCODE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property List_id = new Property(3, String.class, "list_id", false, "LIST_ID");
        public final static Property Label = new Property(4, String.class, "label", false, "LABEL");
        public final static Property OrderDisplay = new Property(5, Integer.class, "orderDisplay", false, "ORDER_DISPLAY");
        public final static Property IsDisplayed = new Property(6, Boolean.class, "isDisplayed", false, "IS_DISPLAYED");
        public final static Property IsEditable = new Property(7, Boolean.class, "isEditable", false, "IS_EDITABLE");
        public final static Property IsInQrcode = new Property(8, Boolean.class, "isInQrcode", false, "IS_IN_QRCODE");
    }

    private Query<LeadsQRCodeFields> leadsQRCode_LeadsQRCodeFieldsListQuery;

    public LeadsQRCodeFieldsDao(DaoConfig config) {
        super(config);
    }

    public LeadsQRCodeFieldsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_QRCODE_FIELDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_QRCODE\" INTEGER ," + // 1: idQRCode
                "\"TYPE\" TEXT ," + // 2: type
                "\"LIST_ID\" TEXT ," + // 3: list_id
                "\"LABEL\" TEXT ," + // 4: label
                "\"ORDER_DISPLAY\" INTEGER ," + // 5: orderDisplay
                "\"IS_DISPLAYED\" INTEGER ," + // 6: isDisplayed
                "\"IS_EDITABLE\" INTEGER ," + // 7: isEditable
                "\"IS_IN_QRCODE\" INTEGER);"); // 8: isInQrcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_QRCODE_FIELDS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsQRCodeFields entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idQRCode = entity.getIdQRCode();
        if (idQRCode != null) {
            stmt.bindLong(2, idQRCode);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String list_id = entity.getList_id();
        if (list_id != null) {
            stmt.bindString(4, list_id);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(5, label);
        }

        Integer orderDisplay = entity.getOrderDisplay();
        if (orderDisplay != null) {
            stmt.bindLong(6, orderDisplay);
        }

        Boolean isDisplayed = entity.getIsDisplayed();
        if (isDisplayed != null) {
            stmt.bindLong(7, isDisplayed ? 1L: 0L);
        }

        Boolean isEditable = entity.getIsEditable();
        if (isEditable != null) {
            stmt.bindLong(8, isEditable ? 1L: 0L);
        }

        Boolean isInQrcode = entity.getIsInQrcode();
        if (isInQrcode != null) {
            stmt.bindLong(9, isInQrcode ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeadsQRCodeFields readEntity(Cursor cursor, int offset) {
        LeadsQRCodeFields entity = new LeadsQRCodeFields( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idQRCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // list_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // label
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // orderDisplay
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isDisplayed
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isEditable
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isInQrcode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsQRCodeFields entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdQRCode(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setList_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderDisplay(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsDisplayed(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsEditable(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsInQrcode(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(LeadsQRCodeFields entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsQRCodeFields entity) {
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

    /** Internal query to resolve the "leadsQRCodeFieldsList" to-many relationship of LeadsQRCode. */
    public List<LeadsQRCodeFields> _queryLeadsQRCode_LeadsQRCodeFieldsList(Long idQRCode) {
        synchronized (this) {
            if (leadsQRCode_LeadsQRCodeFieldsListQuery == null) {
                QueryBuilder<LeadsQRCodeFields> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdQRCode.eq(null));
                leadsQRCode_LeadsQRCodeFieldsListQuery = queryBuilder.build();
            }
        }
        Query<LeadsQRCodeFields> query = leadsQRCode_LeadsQRCodeFieldsListQuery.forCurrentThread();
        query.setParameter(0, idQRCode);
        return query.list();
    }

}
