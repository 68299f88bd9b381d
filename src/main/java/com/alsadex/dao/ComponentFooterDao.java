package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.ComponentFooter;

/**
 * DAO for table "COMPONENT_FOOTER".
 */
public class ComponentFooterDao extends AbstractDao<ComponentFooter, Long> {

    public static final String TABLENAME = "COMPONENT_FOOTER";

    /**
     * Properties of entity ComponentFooter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Txt = new Property(1, String.class, "txt", false, "TXT");
        public final static Property TxtCol = new Property(2, String.class, "txtCol", false, "TXT_COL");
        public final static Property BgCol = new Property(3, String.class, "bgCol", false, "BG_COL");
        public final static Property Position = new Property(4, Integer.class, "position", false, "POSITION");
        public final static Property IdRedirect = new Property(5, Long.class, "idRedirect", false, "ID_REDIRECT");
    }

    private DaoSession daoSession;

    public ComponentFooterDao(DaoConfig config) {
        super(config);
    }

    public ComponentFooterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPONENT_FOOTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TXT\" TEXT ," + // 1: txt
                "\"TXT_COL\" TEXT ," + // 2: txtCol
                "\"BG_COL\" TEXT ," + // 3: bgCol
                "\"POSITION\" INTEGER ," + // 4: position
                "\"ID_REDIRECT\" INTEGER);"); // 5: idRedirect
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPONENT_FOOTER\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ComponentFooter entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(2, txt);
        }

        String txtCol = entity.getTxtCol();
        if (txtCol != null) {
            stmt.bindString(3, txtCol);
        }

        String bgCol = entity.getBgCol();
        if (bgCol != null) {
            stmt.bindString(4, bgCol);
        }

        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(5, position);
        }

        Long idRedirect = entity.getIdRedirect();
        if (idRedirect != null) {
            stmt.bindLong(6, idRedirect);
        }
    }

    @Override
    protected void attachEntity(ComponentFooter entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ComponentFooter readEntity(Cursor cursor, int offset) {
        ComponentFooter entity = new ComponentFooter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // txt
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // txtCol
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bgCol
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // idRedirect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComponentFooter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTxt(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTxtCol(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBgCol(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdRedirect(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(ComponentFooter entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ComponentFooter entity) {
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
