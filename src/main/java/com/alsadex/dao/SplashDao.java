/*
 * Maps Splash objects, keyed by a Long, to SPLASH, each row holding an eventId, an image string
 * and an Integer duration; everything else comes from GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Splash;

public class SplashDao extends GEAbstractDao<Splash, Long> {

    public static final String TABLENAME = "SPLASH";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property EventId = new Property(1, Long.class, "eventId", false, "EVENT_ID");
        Property Image = new Property(2, String.class, "image", false, "IMAGE");
        /**
         * Duration carries no unit in this DAO; it is only an Integer column.
         */
        Property Duration = new Property(3, Integer.class, "duration", false, "DURATION");
    }

    public SplashDao(DaoConfig config) {
        super(config);
    }

    public SplashDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes true as the helper's last argument.
        createTable(db, ifNotExists, SplashDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
