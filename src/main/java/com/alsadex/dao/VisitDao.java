/*
 * Maps Visit objects to the VISIT table with a String primary key. The eight columns are described
 * as greenDAO Property entries, and reading, writing and table creation are left to the
 * GEAbstractDao base.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Visit;

public class VisitDao extends GEAbstractDao<Visit, String> {

    public static final String TABLENAME = "VISIT";

    /**
     * Ordinals 0 to 7 fix each column's position, and only Id has the primary-key flag, matching
     * the String key type of the base class.
     */
    public interface Properties {
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property ReportEnabled = new Property(2, Boolean.class, "reportEnabled", false, "REPORT_ENABLED");
        Property CheckboxChecked = new Property(3, Boolean.class, "checkboxChecked", false, "CHECKBOX_CHECKED");
        Property CheckboxText = new Property(4, String.class, "checkboxText", false, "CHECKBOX_TEXT");
        Property LegalMentionsText = new Property(5, String.class, "legalMentionsText", false, "LEGAL_MENTIONS_TEXT");
        Property LegalMentionsEnabled = new Property(6, Boolean.class, "legalMentionsEnabled", false, "LEGAL_MENTIONS_ENABLED");
        Property IsConnected = new Property(7, Boolean.class, "isConnected", false, "IS_CONNECTED");
    }

    public VisitDao(DaoConfig config) {
        super(config);
    }

    public VisitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * No SQL is written here: the base helper gets this class and the ifNotExists flag.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, VisitDao.class, false);
    }

    /**
     * Drops by the TABLENAME constant alone and passes ifExists on unchanged.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
