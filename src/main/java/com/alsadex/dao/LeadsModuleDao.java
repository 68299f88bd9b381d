/*
 * Maps LeadsModule entities onto LEADS_MODULE, keyed by a String stored in column ID rather than
 * the _id that most of these tables use. Besides its name, each row carries seven Long columns
 * whose names begin with Id. attachEntity runs when the base DAO attaches an entity and hands that
 * entity this DAO's session.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsModule;

public class LeadsModuleDao extends GEAbstractDao<LeadsModule, String> {

    public static final String TABLENAME = "LEADS_MODULE";

    public interface Properties {
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property IdLeadsSettings = new Property(2, Long.class, "idLeadsSettings", false, "ID_LEADS_SETTINGS");
        Property IdQRCode = new Property(3, Long.class, "idQRCode", false, "ID_QRCODE");
        Property IdScan = new Property(4, Long.class, "idScan", false, "ID_SCAN");
        Property IdLeads = new Property(5, Long.class, "idLeads", false, "ID_LEADS");
        Property IdQualifier = new Property(6, Long.class, "idQualifier", false, "ID_QUALIFIER");
        Property IdExport = new Property(7, Long.class, "idExport", false, "ID_EXPORT");
        Property IdSynchro = new Property(8, Long.class, "idSynchro", false, "ID_SYNCHRO");
    }

    public LeadsModuleDao(DaoConfig config) {
        super(config);
    }

    public LeadsModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsModuleDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * Calls the superclass first so its attach work is done, then passes on the session cast to
     * DaoSession. The two-argument constructor takes a DaoSession by its parameter type, so a
     * session supplied there passes the cast.
     */
    @Override
    protected void attachEntity(LeadsModule entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
