/*
 * Maps AUTH_LOGIN rows to AuthLogin objects. Each row holds the forgotten-password entry's label,
 * type, URL and description next to a Long key, and the static helpers create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthLogin;

public class AuthLoginDao extends GEAbstractDao<AuthLogin, Long> {

    public static final String TABLENAME = "AUTH_LOGIN";

    /**
     * Property indices 0 to 4 follow the column order that the DAO reads and binds, so a new
     * column must take the next index, 5.
     */
    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property ForgotPwdLabel = new Property(1, String.class, "forgotPwdLabel", false, "FORGOT_PWD_LABEL");
        Property ForgotPwdType = new Property(2, String.class, "forgotPwdType", false, "FORGOT_PWD_TYPE");
        Property ForgotPwdUrl = new Property(3, String.class, "forgotPwdUrl", false, "FORGOT_PWD_URL");
        Property ForgotPwdDesc = new Property(4, String.class, "forgotPwdDesc", false, "FORGOT_PWD_DESC");
    }

    public AuthLoginDao(DaoConfig config) {
        super(config);
    }

    public AuthLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthLoginDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
