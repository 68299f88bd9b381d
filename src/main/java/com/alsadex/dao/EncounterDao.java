/*
 * Maps Encounter entities to the ENCOUNTER table: one Long key, a Long evt_id, nine String columns
 * and a Boolean myCarte. GEAbstractDao binds and reads each of them through the entity getter and
 * setter named after the property.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Encounter;

public class EncounterDao extends GEAbstractDao<Encounter, Long> {

    public static final String TABLENAME = "ENCOUNTER";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The underscore inside the name is kept, so the accessors are getEvt_id and
         * setEvt_id(Long); only a leading underscore would stop the first letter from being
         * upper-cased.
         */
        Property Evt_id = new Property(1, Long.class, "evt_id", false, "EVT_ID");
        Property Company = new Property(2, String.class, "company", false, "COMPANY");
        Property Function = new Property(3, String.class, "function", false, "FUNCTION");
        Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        Property Badge = new Property(5, String.class, "badge", false, "BADGE");
        Property Mail = new Property(6, String.class, "mail", false, "MAIL");
        Property Firstname = new Property(7, String.class, "firstname", false, "FIRSTNAME");
        Property Lastname = new Property(8, String.class, "lastname", false, "LASTNAME");
        Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        Property Site = new Property(10, String.class, "site", false, "SITE");
        /**
         * bindValues stores this as INTEGER 1 or 0, and it is read back as getShort != 0. Any
         * non-zero stored value therefore gives true, and NULL gives null.
         */
        Property MyCarte = new Property(11, Boolean.class, "myCarte", false, "MY_CARTE");
    }

    public EncounterDao(DaoConfig config) {
        super(config);
    }

    public EncounterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, EncounterDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
