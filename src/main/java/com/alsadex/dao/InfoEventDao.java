package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.InfoEvent;

/**
 * DAO for table "INFO_EVENT".
 */
public class InfoEventDao extends AbstractDao<InfoEvent, Long> {

    public static final String TABLENAME = "INFO_EVENT";

    /**
     * Properties of entity InfoEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Timezone = new Property(3, String.class, "timezone", false, "TIMEZONE");
        public final static Property Start = new Property(4, java.util.Date.class, "start", false, "START");
        public final static Property End = new Property(5, java.util.Date.class, "end", false, "END");
        public final static Property Splash = new Property(6, String.class, "splash", false, "SPLASH");
        public final static Property AuthRequired = new Property(7, Boolean.class, "authRequired", false, "AUTH_REQUIRED");
        public final static Property AuthLoginHint = new Property(8, String.class, "authLoginHint", false, "AUTH_LOGIN_HINT");
        public final static Property AuthPasswordHint = new Property(9, String.class, "authPasswordHint", false, "AUTH_PASSWORD_HINT");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Plang = new Property(11, String.class, "plang", false, "PLANG");
        public final static Property Langs = new Property(12, String.class, "langs", false, "LANGS");
        public final static Property IsEventV6 = new Property(13, Boolean.class, "isEventV6", false, "IS_EVENT_V6");
        public final static Property Venue = new Property(14, String.class, "venue", false, "VENUE");
        public final static Property PlacesScreen = new Property(15, String.class, "placesScreen", false, "PLACES_SCREEN");
    }

    public InfoEventDao(DaoConfig config) {
        super(config);
    }

    public InfoEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_EVENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"ICON\" TEXT ," + // 2: icon
                "\"TIMEZONE\" TEXT ," + // 3: timezone
                "\"START\" INTEGER ," + // 4: start
                "\"END\" INTEGER ," + // 5: end
                "\"SPLASH\" TEXT ," + // 6: splash
                "\"AUTH_REQUIRED\" INTEGER ," + // 7: authRequired
                "\"AUTH_LOGIN_HINT\" TEXT ," + // 8: authLoginHint
                "\"AUTH_PASSWORD_HINT\" TEXT ," + // 9: authPasswordHint
                "\"TYPE\" TEXT ," + // 10: type
                "\"PLANG\" TEXT ," + // 11: plang
                "\"LANGS\" TEXT ," + // 12: langs
                "\"IS_EVENT_V6\" INTEGER ," + // 13: isEventV6
                "\"VENUE\" TEXT ," + // 14: venue
                "\"PLACES_SCREEN\" TEXT);"); // 15: placesScreen
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_EVENT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, InfoEvent entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(4, timezone);
        }

        java.util.Date start = entity.getStart();
        if (start != null) {
            stmt.bindLong(5, start.getTime());
        }

        java.util.Date end = entity.getEnd();
        if (end != null) {
            stmt.bindLong(6, end.getTime());
        }

        String splash = entity.getSplash();
        if (splash != null) {
            stmt.bindString(7, splash);
        }

        Boolean authRequired = entity.getAuthRequired();
        if (authRequired != null) {
            stmt.bindLong(8, authRequired ? 1L: 0L);
        }

        String authLoginHint = entity.getAuthLoginHint();
        if (authLoginHint != null) {
            stmt.bindString(9, authLoginHint);
        }

        String authPasswordHint = entity.getAuthPasswordHint();
        if (authPasswordHint != null) {
            stmt.bindString(10, authPasswordHint);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }

        String plang = entity.getPlang();
        if (plang != null) {
            stmt.bindString(12, plang);
        }

        String langs = entity.getLangs();
        if (langs != null) {
            stmt.bindString(13, langs);
        }

        Boolean isEventV6 = entity.getIsEventV6();
        if (isEventV6 != null) {
            stmt.bindLong(14, isEventV6 ? 1L: 0L);
        }

        String venue = entity.getVenue();
        if (venue != null) {
            stmt.bindString(15, venue);
        }

        String placesScreen = entity.getPlacesScreen();
        if (placesScreen != null) {
            stmt.bindString(16, placesScreen);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InfoEvent readEntity(Cursor cursor, int offset) {
        InfoEvent entity = new InfoEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timezone
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // start
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // end
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // splash
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // authRequired
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // authLoginHint
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // authPasswordHint
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // plang
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // langs
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isEventV6
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // venue
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // placesScreen
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfoEvent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimezone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setEnd(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setSplash(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAuthRequired(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setAuthLoginHint(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthPasswordHint(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPlang(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLangs(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsEventV6(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setVenue(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPlacesScreen(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected Long updateKeyAfterInsert(InfoEvent entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InfoEvent entity) {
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
