/*
 * Maps SocialCompleteItem objects, keyed by a Long, to SOCIAL_COMPLETE_ITEM, a table of type and
 * label strings; GEAbstractDao supplies every operation.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.SocialCompleteItem;

public class SocialCompleteItemDao extends GEAbstractDao<SocialCompleteItem, Long> {

    public static final String TABLENAME = "SOCIAL_COMPLETE_ITEM";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type is stored as text here, unlike the Integer type columns of RedirectDao and
         * TopBarItemDao.
         */
        Property Type = new Property(1, String.class, "type", false, "TYPE");
        Property Label = new Property(2, String.class, "label", false, "LABEL");
    }

    public SocialCompleteItemDao(DaoConfig config) {
        super(config);
    }

    public SocialCompleteItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Same call shape as the other Long-keyed DAOs that pass true.
        createTable(db, ifNotExists, SocialCompleteItemDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
