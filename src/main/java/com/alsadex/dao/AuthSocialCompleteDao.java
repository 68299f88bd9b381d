/*
 * Maps AUTH_SOCIAL_COMPLETE rows, each a text keyed by a String id, to AuthSocialComplete objects,
 * with static helpers that create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthSocialComplete;

public class AuthSocialCompleteDao extends GEAbstractDao<AuthSocialComplete, String> {

    public static final String TABLENAME = "AUTH_SOCIAL_COMPLETE";

    public interface Properties {
        /**
         * The key is a String stored in an ID column, rather than a Long in the _id column that
         * the Long-keyed tables use.
         */
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Text = new Property(1, String.class, "text", false, "TEXT");
    }

    public AuthSocialCompleteDao(DaoConfig config) {
        super(config);
    }

    public AuthSocialCompleteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthSocialCompleteDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
