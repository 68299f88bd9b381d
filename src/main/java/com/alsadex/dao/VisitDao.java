package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Visit;

/**
 * DAO for table "VISIT".
 */
public class VisitDao extends AbstractDao<Visit, String> {

    public static final String TABLENAME = "VISIT";

    /**
     * Properties of entity Visit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ReportEnabled = new Property(2, Boolean.class, "reportEnabled", false, "REPORT_ENABLED");
        public final static Property CheckboxChecked = new Property(3, Boolean.class, "checkboxChecked", false, "CHECKBOX_CHECKED");
        public final static Property CheckboxText = new Property(4, String.class, "checkboxText", false, "CHECKBOX_TEXT");
        public final static Property LegalMentionsText = new Property(5, String.class, "legalMentionsText", false, "LEGAL_MENTIONS_TEXT");
        public final static Property LegalMentionsEnabled = new Property(6, Boolean.class, "legalMentionsEnabled", false, "LEGAL_MENTIONS_ENABLED");
        public final static Property IsConnected = new Property(7, Boolean.class, "isConnected", false, "IS_CONNECTED");
    }

    public VisitDao(DaoConfig config) {
        super(config);
    }

    public VisitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"REPORT_ENABLED\" INTEGER ," + // 2: reportEnabled
                "\"CHECKBOX_CHECKED\" INTEGER ," + // 3: checkboxChecked
                "\"CHECKBOX_TEXT\" TEXT ," + // 4: checkboxText
                "\"LEGAL_MENTIONS_TEXT\" TEXT ," + // 5: legalMentionsText
                "\"LEGAL_MENTIONS_ENABLED\" INTEGER ," + // 6: legalMentionsEnabled
                "\"IS_CONNECTED\" INTEGER);"); // 7: isConnected
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Visit entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Boolean reportEnabled = entity.getReportEnabled();
        if (reportEnabled != null) {
            stmt.bindLong(3, reportEnabled ? 1L: 0L);
        }

        Boolean checkboxChecked = entity.getCheckboxChecked();
        if (checkboxChecked != null) {
            stmt.bindLong(4, checkboxChecked ? 1L: 0L);
        }

        String checkboxText = entity.getCheckboxText();
        if (checkboxText != null) {
            stmt.bindString(5, checkboxText);
        }

        String legalMentionsText = entity.getLegalMentionsText();
        if (legalMentionsText != null) {
            stmt.bindString(6, legalMentionsText);
        }

        Boolean legalMentionsEnabled = entity.getLegalMentionsEnabled();
        if (legalMentionsEnabled != null) {
            stmt.bindLong(7, legalMentionsEnabled ? 1L: 0L);
        }

        Boolean isConnected = entity.getIsConnected();
        if (isConnected != null) {
            stmt.bindLong(8, isConnected ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Visit readEntity(Cursor cursor, int offset) {
        Visit entity = new Visit( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // reportEnabled
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // checkboxChecked
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // checkboxText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // legalMentionsText
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // legalMentionsEnabled
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // isConnected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Visit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReportEnabled(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setCheckboxChecked(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCheckboxText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLegalMentionsText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLegalMentionsEnabled(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsConnected(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected String updateKeyAfterInsert(Visit entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Visit entity) {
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
