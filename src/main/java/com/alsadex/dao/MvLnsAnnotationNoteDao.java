/*
 * Maps MvLnsAnnotationNote objects, keyed by a Long, to MV_LNS_ANNOTATION_NOTE and adds a lookup
 * listing the notes for one idField. The lookup compiles a shared query on first use under the DAO
 * lock. It then binds the id on a per-thread copy for each call.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.MvLnsAnnotationNote;

public class MvLnsAnnotationNoteDao extends GEAbstractDao<MvLnsAnnotationNote, Long> {

    public static final String TABLENAME = "MV_LNS_ANNOTATION_NOTE";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * IdField is a Long, matching LnsFieldDao's Long key, while IdEntity is a String; Start
         * and End are Integers.
         */
        Property IdField = new Property(1, Long.class, "idField", false, "ID_FIELD");
        Property IdEntity = new Property(2, String.class, "idEntity", false, "ID_ENTITY");
        Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        Property Text = new Property(4, String.class, "text", false, "TEXT");
        Property Start = new Property(5, Integer.class, "start", false, "START");
        Property End = new Property(6, Integer.class, "end", false, "END");
    }

    /**
     * Null until the first lookup builds it; afterwards every call reuses it.
     */
    private Query<MvLnsAnnotationNote> lnsField_AnnotationsQuery;

    public MvLnsAnnotationNoteDao(DaoConfig config) {
        super(config);
    }

    public MvLnsAnnotationNoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, MvLnsAnnotationNoteDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /** Internal query to resolve the "annotations" to-many relationship of LnsField. */
    public List<MvLnsAnnotationNote> _queryLnsField_Annotations(Long idField) {
        synchronized (this) {
            if (lnsField_AnnotationsQuery == null) {
                QueryBuilder<MvLnsAnnotationNote> queryBuilder = queryBuilder();
                // The null is a placeholder at parameter index 0, replaced on each call.
                queryBuilder.where(Properties.IdField.eq(null));
                lnsField_AnnotationsQuery = queryBuilder.build();
            }
        }
        // Binding on the thread's own copy avoids races on the shared query; idField 7 lists every
        // note whose ID_FIELD is 7, or an empty list if there are none.
        Query<MvLnsAnnotationNote> query = lnsField_AnnotationsQuery.forCurrentThread();
        query.setParameter(0, idField);
        return query.list();
    }
}
