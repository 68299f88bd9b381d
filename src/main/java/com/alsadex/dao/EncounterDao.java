package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Encounter;

/**
 * DAO for table "ENCOUNTER".
 */
public class EncounterDao extends AbstractDao<Encounter, Long> {

    public static final String TABLENAME = "ENCOUNTER";

    /**
     * Properties of entity Encounter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Evt_id = new Property(1, Long.class, "evt_id", false, "EVT_ID");
        public final static Property Company = new Property(2, String.class, "company", false, "COMPANY");
        public final static Property Function = new Property(3, String.class, "function", false, "FUNCTION");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Badge = new Property(5, String.class, "badge", false, "BADGE");
        public final static Property Mail = new Property(6, String.class, "mail", false, "MAIL");
        public final static Property Firstname = new Property(7, String.class, "firstname", false, "FIRSTNAME");
        public final static Property Lastname = new Property(8, String.class, "lastname", false, "LASTNAME");
        public final static Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        public final static Property Site = new Property(10, String.class, "site", false, "SITE");
        public final static Property MyCarte = new Property(11, Boolean.class, "myCarte", false, "MY_CARTE");
    }

    public EncounterDao(DaoConfig config) {
        super(config);
    }

    public EncounterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ENCOUNTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVT_ID\" INTEGER ," + // 1: evt_id
                "\"COMPANY\" TEXT ," + // 2: company
                "\"FUNCTION\" TEXT ," + // 3: function
                "\"ADDRESS\" TEXT ," + // 4: address
                "\"BADGE\" TEXT ," + // 5: badge
                "\"MAIL\" TEXT ," + // 6: mail
                "\"FIRSTNAME\" TEXT ," + // 7: firstname
                "\"LASTNAME\" TEXT ," + // 8: lastname
                "\"PHONE\" TEXT ," + // 9: phone
                "\"SITE\" TEXT ," + // 10: site
                "\"MY_CARTE\" INTEGER);"); // 11: myCarte
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENCOUNTER\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Encounter entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long evt_id = entity.getEvt_id();
        if (evt_id != null) {
            stmt.bindLong(2, evt_id);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(3, company);
        }

        String function = entity.getFunction();
        if (function != null) {
            stmt.bindString(4, function);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String badge = entity.getBadge();
        if (badge != null) {
            stmt.bindString(6, badge);
        }

        String mail = entity.getMail();
        if (mail != null) {
            stmt.bindString(7, mail);
        }

        String firstname = entity.getFirstname();
        if (firstname != null) {
            stmt.bindString(8, firstname);
        }

        String lastname = entity.getLastname();
        if (lastname != null) {
            stmt.bindString(9, lastname);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }

        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(11, site);
        }

        Boolean myCarte = entity.getMyCarte();
        if (myCarte != null) {
            stmt.bindLong(12, myCarte ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Encounter readEntity(Cursor cursor, int offset) {
        Encounter entity = new Encounter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // evt_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // company
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // function
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // badge
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mail
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // firstname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lastname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // site
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // myCarte
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Encounter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEvt_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompany(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFunction(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBadge(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFirstname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSite(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMyCarte(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(Encounter entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Encounter entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
