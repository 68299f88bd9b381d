/*
 * Maps AUTHENT_REGISTRATION rows to AuthentRegistration objects. Each row keeps a CGU label, URL
 * and text under a Long key, and the static helpers create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthentRegistration;

public class AuthentRegistrationDao extends GEAbstractDao<AuthentRegistration, Long> {

    public static final String TABLENAME = "AUTHENT_REGISTRATION";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three CGU columns are separate strings, and nothing here requires any of them to be
         * present.
         */
        Property CguLabel = new Property(1, String.class, "cguLabel", false, "CGU_LABEL");
        Property CguUrl = new Property(2, String.class, "cguUrl", false, "CGU_URL");
        Property CguText = new Property(3, String.class, "cguText", false, "CGU_TEXT");
    }

    public AuthentRegistrationDao(DaoConfig config) {
        super(config);
    }

    public AuthentRegistrationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthentRegistrationDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
