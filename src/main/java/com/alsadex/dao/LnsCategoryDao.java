/*
 * Maps LnsCategory entities onto LNS_CATEGORY, keyed by a String in column ID. Each row holds
 * String module and parent ids, a name, type, display mode, icon, color and background image, plus
 * Integer PRIO and COUNT. createTable and dropTable forward to the inherited GEAbstractDao
 * helpers.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsCategory;

public class LnsCategoryDao extends GEAbstractDao<LnsCategory, String> {

    public static final String TABLENAME = "LNS_CATEGORY";

    public interface Properties {
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        /**
         * ID_PARENT and ID_MODULE are Strings, the same type as the key ID; this DAO defines no
         * query or check on them.
         */
        Property IdParent = new Property(2, String.class, "idParent", false, "ID_PARENT");
        Property Name = new Property(3, String.class, "name", false, "NAME");
        Property Type = new Property(4, String.class, "type", false, "TYPE");
        /**
         * PRIO and COUNT map to Integer, so the entity values may be null; sorting by priority
         * goes through this constant.
         */
        Property Prio = new Property(5, Integer.class, "prio", false, "PRIO");
        Property Display = new Property(6, String.class, "display", false, "DISPLAY");
        Property Count = new Property(7, Integer.class, "count", false, "COUNT");
        Property Icon = new Property(8, String.class, "icon", false, "ICON");
        Property Color = new Property(9, String.class, "color", false, "COLOR");
        Property BgImg = new Property(10, String.class, "bgImg", false, "BG_IMG");
    }

    public LnsCategoryDao(DaoConfig config) {
        super(config);
    }

    public LnsCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LnsCategoryDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
