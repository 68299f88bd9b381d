/*
 * Maps LnsModule objects, keyed by a String, to LNS_MODULE via GEAbstractDao, and passes the
 * DaoSession into each entity after the base class attaches it.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsModule;

public class LnsModuleDao extends GEAbstractDao<LnsModule, String> {

    public static final String TABLENAME = "LNS_MODULE";

    public interface Properties {
        /**
         * The String key lives in column ID; IdSettings is a Long, the type of LnsSettingsDao's
         * key.
         */
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property Type = new Property(2, String.class, "type", false, "TYPE");
        Property Display = new Property(3, String.class, "display", false, "DISPLAY");
        Property IdSettings = new Property(4, Long.class, "idSettings", false, "ID_SETTINGS");
    }

    public LnsModuleDao(DaoConfig config) {
        super(config);
    }

    public LnsModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Like the other String-keyed DAOs here, it passes false as the helper's last argument.
        createTable(db, ifNotExists, LnsModuleDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(LnsModule entity) {
        // Base attach runs first, then the entity receives this DAO's session cast to DaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
