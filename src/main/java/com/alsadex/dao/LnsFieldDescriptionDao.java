package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsFieldDescription;

/**
 * DAO for table "LNS_FIELD_DESCRIPTION".
 */
public class LnsFieldDescriptionDao extends AbstractDao<LnsFieldDescription, String> {

    public static final String TABLENAME = "LNS_FIELD_DESCRIPTION";

    /**
     * Properties of entity LnsFieldDescription.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IdSection = new Property(2, Long.class, "idSection", false, "ID_SECTION");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Required = new Property(4, Boolean.class, "required", false, "REQUIRED");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Hint = new Property(6, String.class, "hint", false, "HINT");
        public final static Property DefaultValue = new Property(7, String.class, "defaultValue", false, "DEFAULT_VALUE");
        public final static Property Format = new Property(8, String.class, "format", false, "FORMAT");
        public final static Property Position = new Property(9, Integer.class, "position", false, "POSITION");
        public final static Property Display = new Property(10, String.class, "display", false, "DISPLAY");
        public final static Property Visible = new Property(11, Boolean.class, "visible", false, "VISIBLE");
        public final static Property Editable = new Property(12, Boolean.class, "editable", false, "EDITABLE");
        public final static Property Searchable = new Property(13, Boolean.class, "searchable", false, "SEARCHABLE");
        public final static Property Multiple = new Property(14, Boolean.class, "multiple", false, "MULTIPLE");
        public final static Property MinLength = new Property(15, Integer.class, "minLength", false, "MIN_LENGTH");
        public final static Property MaxLength = new Property(16, Integer.class, "maxLength", false, "MAX_LENGTH");
    }

    private DaoSession daoSession;

    public LnsFieldDescriptionDao(DaoConfig config) {
        super(config);
    }

    public LnsFieldDescriptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LNS_FIELD_DESCRIPTION\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"ID_SECTION\" INTEGER ," + // 2: idSection
                "\"TYPE\" TEXT ," + // 3: type
                "\"REQUIRED\" INTEGER ," + // 4: required
                "\"DESCRIPTION\" TEXT ," + // 5: description
                "\"HINT\" TEXT ," + // 6: hint
                "\"DEFAULT_VALUE\" TEXT ," + // 7: defaultValue
                "\"FORMAT\" TEXT ," + // 8: format
                "\"POSITION\" INTEGER ," + // 9: position
                "\"DISPLAY\" TEXT ," + // 10: display
                "\"VISIBLE\" INTEGER ," + // 11: visible
                "\"EDITABLE\" INTEGER ," + // 12: editable
                "\"SEARCHABLE\" INTEGER ," + // 13: searchable
                "\"MULTIPLE\" INTEGER ," + // 14: multiple
                "\"MIN_LENGTH\" INTEGER ," + // 15: minLength
                "\"MAX_LENGTH\" INTEGER);"); // 16: maxLength
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LNS_FIELD_DESCRIPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LnsFieldDescription entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long idSection = entity.getIdSection();
        if (idSection != null) {
            stmt.bindLong(3, idSection);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        Boolean required = entity.getRequired();
        if (required != null) {
            stmt.bindLong(5, required ? 1L: 0L);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }

        String hint = entity.getHint();
        if (hint != null) {
            stmt.bindString(7, hint);
        }

        String defaultValue = entity.getDefaultValue();
        if (defaultValue != null) {
            stmt.bindString(8, defaultValue);
        }

        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(9, format);
        }

        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(10, position);
        }

        String display = entity.getDisplay();
        if (display != null) {
            stmt.bindString(11, display);
        }

        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(12, visible ? 1L: 0L);
        }

        Boolean editable = entity.getEditable();
        if (editable != null) {
            stmt.bindLong(13, editable ? 1L: 0L);
        }

        Boolean searchable = entity.getSearchable();
        if (searchable != null) {
            stmt.bindLong(14, searchable ? 1L: 0L);
        }

        Boolean multiple = entity.getMultiple();
        if (multiple != null) {
            stmt.bindLong(15, multiple ? 1L: 0L);
        }

        Integer minLength = entity.getMinLength();
        if (minLength != null) {
            stmt.bindLong(16, minLength);
        }

        Integer maxLength = entity.getMaxLength();
        if (maxLength != null) {
            stmt.bindLong(17, maxLength);
        }
    }

    @Override
    protected void attachEntity(LnsFieldDescription entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LnsFieldDescription readEntity(Cursor cursor, int offset) {
        LnsFieldDescription entity = new LnsFieldDescription( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // idSection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // required
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hint
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // defaultValue
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // format
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // position
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // display
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // visible
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // editable
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // searchable
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // multiple
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // minLength
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // maxLength
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LnsFieldDescription entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdSection(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRequired(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHint(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDefaultValue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFormat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPosition(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDisplay(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVisible(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setEditable(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setSearchable(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setMultiple(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setMinLength(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setMaxLength(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
    }

    @Override
    protected String updateKeyAfterInsert(LnsFieldDescription entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(LnsFieldDescription entity) {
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
