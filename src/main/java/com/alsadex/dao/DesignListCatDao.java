package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.DesignListCat;

/**
 * DAO for table "DESIGN_LIST_CAT".
 */
public class DesignListCatDao extends AbstractDao<DesignListCat, Long> {

    public static final String TABLENAME = "DESIGN_LIST_CAT";

    /**
     * Properties of entity DesignListCat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        public final static Property BgOddCol = new Property(2, String.class, "bgOddCol", false, "BG_ODD_COL");
        public final static Property BgEvenCol = new Property(3, String.class, "bgEvenCol", false, "BG_EVEN_COL");
        public final static Property TlOddCol = new Property(4, String.class, "tlOddCol", false, "TL_ODD_COL");
        public final static Property TlEvenCol = new Property(5, String.class, "tlEvenCol", false, "TL_EVEN_COL");
        public final static Property CtBgOddCol = new Property(6, String.class, "ctBgOddCol", false, "CT_BG_ODD_COL");
        public final static Property CtBgEvCol = new Property(7, String.class, "ctBgEvCol", false, "CT_BG_EV_COL");
        public final static Property CtTxtOdCol = new Property(8, String.class, "ctTxtOdCol", false, "CT_TXT_OD_COL");
        public final static Property CtTxtEvCol = new Property(9, String.class, "ctTxtEvCol", false, "CT_TXT_EV_COL");
        public final static Property FavICol = new Property(10, String.class, "favICol", false, "FAV_ICOL");
        public final static Property FavBgCol = new Property(11, String.class, "favBgCol", false, "FAV_BG_COL");
        public final static Property MlTitle = new Property(12, Integer.class, "mlTitle", false, "ML_TITLE");
        public final static Property BgPlaceholder = new Property(13, String.class, "bgPlaceholder", false, "BG_PLACEHOLDER");
    }

    public DesignListCatDao(DaoConfig config) {
        super(config);
    }

    public DesignListCatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DESIGN_LIST_CAT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_MODULE\" TEXT ," + // 1: idModule
                "\"BG_ODD_COL\" TEXT ," + // 2: bgOddCol
                "\"BG_EVEN_COL\" TEXT ," + // 3: bgEvenCol
                "\"TL_ODD_COL\" TEXT ," + // 4: tlOddCol
                "\"TL_EVEN_COL\" TEXT ," + // 5: tlEvenCol
                "\"CT_BG_ODD_COL\" TEXT ," + // 6: ctBgOddCol
                "\"CT_BG_EV_COL\" TEXT ," + // 7: ctBgEvCol
                "\"CT_TXT_OD_COL\" TEXT ," + // 8: ctTxtOdCol
                "\"CT_TXT_EV_COL\" TEXT ," + // 9: ctTxtEvCol
                "\"FAV_ICOL\" TEXT ," + // 10: favICol
                "\"FAV_BG_COL\" TEXT ," + // 11: favBgCol
                "\"ML_TITLE\" INTEGER ," + // 12: mlTitle
                "\"BG_PLACEHOLDER\" TEXT);"); // 13: bgPlaceholder
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DESIGN_LIST_CAT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DesignListCat entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String idModule = entity.getIdModule();
        if (idModule != null) {
            stmt.bindString(2, idModule);
        }

        String bgOddCol = entity.getBgOddCol();
        if (bgOddCol != null) {
            stmt.bindString(3, bgOddCol);
        }

        String bgEvenCol = entity.getBgEvenCol();
        if (bgEvenCol != null) {
            stmt.bindString(4, bgEvenCol);
        }

        String tlOddCol = entity.getTlOddCol();
        if (tlOddCol != null) {
            stmt.bindString(5, tlOddCol);
        }

        String tlEvenCol = entity.getTlEvenCol();
        if (tlEvenCol != null) {
            stmt.bindString(6, tlEvenCol);
        }

        String ctBgOddCol = entity.getCtBgOddCol();
        if (ctBgOddCol != null) {
            stmt.bindString(7, ctBgOddCol);
        }

        String ctBgEvCol = entity.getCtBgEvCol();
        if (ctBgEvCol != null) {
            stmt.bindString(8, ctBgEvCol);
        }

        String ctTxtOdCol = entity.getCtTxtOdCol();
        if (ctTxtOdCol != null) {
            stmt.bindString(9, ctTxtOdCol);
        }

        String ctTxtEvCol = entity.getCtTxtEvCol();
        if (ctTxtEvCol != null) {
            stmt.bindString(10, ctTxtEvCol);
        }

        String favICol = entity.getFavICol();
        if (favICol != null) {
            stmt.bindString(11, favICol);
        }

        String favBgCol = entity.getFavBgCol();
        if (favBgCol != null) {
            stmt.bindString(12, favBgCol);
        }

        Integer mlTitle = entity.getMlTitle();
        if (mlTitle != null) {
            stmt.bindLong(13, mlTitle);
        }

        String bgPlaceholder = entity.getBgPlaceholder();
        if (bgPlaceholder != null) {
            stmt.bindString(14, bgPlaceholder);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DesignListCat readEntity(Cursor cursor, int offset) {
        DesignListCat entity = new DesignListCat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // idModule
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bgOddCol
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bgEvenCol
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tlOddCol
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tlEvenCol
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ctBgOddCol
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ctBgEvCol
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ctTxtOdCol
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ctTxtEvCol
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // favICol
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // favBgCol
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // mlTitle
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // bgPlaceholder
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DesignListCat entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdModule(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBgOddCol(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBgEvenCol(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTlOddCol(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTlEvenCol(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCtBgOddCol(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCtBgEvCol(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCtTxtOdCol(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCtTxtEvCol(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFavICol(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFavBgCol(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMlTitle(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setBgPlaceholder(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(DesignListCat entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DesignListCat entity) {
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
