package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.BottomNavigationItem;

/**
 * DAO for table "BOTTOM_NAVIGATION_ITEM".
 */
public class BottomNavigationItemDao extends AbstractDao<BottomNavigationItem, Long> {

    public static final String TABLENAME = "BOTTOM_NAVIGATION_ITEM";

    /**
     * Properties of entity BottomNavigationItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Name2 = new Property(2, String.class, "name2", false, "NAME2");
        public final static Property DisplayName = new Property(3, Integer.class, "displayName", false, "DISPLAY_NAME");
        public final static Property DisplayName2 = new Property(4, Integer.class, "displayName2", false, "DISPLAY_NAME2");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property IconSelect = new Property(6, String.class, "iconSelect", false, "ICON_SELECT");
        public final static Property TextColor = new Property(7, String.class, "textColor", false, "TEXT_COLOR");
        public final static Property TextSelectColor = new Property(8, String.class, "textSelectColor", false, "TEXT_SELECT_COLOR");
        public final static Property BackgroundColor = new Property(9, String.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property BackgroundSelectColor = new Property(10, String.class, "backgroundSelectColor", false, "BACKGROUND_SELECT_COLOR");
        public final static Property BorderColor = new Property(11, String.class, "borderColor", false, "BORDER_COLOR");
        public final static Property BorderThickness = new Property(12, String.class, "borderThickness", false, "BORDER_THICKNESS");
        public final static Property BorderSelectColor = new Property(13, String.class, "borderSelectColor", false, "BORDER_SELECT_COLOR");
        public final static Property IsLocked = new Property(14, Boolean.class, "isLocked", false, "IS_LOCKED");
        public final static Property IsChild = new Property(15, Boolean.class, "isChild", false, "IS_CHILD");
        public final static Property HasChildren = new Property(16, Boolean.class, "hasChildren", false, "HAS_CHILDREN");
        public final static Property IdRedirect = new Property(17, Long.class, "idRedirect", false, "ID_REDIRECT");
    }

    private DaoSession daoSession;

    public BottomNavigationItemDao(DaoConfig config) {
        super(config);
    }

    public BottomNavigationItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOTTOM_NAVIGATION_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"NAME2\" TEXT ," + // 2: name2
                "\"DISPLAY_NAME\" INTEGER ," + // 3: displayName
                "\"DISPLAY_NAME2\" INTEGER ," + // 4: displayName2
                "\"ICON\" TEXT ," + // 5: icon
                "\"ICON_SELECT\" TEXT ," + // 6: iconSelect
                "\"TEXT_COLOR\" TEXT ," + // 7: textColor
                "\"TEXT_SELECT_COLOR\" TEXT ," + // 8: textSelectColor
                "\"BACKGROUND_COLOR\" TEXT ," + // 9: backgroundColor
                "\"BACKGROUND_SELECT_COLOR\" TEXT ," + // 10: backgroundSelectColor
                "\"BORDER_COLOR\" TEXT ," + // 11: borderColor
                "\"BORDER_THICKNESS\" TEXT ," + // 12: borderThickness
                "\"BORDER_SELECT_COLOR\" TEXT ," + // 13: borderSelectColor
                "\"IS_LOCKED\" INTEGER ," + // 14: isLocked
                "\"IS_CHILD\" INTEGER ," + // 15: isChild
                "\"HAS_CHILDREN\" INTEGER ," + // 16: hasChildren
                "\"ID_REDIRECT\" INTEGER);"); // 17: idRedirect
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOTTOM_NAVIGATION_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BottomNavigationItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String name2 = entity.getName2();
        if (name2 != null) {
            stmt.bindString(3, name2);
        }

        Integer displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindLong(4, displayName);
        }

        Integer displayName2 = entity.getDisplayName2();
        if (displayName2 != null) {
            stmt.bindLong(5, displayName2);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }

        String iconSelect = entity.getIconSelect();
        if (iconSelect != null) {
            stmt.bindString(7, iconSelect);
        }

        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(8, textColor);
        }

        String textSelectColor = entity.getTextSelectColor();
        if (textSelectColor != null) {
            stmt.bindString(9, textSelectColor);
        }

        String backgroundColor = entity.getBackgroundColor();
        if (backgroundColor != null) {
            stmt.bindString(10, backgroundColor);
        }

        String backgroundSelectColor = entity.getBackgroundSelectColor();
        if (backgroundSelectColor != null) {
            stmt.bindString(11, backgroundSelectColor);
        }

        String borderColor = entity.getBorderColor();
        if (borderColor != null) {
            stmt.bindString(12, borderColor);
        }

        String borderThickness = entity.getBorderThickness();
        if (borderThickness != null) {
            stmt.bindString(13, borderThickness);
        }

        String borderSelectColor = entity.getBorderSelectColor();
        if (borderSelectColor != null) {
            stmt.bindString(14, borderSelectColor);
        }

        Boolean isLocked = entity.getIsLocked();
        if (isLocked != null) {
            stmt.bindLong(15, isLocked ? 1L: 0L);
        }

        Boolean isChild = entity.getIsChild();
        if (isChild != null) {
            stmt.bindLong(16, isChild ? 1L: 0L);
        }

        Boolean hasChildren = entity.getHasChildren();
        if (hasChildren != null) {
            stmt.bindLong(17, hasChildren ? 1L: 0L);
        }

        Long idRedirect = entity.getIdRedirect();
        if (idRedirect != null) {
            stmt.bindLong(18, idRedirect);
        }
    }

    @Override
    protected void attachEntity(BottomNavigationItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BottomNavigationItem readEntity(Cursor cursor, int offset) {
        BottomNavigationItem entity = new BottomNavigationItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name2
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // displayName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // displayName2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // iconSelect
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // textColor
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // textSelectColor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // backgroundColor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // backgroundSelectColor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // borderColor
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // borderThickness
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // borderSelectColor
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isLocked
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // isChild
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // hasChildren
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // idRedirect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BottomNavigationItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayName(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDisplayName2(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIconSelect(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTextColor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTextSelectColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBackgroundColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBackgroundSelectColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBorderColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBorderThickness(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBorderSelectColor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsLocked(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setIsChild(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setHasChildren(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIdRedirect(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
    }

    @Override
    protected Long updateKeyAfterInsert(BottomNavigationItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BottomNavigationItem entity) {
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
