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

import com.alsadex.models.MvLnsAnnotationNote;

/**
 * DAO for table "MV_LNS_ANNOTATION_NOTE".
 */
public class MvLnsAnnotationNoteDao extends AbstractDao<MvLnsAnnotationNote, Long> {

    public static final String TABLENAME = "MV_LNS_ANNOTATION_NOTE";

    /**
     * Properties of entity MvLnsAnnotationNote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdField = new Property(1, Long.class, "idField", false, "ID_FIELD");
        public final static Property IdEntity = new Property(2, String.class, "idEntity", false, "ID_ENTITY");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Start = new Property(5, Integer.class, "start", false, "START");
        public final static Property End = new Property(6, Integer.class, "end", false, "END");
    }

    private Query<MvLnsAnnotationNote> lnsField_AnnotationsQuery;

    public MvLnsAnnotationNoteDao(DaoConfig config) {
        super(config);
    }

    public MvLnsAnnotationNoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MV_LNS_ANNOTATION_NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_FIELD\" INTEGER ," + // 1: idField
                "\"ID_ENTITY\" TEXT ," + // 2: idEntity
                "\"TYPE\" INTEGER ," + // 3: type
                "\"TEXT\" TEXT ," + // 4: text
                "\"START\" INTEGER ," + // 5: start
                "\"END\" INTEGER);"); // 6: end
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MV_LNS_ANNOTATION_NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MvLnsAnnotationNote entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idField = entity.getIdField();
        if (idField != null) {
            stmt.bindLong(2, idField);
        }

        String idEntity = entity.getIdEntity();
        if (idEntity != null) {
            stmt.bindString(3, idEntity);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        Integer start = entity.getStart();
        if (start != null) {
            stmt.bindLong(6, start);
        }

        Integer end = entity.getEnd();
        if (end != null) {
            stmt.bindLong(7, end);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MvLnsAnnotationNote readEntity(Cursor cursor, int offset) {
        MvLnsAnnotationNote entity = new MvLnsAnnotationNote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idField
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idEntity
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // start
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // end
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MvLnsAnnotationNote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdField(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdEntity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStart(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setEnd(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(MvLnsAnnotationNote entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MvLnsAnnotationNote entity) {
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

    /** Internal query to resolve the "annotations" to-many relationship of LnsField. */
    public List<MvLnsAnnotationNote> _queryLnsField_Annotations(Long idField) {
        synchronized (this) {
            if (lnsField_AnnotationsQuery == null) {
                QueryBuilder<MvLnsAnnotationNote> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdField.eq(null));
                lnsField_AnnotationsQuery = queryBuilder.build();
            }
        }
        Query<MvLnsAnnotationNote> query = lnsField_AnnotationsQuery.forCurrentThread();
        query.setParameter(0, idField);
        return query.list();
    }

}
