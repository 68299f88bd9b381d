package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Component;

/**
 * DAO for table "COMPONENT".
 */
public class ComponentDao extends AbstractDao<Component, Long> {

    public static final String TABLENAME = "COMPONENT";

    /**
     * Properties of entity Component.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Position = new Property(3, Integer.class, "position", false, "POSITION");
        public final static Property RotationType = new Property(4, Integer.class, "rotationType", false, "ROTATION_TYPE");
        public final static Property IdHeader = new Property(5, Long.class, "idHeader", false, "ID_HEADER");
        public final static Property IdFooter = new Property(6, Long.class, "idFooter", false, "ID_FOOTER");
    }

    private DaoSession daoSession;

    public ComponentDao(DaoConfig config) {
        super(config);
    }

    public ComponentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPONENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_MODULE\" TEXT ," + // 1: idModule
                "\"TYPE\" TEXT ," + // 2: type
                "\"POSITION\" INTEGER ," + // 3: position
                "\"ROTATION_TYPE\" INTEGER ," + // 4: rotationType
                "\"ID_HEADER\" INTEGER ," + // 5: idHeader
                "\"ID_FOOTER\" INTEGER);"); // 6: idFooter
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPONENT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Component entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String idModule = entity.getIdModule();
        if (idModule != null) {
            stmt.bindString(2, idModule);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(4, position);
        }

        Integer rotationType = entity.getRotationType();
        if (rotationType != null) {
            stmt.bindLong(5, rotationType);
        }

        Long idHeader = entity.getIdHeader();
        if (idHeader != null) {
            stmt.bindLong(6, idHeader);
        }

        Long idFooter = entity.getIdFooter();
        if (idFooter != null) {
            stmt.bindLong(7, idFooter);
        }
    }

    @Override
    protected void attachEntity(Component entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Component readEntity(Cursor cursor, int offset) {
        Component entity = new Component( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // idModule
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // position
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rotationType
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // idHeader
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // idFooter
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Component entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdModule(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosition(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRotationType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdHeader(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIdFooter(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(Component entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Component entity) {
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
