/*
 * Maps AUTH_DESIGN_PROFILE rows to AuthDesignProfile objects. Each row has an event id plus
 * background and text colours stored as strings, and static helpers create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthDesignProfile;

public class AuthDesignProfileDao extends GEAbstractDao<AuthDesignProfile, Long> {

    public static final String TABLENAME = "AUTH_DESIGN_PROFILE";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property EventId = new Property(1, Long.class, "eventId", false, "EVENT_ID");
        /**
         * Both colours are kept as raw strings; nothing in this DAO checks or parses their format.
         */
        Property BgColor = new Property(2, String.class, "bgColor", false, "BG_COLOR");
        Property TxtColor = new Property(3, String.class, "txtColor", false, "TXT_COLOR");
    }

    public AuthDesignProfileDao(DaoConfig config) {
        super(config);
    }

    public AuthDesignProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthDesignProfileDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
