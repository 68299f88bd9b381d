/*
 * Maps BOTTOM_NAVIGATION_ITEM rows to BottomNavigationItem objects. Each row carries two names
 * with Integer display settings, normal and selected icons, and text, background and border
 * colours with their selected variants. It also holds a border thickness, lock and child flags,
 * and a redirect id. Entities read or stored through the DAO receive the DaoSession, so they can
 * reach other DAOs from it.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.BottomNavigationItem;

public class BottomNavigationItemDao extends GEAbstractDao<BottomNavigationItem, Long> {

    public static final String TABLENAME = "BOTTOM_NAVIGATION_ITEM";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property Name2 = new Property(2, String.class, "name2", false, "NAME2");
        /**
         * DisplayName and DisplayName2 are Integers rather than Booleans, so they can hold more
         * than two values as well as null.
         */
        Property DisplayName = new Property(3, Integer.class, "displayName", false, "DISPLAY_NAME");
        Property DisplayName2 = new Property(4, Integer.class, "displayName2", false, "DISPLAY_NAME2");
        Property Icon = new Property(5, String.class, "icon", false, "ICON");
        Property IconSelect = new Property(6, String.class, "iconSelect", false, "ICON_SELECT");
        Property TextColor = new Property(7, String.class, "textColor", false, "TEXT_COLOR");
        Property TextSelectColor = new Property(8, String.class, "textSelectColor", false, "TEXT_SELECT_COLOR");
        Property BackgroundColor = new Property(9, String.class, "backgroundColor", false, "BACKGROUND_COLOR");
        Property BackgroundSelectColor = new Property(10, String.class, "backgroundSelectColor", false, "BACKGROUND_SELECT_COLOR");
        Property BorderColor = new Property(11, String.class, "borderColor", false, "BORDER_COLOR");
        /**
         * BorderThickness is kept as text, unlike the Integer columns, so whoever reads it must
         * parse it.
         */
        Property BorderThickness = new Property(12, String.class, "borderThickness", false, "BORDER_THICKNESS");
        Property BorderSelectColor = new Property(13, String.class, "borderSelectColor", false, "BORDER_SELECT_COLOR");
        /**
         * The three flags are boxed Booleans and may be null in a row.
         */
        Property IsLocked = new Property(14, Boolean.class, "isLocked", false, "IS_LOCKED");
        Property IsChild = new Property(15, Boolean.class, "isChild", false, "IS_CHILD");
        Property HasChildren = new Property(16, Boolean.class, "hasChildren", false, "HAS_CHILDREN");
        /**
         * IdRedirect is a plain Long column; no query in this DAO follows it.
         */
        Property IdRedirect = new Property(17, Long.class, "idRedirect", false, "ID_REDIRECT");
    }

    public BottomNavigationItemDao(DaoConfig config) {
        super(config);
    }

    public BottomNavigationItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, BottomNavigationItemDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(BottomNavigationItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
