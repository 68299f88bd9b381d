/*
 * Maps COMPONENT_FOOTER rows to ComponentFooter objects. Each footer has a text with its text and
 * background colours, a position and a redirect id under a Long key. Entities loaded or stored
 * through the DAO receive the DaoSession.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.ComponentFooter;

public class ComponentFooterDao extends GEAbstractDao<ComponentFooter, Long> {

    public static final String TABLENAME = "COMPONENT_FOOTER";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Txt = new Property(1, String.class, "txt", false, "TXT");
        Property TxtCol = new Property(2, String.class, "txtCol", false, "TXT_COL");
        Property BgCol = new Property(3, String.class, "bgCol", false, "BG_COL");
        /**
         * POSITION is a plain Integer here; unlike COMPONENT_DATA, no query in this DAO orders by
         * it.
         */
        Property Position = new Property(4, Integer.class, "position", false, "POSITION");
        Property IdRedirect = new Property(5, Long.class, "idRedirect", false, "ID_REDIRECT");
    }

    public ComponentFooterDao(DaoConfig config) {
        super(config);
    }

    public ComponentFooterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, ComponentFooterDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(ComponentFooter entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
