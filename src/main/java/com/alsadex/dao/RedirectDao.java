/*
 * Maps Redirect objects, keyed by a Long, to REDIRECT; each row holds integer codes, string ids
 * for module, element and parent category, a startup flag and two Long item ids. GEAbstractDao
 * supplies all persistence.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Redirect;

public class RedirectDao extends GEAbstractDao<Redirect, Long> {

    public static final String TABLENAME = "REDIRECT";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        Property From = new Property(2, Integer.class, "from", false, "FROM");
        Property ModuleType = new Property(3, Integer.class, "moduleType", false, "MODULE_TYPE");
        Property ModuleId = new Property(4, String.class, "moduleId", false, "MODULE_ID");
        Property IdElem = new Property(5, String.class, "idElem", false, "ID_ELEM");
        Property ParentCategoryId = new Property(6, String.class, "parentCategoryId", false, "PARENT_CATEGORY_ID");
        /**
         * IsStartup is a Boolean object, so the property type allows null besides true and false.
         */
        Property IsStartup = new Property(7, Boolean.class, "isStartup", false, "IS_STARTUP");
        /**
         * IdTopBarItem and IdBottomNavigationItem are Longs; TopBarItemDao's key is also a Long.
         */
        Property IdTopBarItem = new Property(8, Long.class, "idTopBarItem", false, "ID_TOP_BAR_ITEM");
        Property IdBottomNavigationItem = new Property(9, Long.class, "idBottomNavigationItem", false, "ID_BOTTOM_NAVIGATION_ITEM");
    }

    public RedirectDao(DaoConfig config) {
        super(config);
    }

    public RedirectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes true as the helper's last argument.
        createTable(db, ifNotExists, RedirectDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
