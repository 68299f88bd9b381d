/*
 * Maps LnsEntity entities onto LNS_ENTITY, keyed by a String in column ID. Rows carry paired names
 * and descriptions, a module id, icon, a Boolean profile flag, start and end dates and a String of
 * markers. attachEntity gives each entity this DAO's DaoSession after the base class attaches it,
 * and the static methods forward table creation and removal.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsEntity;

public class LnsEntityDao extends GEAbstractDao<LnsEntity, String> {

    public static final String TABLENAME = "LNS_ENTITY";

    public interface Properties {
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        Property Name = new Property(2, String.class, "name", false, "NAME");
        Property Name2 = new Property(3, String.class, "name2", false, "NAME2");
        Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        Property Description2 = new Property(5, String.class, "description2", false, "DESCRIPTION2");
        Property Unik = new Property(6, String.class, "unik", false, "UNIK");
        Property Icon = new Property(7, String.class, "icon", false, "ICON");
        Property Ismyprofile = new Property(8, Boolean.class, "ismyprofile", false, "ISMYPROFILE");
        /**
         * START_DATE and END_DATE use java.util.Date; converting them for storage is left to the
         * inherited code.
         */
        Property StartDate = new Property(9, java.util.Date.class, "startDate", false, "START_DATE");
        Property EndDate = new Property(10, java.util.Date.class, "endDate", false, "END_DATE");
        Property StringMarkers = new Property(11, String.class, "stringMarkers", false, "STRING_MARKERS");
    }

    public LnsEntityDao(DaoConfig config) {
        super(config);
    }

    public LnsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LnsEntityDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * After the base attach, hands the entity the DaoSession so the entity can reach it later; the
     * cast requires the session to be a DaoSession or null.
     */
    @Override
    protected void attachEntity(LnsEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
