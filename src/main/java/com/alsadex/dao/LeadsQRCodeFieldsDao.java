/*
 * Maps LeadsQRCodeFields rows onto LEADS_QRCODE_FIELDS; each row points to a QR code through the
 * Long ID_QRCODE column and carries a display order and Boolean display, edit and in-code flags.
 * Besides the forwarding createTable and dropTable, it keeps one lazily built query that lists the
 * field rows of a given QR code. That single Query is shared across threads, and each call binds
 * the id on a per-thread copy.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.LeadsQRCodeFields;

public class LeadsQRCodeFieldsDao extends GEAbstractDao<LeadsQRCodeFields, Long> {

    public static final String TABLENAME = "LEADS_QRCODE_FIELDS";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property IdQRCode = new Property(1, Long.class, "idQRCode", false, "ID_QRCODE");
        Property Type = new Property(2, String.class, "type", false, "TYPE");
        Property List_id = new Property(3, String.class, "list_id", false, "LIST_ID");
        Property Label = new Property(4, String.class, "label", false, "LABEL");
        Property OrderDisplay = new Property(5, Integer.class, "orderDisplay", false, "ORDER_DISPLAY");
        Property IsDisplayed = new Property(6, Boolean.class, "isDisplayed", false, "IS_DISPLAYED");
        Property IsEditable = new Property(7, Boolean.class, "isEditable", false, "IS_EDITABLE");
        Property IsInQrcode = new Property(8, Boolean.class, "isInQrcode", false, "IS_IN_QRCODE");
    }

    /**
     * Built on first use and then reused for every later call.
     */
    private Query<LeadsQRCodeFields> leadsQRCode_LeadsQRCodeFieldsListQuery;

    public LeadsQRCodeFieldsDao(DaoConfig config) {
        super(config);
    }

    public LeadsQRCodeFieldsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsQRCodeFieldsDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /** Internal query to resolve the "leadsQRCodeFieldsList" to-many relationship of LeadsQRCode. */
    public List<LeadsQRCodeFields> _queryLeadsQRCode_LeadsQRCodeFieldsList(Long idQRCode) {
        // Locking on this keeps two threads from both seeing null and each building the query.
        synchronized (this) {
            if (leadsQRCode_LeadsQRCodeFieldsListQuery == null) {
                QueryBuilder<LeadsQRCodeFields> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder; the real id is bound later as parameter 0,
                // the only where-value.
                queryBuilder.where(Properties.IdQRCode.eq(null));
                leadsQRCode_LeadsQRCodeFieldsListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // cannot disturb a call running on another thread. For example, idQRCode 7 lists every row
        // whose ID_QRCODE is 7.
        Query<LeadsQRCodeFields> query = leadsQRCode_LeadsQRCodeFieldsListQuery.forCurrentThread();
        query.setParameter(0, idQRCode);
        return query.list();
    }
}
