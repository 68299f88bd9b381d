package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.TopBarItem;

/**
 * DAO for table "TOP_BAR_ITEM".
 */
public class TopBarItemDao extends AbstractDao<TopBarItem, Long> {

    public static final String TABLENAME = "TOP_BAR_ITEM";

    /**
     * Properties of entity TopBarItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdTopBar = new Property(1, Long.class, "idTopBar", false, "ID_TOP_BAR");
        public final static Property IdRedirect = new Property(2, Long.class, "idRedirect", false, "ID_REDIRECT");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
    }

    private DaoSession daoSession;

    public TopBarItemDao(DaoConfig config) {
        super(config);
    }

    public TopBarItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_BAR_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_TOP_BAR\" INTEGER ," + // 1: idTopBar
                "\"ID_REDIRECT\" INTEGER ," + // 2: idRedirect
                "\"TYPE\" INTEGER ," + // 3: type
                "\"ICON\" TEXT ," + // 4: icon
                "\"TITLE\" TEXT);"); // 5: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_BAR_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TopBarItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idTopBar = entity.getIdTopBar();
        if (idTopBar != null) {
            stmt.bindLong(2, idTopBar);
        }

        Long idRedirect = entity.getIdRedirect();
        if (idRedirect != null) {
            stmt.bindLong(3, idRedirect);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
    }

    @Override
    protected void attachEntity(TopBarItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TopBarItem readEntity(Cursor cursor, int offset) {
        TopBarItem entity = new TopBarItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idTopBar
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // idRedirect
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopBarItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdTopBar(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdRedirect(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(TopBarItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopBarItem entity) {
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
