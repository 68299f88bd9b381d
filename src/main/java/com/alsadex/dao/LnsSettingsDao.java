/*
 * Maps LnsSettings objects, keyed by a Long, to the two-column LNS_SETTINGS table through
 * GEAbstractDao, adding no behaviour of its own.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsSettings;

public class LnsSettingsDao extends GEAbstractDao<LnsSettings, Long> {

    public static final String TABLENAME = "LNS_SETTINGS";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * FilterOperator is stored as free text; nothing in this DAO limits its values.
         */
        Property FilterOperator = new Property(1, String.class, "filterOperator", false, "FILTER_OPERATOR");
    }

    public LnsSettingsDao(DaoConfig config) {
        super(config);
    }

    public LnsSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes true as the helper's last argument, as the Long-keyed DAOs here do apart from
        // LnsSectionDao.
        createTable(db, ifNotExists, LnsSettingsDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
