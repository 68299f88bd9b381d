package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsCategory;

/**
 * DAO for table "LNS_CATEGORY".
 */
public class LnsCategoryDao extends AbstractDao<LnsCategory, String> {

    public static final String TABLENAME = "LNS_CATEGORY";

    /**
     * Properties of entity LnsCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        public final static Property IdParent = new Property(2, String.class, "idParent", false, "ID_PARENT");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Prio = new Property(5, Integer.class, "prio", false, "PRIO");
        public final static Property Display = new Property(6, String.class, "display", false, "DISPLAY");
        public final static Property Count = new Property(7, Integer.class, "count", false, "COUNT");
        public final static Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public final static Property Color = new Property(9, String.class, "color", false, "COLOR");
        public final static Property BgImg = new Property(10, String.class, "bgImg", false, "BG_IMG");
    }

    public LnsCategoryDao(DaoConfig config) {
        super(config);
    }

    public LnsCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LNS_CATEGORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"ID_MODULE\" TEXT ," + // 1: idModule
                "\"ID_PARENT\" TEXT ," + // 2: idParent
                "\"NAME\" TEXT ," + // 3: name
                "\"TYPE\" TEXT ," + // 4: type
                "\"PRIO\" INTEGER ," + // 5: prio
                "\"DISPLAY\" TEXT ," + // 6: display
                "\"COUNT\" INTEGER ," + // 7: count
                "\"ICON\" TEXT ," + // 8: icon
                "\"COLOR\" TEXT ," + // 9: color
                "\"BG_IMG\" TEXT);"); // 10: bgImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LNS_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LnsCategory entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String idModule = entity.getIdModule();
        if (idModule != null) {
            stmt.bindString(2, idModule);
        }

        String idParent = entity.getIdParent();
        if (idParent != null) {
            stmt.bindString(3, idParent);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        Integer prio = entity.getPrio();
        if (prio != null) {
            stmt.bindLong(6, prio);
        }

        String display = entity.getDisplay();
        if (display != null) {
            stmt.bindString(7, display);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(8, count);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(10, color);
        }

        String bgImg = entity.getBgImg();
        if (bgImg != null) {
            stmt.bindString(11, bgImg);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LnsCategory readEntity(Cursor cursor, int offset) {
        LnsCategory entity = new LnsCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // idModule
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idParent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // prio
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // display
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // count
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // icon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // color
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // bgImg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LnsCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIdModule(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdParent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrio(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDisplay(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBgImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected String updateKeyAfterInsert(LnsCategory entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(LnsCategory entity) {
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
