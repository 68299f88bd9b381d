/*
 * Maps DesignListCat entities to the DESIGN_LIST_CAT table: a Long key, twelve String columns and
 * one Integer column. GEAbstractDao derives the table SQL from Properties and moves each value
 * between a row and the entity through the matching getter and setter.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.DesignListCat;

public class DesignListCatDao extends GEAbstractDao<DesignListCat, Long> {

    public static final String TABLENAME = "DESIGN_LIST_CAT";

    public interface Properties {
        /**
         * Ordinals must run from 0 to 13 without gaps. createTable closes the statement after
         * ordinal 13, the property count minus one, and readEntity reads column offset + i into
         * the setter stored at index i.
         */
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        Property BgOddCol = new Property(2, String.class, "bgOddCol", false, "BG_ODD_COL");
        Property BgEvenCol = new Property(3, String.class, "bgEvenCol", false, "BG_EVEN_COL");
        Property TlOddCol = new Property(4, String.class, "tlOddCol", false, "TL_ODD_COL");
        Property TlEvenCol = new Property(5, String.class, "tlEvenCol", false, "TL_EVEN_COL");
        Property CtBgOddCol = new Property(6, String.class, "ctBgOddCol", false, "CT_BG_ODD_COL");
        Property CtBgEvCol = new Property(7, String.class, "ctBgEvCol", false, "CT_BG_EV_COL");
        Property CtTxtOdCol = new Property(8, String.class, "ctTxtOdCol", false, "CT_TXT_OD_COL");
        Property CtTxtEvCol = new Property(9, String.class, "ctTxtEvCol", false, "CT_TXT_EV_COL");
        Property FavICol = new Property(10, String.class, "favICol", false, "FAV_ICOL");
        Property FavBgCol = new Property(11, String.class, "favBgCol", false, "FAV_BG_COL");
        /**
         * This is the only Integer column here, so it is created as INTEGER and read with getInt,
         * while the String columns become TEXT.
         */
        Property MlTitle = new Property(12, Integer.class, "mlTitle", false, "ML_TITLE");
        Property BgPlaceholder = new Property(13, String.class, "bgPlaceholder", false, "BG_PLACEHOLDER");
    }

    public DesignListCatDao(DaoConfig config) {
        super(config);
    }

    public DesignListCatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, _id becomes INTEGER PRIMARY KEY AUTOINCREMENT, and an insert writes the new
        // row id back into the entity through setId.
        createTable(db, ifNotExists, DesignListCatDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
