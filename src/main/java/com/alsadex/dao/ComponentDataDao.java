package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.ComponentData;

/**
 * DAO for table "COMPONENT_DATA".
 */
public class ComponentDataDao extends AbstractDao<ComponentData, Long> {

    public static final String TABLENAME = "COMPONENT_DATA";

    /**
     * Properties of entity ComponentData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdComponent = new Property(1, Long.class, "idComponent", false, "ID_COMPONENT");
        public final static Property Position = new Property(2, Integer.class, "position", false, "POSITION");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Resource = new Property(4, String.class, "resource", false, "RESOURCE");
        public final static Property Text = new Property(5, String.class, "text", false, "TEXT");
        public final static Property TextCol = new Property(6, String.class, "textCol", false, "TEXT_COL");
        public final static Property Size = new Property(7, Integer.class, "size", false, "SIZE");
        public final static Property Repeat = new Property(8, Boolean.class, "repeat", false, "REPEAT");
        public final static Property RepeatHeight = new Property(9, Integer.class, "repeatHeight", false, "REPEAT_HEIGHT");
        public final static Property Delay = new Property(10, Integer.class, "delay", false, "DELAY");
        public final static Property IdRedirect = new Property(11, Long.class, "idRedirect", false, "ID_REDIRECT");
    }

    private DaoSession daoSession;

    private Query<ComponentData> component_ComponentDataListQuery;

    public ComponentDataDao(DaoConfig config) {
        super(config);
    }

    public ComponentDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPONENT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_COMPONENT\" INTEGER ," + // 1: idComponent
                "\"POSITION\" INTEGER ," + // 2: position
                "\"TYPE\" INTEGER ," + // 3: type
                "\"RESOURCE\" TEXT ," + // 4: resource
                "\"TEXT\" TEXT ," + // 5: text
                "\"TEXT_COL\" TEXT ," + // 6: textCol
                "\"SIZE\" INTEGER ," + // 7: size
                "\"REPEAT\" INTEGER ," + // 8: repeat
                "\"REPEAT_HEIGHT\" INTEGER ," + // 9: repeatHeight
                "\"DELAY\" INTEGER ," + // 10: delay
                "\"ID_REDIRECT\" INTEGER);"); // 11: idRedirect
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPONENT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ComponentData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idComponent = entity.getIdComponent();
        if (idComponent != null) {
            stmt.bindLong(2, idComponent);
        }

        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(3, position);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(5, resource);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(6, text);
        }

        String textCol = entity.getTextCol();
        if (textCol != null) {
            stmt.bindString(7, textCol);
        }

        Integer size = entity.getSize();
        if (size != null) {
            stmt.bindLong(8, size);
        }

        Boolean repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindLong(9, repeat ? 1L: 0L);
        }

        Integer repeatHeight = entity.getRepeatHeight();
        if (repeatHeight != null) {
            stmt.bindLong(10, repeatHeight);
        }

        Integer delay = entity.getDelay();
        if (delay != null) {
            stmt.bindLong(11, delay);
        }

        Long idRedirect = entity.getIdRedirect();
        if (idRedirect != null) {
            stmt.bindLong(12, idRedirect);
        }
    }

    @Override
    protected void attachEntity(ComponentData entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ComponentData readEntity(Cursor cursor, int offset) {
        ComponentData entity = new ComponentData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idComponent
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // position
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // resource
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // text
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // textCol
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // size
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // repeat
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // repeatHeight
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // delay
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // idRedirect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComponentData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdComponent(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPosition(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setResource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTextCol(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSize(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRepeat(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setRepeatHeight(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDelay(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIdRedirect(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
    }

    @Override
    protected Long updateKeyAfterInsert(ComponentData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ComponentData entity) {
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

    /** Internal query to resolve the "componentDataList" to-many relationship of Component. */
    public List<ComponentData> _queryComponent_ComponentDataList(Long idComponent) {
        synchronized (this) {
            if (component_ComponentDataListQuery == null) {
                QueryBuilder<ComponentData> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdComponent.eq(null));
                queryBuilder.orderRaw("T.'POSITION' ASC");
                component_ComponentDataListQuery = queryBuilder.build();
            }
        }
        Query<ComponentData> query = component_ComponentDataListQuery.forCurrentThread();
        query.setParameter(0, idComponent);
        return query.list();
    }

}
