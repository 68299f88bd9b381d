/*
 * Maps BADGE rows, each an event id and a type under a Long key, to Badge objects, with static
 * helpers that create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Badge;

public class BadgeDao extends GEAbstractDao<Badge, Long> {

    public static final String TABLENAME = "BADGE";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The constant keeps the underscore from its field name evt_id; the column is EVT_ID.
         */
        Property Evt_id = new Property(1, Long.class, "evt_id", false, "EVT_ID");
        Property Type = new Property(2, String.class, "type", false, "TYPE");
    }

    public BadgeDao(DaoConfig config) {
        super(config);
    }

    public BadgeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, BadgeDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
