/*
 * Maps LeadsQRCode entities onto LEADS_QRCODE, keyed by a Long in _id. Rows carry String columns
 * for type, format, content and encoding settings, plus two Integer flag columns. attachEntity
 * gives each entity loaded or inserted through this DAO its DaoSession, after the base class
 * attaches it.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsQRCode;

public class LeadsQRCodeDao extends GEAbstractDao<LeadsQRCode, Long> {

    public static final String TABLENAME = "LEADS_QRCODE";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Type = new Property(1, String.class, "type", false, "TYPE");
        Property Format = new Property(2, String.class, "format", false, "FORMAT");
        Property EncryptName = new Property(3, String.class, "encryptName", false, "ENCRYPT_NAME");
        Property Validity = new Property(4, String.class, "validity", false, "VALIDITY");
        /**
         * VALIDITY_FLAGS and CONTENT_FLAGS are Integer columns, and this class reads no bits from
         * them; any meaning of their values is handled outside this DAO.
         */
        Property ValidityFlags = new Property(5, Integer.class, "validityFlags", false, "VALIDITY_FLAGS");
        Property Content = new Property(6, String.class, "content", false, "CONTENT");
        Property ContentFlags = new Property(7, Integer.class, "contentFlags", false, "CONTENT_FLAGS");
        Property HasLandingPage = new Property(8, Boolean.class, "hasLandingPage", false, "HAS_LANDING_PAGE");
        Property Encode = new Property(9, String.class, "encode", false, "ENCODE");
        Property Separator = new Property(10, String.class, "separator", false, "SEPARATOR");
    }

    public LeadsQRCodeDao(DaoConfig config) {
        super(config);
    }

    public LeadsQRCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsQRCodeDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(LeadsQRCode entity) {
        super.attachEntity(entity);
        // The cast succeeds when session is a DaoSession or null. A session of any other
        // AbstractDaoSession subclass throws ClassCastException here.
        entity.__setDaoSession((DaoSession) session);
    }
}
