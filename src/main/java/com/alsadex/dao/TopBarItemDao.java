/*
 * Maps TopBarItem objects, keyed by a Long, to TOP_BAR_ITEM, storing Long links, an Integer type
 * and several icon, title and colour strings per row. Persistence comes from GEAbstractDao, and
 * its attachEntity override hands each attached entity the DaoSession.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.TopBarItem;

public class TopBarItemDao extends GEAbstractDao<TopBarItem, Long> {

    public static final String TABLENAME = "TOP_BAR_ITEM";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * IdTopBar and IdRedirect are Longs, the key type of TopBarDao and RedirectDao.
         */
        Property IdTopBar = new Property(1, Long.class, "idTopBar", false, "ID_TOP_BAR");
        Property IdRedirect = new Property(2, Long.class, "idRedirect", false, "ID_REDIRECT");
        Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        Property Icon = new Property(4, String.class, "icon", false, "ICON");
        Property Title = new Property(5, String.class, "title", false, "TITLE");
        /**
         * The colour properties are plain Strings; this DAO enforces no colour format.
         */
        Property TextColor = new Property(6, String.class, "textColor", false, "TEXT_COLOR");
        Property BackgroundColor = new Property(7, String.class, "backgroundColor", false, "BACKGROUND_COLOR");
        Property BackgroundSelectColor = new Property(8, String.class, "backgroundSelectColor", false, "BACKGROUND_SELECT_COLOR");
        Property IconSelect = new Property(9, String.class, "iconSelect", false, "ICON_SELECT");
    }

    public TopBarItemDao(DaoConfig config) {
        super(config);
    }

    public TopBarItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TopBarItemDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * Base attach runs first, then the entity receives this DAO's session cast to DaoSession; this
     * DAO defines no relation query of its own.
     */
    @Override
    protected void attachEntity(TopBarItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
