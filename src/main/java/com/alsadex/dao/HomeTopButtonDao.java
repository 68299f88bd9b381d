/*
 * Maps HomeTopButton entities to the HOME_TOP_BUTTON table: a Long key, a Long evt_id and four
 * String columns. GEAbstractDao stores and reads them in ordinal order through the entity's
 * accessors.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.HomeTopButton;

public class HomeTopButtonDao extends GEAbstractDao<HomeTopButton, Long> {

    public static final String TABLENAME = "HOME_TOP_BUTTON";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * evt_id keeps its underscore, giving the accessors getEvt_id and setEvt_id(Long).
         */
        Property Evt_id = new Property(1, Long.class, "evt_id", false, "EVT_ID");
        Property Module = new Property(2, String.class, "module", false, "MODULE");
        /**
         * moduleId is a TEXT column distinct from module; its accessors are getModuleId and
         * setModuleId(String).
         */
        Property ModuleId = new Property(3, String.class, "moduleId", false, "MODULE_ID");
        Property Title = new Property(4, String.class, "title", false, "TITLE");
        Property Icon = new Property(5, String.class, "icon", false, "ICON");
    }

    public HomeTopButtonDao(DaoConfig config) {
        super(config);
    }

    public HomeTopButtonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, HomeTopButtonDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
