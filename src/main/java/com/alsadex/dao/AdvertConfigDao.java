/*
 * Maps ADVERT_CONFIG rows to AdvertConfig objects through greenDAO. Each row holds a module name,
 * a module id, a location, an image and a URL under a Long key, and the static helpers create or
 * drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AdvertConfig;

public class AdvertConfigDao extends GEAbstractDao<AdvertConfig, Long> {

    public static final String TABLENAME = "ADVERT_CONFIG";

    /**
     * Property positions 0 to 5 must match the column order, because greenDAO reads and binds
     * columns by that index.
     */
    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Module = new Property(1, String.class, "module", false, "MODULE");
        Property ModuleId = new Property(2, String.class, "moduleId", false, "MODULE_ID");
        Property Loc = new Property(3, String.class, "loc", false, "LOC");
        Property Image = new Property(4, String.class, "image", false, "IMAGE");
        Property Url = new Property(5, String.class, "url", false, "URL");
    }

    public AdvertConfigDao(DaoConfig config) {
        super(config);
    }

    public AdvertConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AdvertConfigDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
