/*
 * Maps Design entities to the DESIGN table. Properties lists each column with its ordinal, Java
 * type, bean property and column name. GEAbstractDao turns that list into the CREATE TABLE
 * statement and into the getter and setter calls that bind and read a row.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Design;

public class DesignDao extends GEAbstractDao<Design, Long> {

    public static final String TABLENAME = "DESIGN";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Bean property mod_id is reached as getMod_id and setMod_id(Integer), because only the
         * first letter is upper-cased. The Integer type makes the column INTEGER.
         */
        Property Mod_id = new Property(1, Integer.class, "mod_id", false, "MOD_ID");
        Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        Property HbgColor = new Property(3, String.class, "hbgColor", false, "HBG_COLOR");
        Property HtxtColor = new Property(4, String.class, "htxtColor", false, "HTXT_COLOR");
    }

    public DesignDao(DaoConfig config) {
        super(config);
    }

    public DesignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, DesignDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
