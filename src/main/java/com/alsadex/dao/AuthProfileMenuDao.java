/*
 * Maps AUTH_PROFILE_MENU rows, each a menu entry's type and text under a Long key, to
 * AuthProfileMenu objects, with static helpers that create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthProfileMenu;

public class AuthProfileMenuDao extends GEAbstractDao<AuthProfileMenu, Long> {

    public static final String TABLENAME = "AUTH_PROFILE_MENU";

    public interface Properties {
        /**
         * The fourth argument true marks Id as the primary key; it is the only property in this
         * interface that carries the flag.
         */
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Type = new Property(1, String.class, "type", false, "TYPE");
        Property Text = new Property(2, String.class, "text", false, "TEXT");
    }

    public AuthProfileMenuDao(DaoConfig config) {
        super(config);
    }

    public AuthProfileMenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthProfileMenuDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
