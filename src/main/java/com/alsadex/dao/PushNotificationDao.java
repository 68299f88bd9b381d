/*
 * Maps PushNotification objects, keyed by a String id in column ID, to PUSH_NOTIFICATION. Each row
 * holds a status, several texts, a Date and a push code. All persistence comes from GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.PushNotification;

public class PushNotificationDao extends GEAbstractDao<PushNotification, String> {

    public static final String TABLENAME = "PUSH_NOTIFICATION";

    public interface Properties {
        /**
         * The key is a String in column ID rather than a Long in _id.
         */
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Status = new Property(1, Integer.class, "status", false, "STATUS");
        Property Target = new Property(2, String.class, "target", false, "TARGET");
        Property Module = new Property(3, String.class, "module", false, "MODULE");
        Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        Property Submodule = new Property(5, String.class, "submodule", false, "SUBMODULE");
        /**
         * Date is a java.util.Date property; how it is written to the column is left to the
         * inherited code.
         */
        Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
        Property Title = new Property(7, String.class, "title", false, "TITLE");
        /**
         * Status and PushCode are Integers, so the property types allow null.
         */
        Property PushCode = new Property(8, Integer.class, "pushCode", false, "PUSH_CODE");
    }

    public PushNotificationDao(DaoConfig config) {
        super(config);
    }

    public PushNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, PushNotificationDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
