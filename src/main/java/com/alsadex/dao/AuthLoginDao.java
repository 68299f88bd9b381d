package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthLogin;

/**
 * DAO for table "AUTH_LOGIN".
 */
public class AuthLoginDao extends AbstractDao<AuthLogin, Long> {

    public static final String TABLENAME = "AUTH_LOGIN";

    /**
     * Properties of entity AuthLogin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ForgotPwdLabel = new Property(1, String.class, "forgotPwdLabel", false, "FORGOT_PWD_LABEL");
        public final static Property ForgotPwdType = new Property(2, String.class, "forgotPwdType", false, "FORGOT_PWD_TYPE");
        public final static Property ForgotPwdUrl = new Property(3, String.class, "forgotPwdUrl", false, "FORGOT_PWD_URL");
        public final static Property ForgotPwdDesc = new Property(4, String.class, "forgotPwdDesc", false, "FORGOT_PWD_DESC");
    }

    public AuthLoginDao(DaoConfig config) {
        super(config);
    }

    public AuthLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_LOGIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FORGOT_PWD_LABEL\" TEXT ," + // 1: forgotPwdLabel
                "\"FORGOT_PWD_TYPE\" TEXT ," + // 2: forgotPwdType
                "\"FORGOT_PWD_URL\" TEXT ," + // 3: forgotPwdUrl
                "\"FORGOT_PWD_DESC\" TEXT);"); // 4: forgotPwdDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_LOGIN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AuthLogin entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String forgotPwdLabel = entity.getForgotPwdLabel();
        if (forgotPwdLabel != null) {
            stmt.bindString(2, forgotPwdLabel);
        }

        String forgotPwdType = entity.getForgotPwdType();
        if (forgotPwdType != null) {
            stmt.bindString(3, forgotPwdType);
        }

        String forgotPwdUrl = entity.getForgotPwdUrl();
        if (forgotPwdUrl != null) {
            stmt.bindString(4, forgotPwdUrl);
        }

        String forgotPwdDesc = entity.getForgotPwdDesc();
        if (forgotPwdDesc != null) {
            stmt.bindString(5, forgotPwdDesc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuthLogin readEntity(Cursor cursor, int offset) {
        AuthLogin entity = new AuthLogin( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // forgotPwdLabel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // forgotPwdType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // forgotPwdUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // forgotPwdDesc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuthLogin entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setForgotPwdLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setForgotPwdType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setForgotPwdUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setForgotPwdDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(AuthLogin entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuthLogin entity) {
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
