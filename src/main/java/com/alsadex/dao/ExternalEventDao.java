package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.ExternalEvent;

/**
 * DAO for table "EXTERNAL_EVENT".
 */
public class ExternalEventDao extends AbstractDao<ExternalEvent, Long> {

    public static final String TABLENAME = "EXTERNAL_EVENT";

    /**
     * Properties of entity ExternalEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EventId = new Property(1, Long.class, "eventId", false, "EVENT_ID");
        public final static Property IdModule = new Property(2, String.class, "idModule", false, "ID_MODULE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Timezone = new Property(5, String.class, "timezone", false, "TIMEZONE");
        public final static Property Start = new Property(6, java.util.Date.class, "start", false, "START");
        public final static Property End = new Property(7, java.util.Date.class, "end", false, "END");
        public final static Property Splash = new Property(8, String.class, "splash", false, "SPLASH");
        public final static Property AuthRequired = new Property(9, Boolean.class, "authRequired", false, "AUTH_REQUIRED");
        public final static Property AuthLoginHint = new Property(10, String.class, "authLoginHint", false, "AUTH_LOGIN_HINT");
        public final static Property AuthPasswordHint = new Property(11, String.class, "authPasswordHint", false, "AUTH_PASSWORD_HINT");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        public final static Property Plang = new Property(13, String.class, "plang", false, "PLANG");
        public final static Property Langs = new Property(14, String.class, "langs", false, "LANGS");
    }

    public ExternalEventDao(DaoConfig config) {
        super(config);
    }

    public ExternalEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXTERNAL_EVENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVENT_ID\" INTEGER ," + // 1: eventId
                "\"ID_MODULE\" TEXT ," + // 2: idModule
                "\"NAME\" TEXT ," + // 3: name
                "\"ICON\" TEXT ," + // 4: icon
                "\"TIMEZONE\" TEXT ," + // 5: timezone
                "\"START\" INTEGER ," + // 6: start
                "\"END\" INTEGER ," + // 7: end
                "\"SPLASH\" TEXT ," + // 8: splash
                "\"AUTH_REQUIRED\" INTEGER ," + // 9: authRequired
                "\"AUTH_LOGIN_HINT\" TEXT ," + // 10: authLoginHint
                "\"AUTH_PASSWORD_HINT\" TEXT ," + // 11: authPasswordHint
                "\"TYPE\" TEXT ," + // 12: type
                "\"PLANG\" TEXT ," + // 13: plang
                "\"LANGS\" TEXT);"); // 14: langs
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXTERNAL_EVENT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ExternalEvent entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindLong(2, eventId);
        }

        String idModule = entity.getIdModule();
        if (idModule != null) {
            stmt.bindString(3, idModule);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(6, timezone);
        }

        java.util.Date start = entity.getStart();
        if (start != null) {
            stmt.bindLong(7, start.getTime());
        }

        java.util.Date end = entity.getEnd();
        if (end != null) {
            stmt.bindLong(8, end.getTime());
        }

        String splash = entity.getSplash();
        if (splash != null) {
            stmt.bindString(9, splash);
        }

        Boolean authRequired = entity.getAuthRequired();
        if (authRequired != null) {
            stmt.bindLong(10, authRequired ? 1L: 0L);
        }

        String authLoginHint = entity.getAuthLoginHint();
        if (authLoginHint != null) {
            stmt.bindString(11, authLoginHint);
        }

        String authPasswordHint = entity.getAuthPasswordHint();
        if (authPasswordHint != null) {
            stmt.bindString(12, authPasswordHint);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }

        String plang = entity.getPlang();
        if (plang != null) {
            stmt.bindString(14, plang);
        }

        String langs = entity.getLangs();
        if (langs != null) {
            stmt.bindString(15, langs);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExternalEvent readEntity(Cursor cursor, int offset) {
        ExternalEvent entity = new ExternalEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // eventId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idModule
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // timezone
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // start
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // end
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // splash
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // authRequired
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // authLoginHint
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // authPasswordHint
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // plang
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // langs
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExternalEvent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdModule(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimezone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStart(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setEnd(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setSplash(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthRequired(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setAuthLoginHint(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuthPasswordHint(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPlang(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLangs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(ExternalEvent entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExternalEvent entity) {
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
