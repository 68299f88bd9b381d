/*
 * Maps MyAgendaV4Module objects, keyed by a String in column ID, to MY_AGENDA_V4_MODULE with only
 * an id and a name; all behaviour is inherited.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.MyAgendaV4Module;

public class MyAgendaV4ModuleDao extends GEAbstractDao<MyAgendaV4Module, String> {

    public static final String TABLENAME = "MY_AGENDA_V4_MODULE";

    public interface Properties {
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public MyAgendaV4ModuleDao(DaoConfig config) {
        super(config);
    }

    public MyAgendaV4ModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes false, the same last argument as the other String-keyed DAOs here.
        createTable(db, ifNotExists, MyAgendaV4ModuleDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Uses TABLENAME, so renaming the constant also changes which table this targets.
        dropTable(db, ifExists, TABLENAME);
    }
}
