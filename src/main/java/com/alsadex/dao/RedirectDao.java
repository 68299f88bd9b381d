package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Redirect;

/**
 * DAO for table "REDIRECT".
 */
public class RedirectDao extends AbstractDao<Redirect, Long> {

    public static final String TABLENAME = "REDIRECT";

    /**
     * Properties of entity Redirect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property From = new Property(2, Integer.class, "from", false, "FROM");
        public final static Property ModuleType = new Property(3, Integer.class, "moduleType", false, "MODULE_TYPE");
        public final static Property ModuleId = new Property(4, String.class, "moduleId", false, "MODULE_ID");
        public final static Property IdElem = new Property(5, String.class, "idElem", false, "ID_ELEM");
        public final static Property ParentCategoryId = new Property(6, String.class, "parentCategoryId", false, "PARENT_CATEGORY_ID");
        public final static Property IsStartup = new Property(7, Boolean.class, "isStartup", false, "IS_STARTUP");
        public final static Property IdTopBarItem = new Property(8, Long.class, "idTopBarItem", false, "ID_TOP_BAR_ITEM");
        public final static Property IdBottomNavigationItem = new Property(9, Long.class, "idBottomNavigationItem", false, "ID_BOTTOM_NAVIGATION_ITEM");
    }

    public RedirectDao(DaoConfig config) {
        super(config);
    }

    public RedirectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REDIRECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER ," + // 1: type
                "\"FROM\" INTEGER ," + // 2: from
                "\"MODULE_TYPE\" INTEGER ," + // 3: moduleType
                "\"MODULE_ID\" TEXT ," + // 4: moduleId
                "\"ID_ELEM\" TEXT ," + // 5: idElem
                "\"PARENT_CATEGORY_ID\" TEXT ," + // 6: parentCategoryId
                "\"IS_STARTUP\" INTEGER ," + // 7: isStartup
                "\"ID_TOP_BAR_ITEM\" INTEGER ," + // 8: idTopBarItem
                "\"ID_BOTTOM_NAVIGATION_ITEM\" INTEGER);"); // 9: idBottomNavigationItem
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REDIRECT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Redirect entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }

        Integer from = entity.getFrom();
        if (from != null) {
            stmt.bindLong(3, from);
        }

        Integer moduleType = entity.getModuleType();
        if (moduleType != null) {
            stmt.bindLong(4, moduleType);
        }

        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(5, moduleId);
        }

        String idElem = entity.getIdElem();
        if (idElem != null) {
            stmt.bindString(6, idElem);
        }

        String parentCategoryId = entity.getParentCategoryId();
        if (parentCategoryId != null) {
            stmt.bindString(7, parentCategoryId);
        }

        Boolean isStartup = entity.getIsStartup();
        if (isStartup != null) {
            stmt.bindLong(8, isStartup ? 1L: 0L);
        }

        Long idTopBarItem = entity.getIdTopBarItem();
        if (idTopBarItem != null) {
            stmt.bindLong(9, idTopBarItem);
        }

        Long idBottomNavigationItem = entity.getIdBottomNavigationItem();
        if (idBottomNavigationItem != null) {
            stmt.bindLong(10, idBottomNavigationItem);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Redirect readEntity(Cursor cursor, int offset) {
        Redirect entity = new Redirect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // from
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // moduleType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // moduleId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // idElem
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parentCategoryId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isStartup
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // idTopBarItem
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // idBottomNavigationItem
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Redirect entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFrom(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setModuleType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setModuleId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdElem(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentCategoryId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsStartup(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIdTopBarItem(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setIdBottomNavigationItem(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    @Override
    protected Long updateKeyAfterInsert(Redirect entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Redirect entity) {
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
