/*
 * Maps Partner objects, keyed by a Long, to PARTNER, storing an evt_id plus name, image and url
 * strings; storage and queries come from GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Partner;

public class PartnerDao extends GEAbstractDao<Partner, Long> {

    public static final String TABLENAME = "PARTNER";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Evt_id keeps its underscore in the Java property name evt_id, so query code must refer
         * to Properties.Evt_id.
         */
        Property Evt_id = new Property(1, Long.class, "evt_id", false, "EVT_ID");
        Property Name = new Property(2, String.class, "name", false, "NAME");
        Property Image = new Property(3, String.class, "image", false, "IMAGE");
        Property Url = new Property(4, String.class, "url", false, "URL");
    }

    public PartnerDao(DaoConfig config) {
        super(config);
    }

    public PartnerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The flag passed is true, as for the Long-keyed DAOs here apart from LnsSectionDao.
        createTable(db, ifNotExists, PartnerDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
