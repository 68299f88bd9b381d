/*
 * Builds one raw SQL query for a module's entity list and reads its rows by fixed column index.
 * query appends conditions to a single StringBuilder and the matching values to a list, in the
 * same order as their "?" placeholders. The conditions are the module, an optional category
 * subtree, optional filter subtrees, favourites only and a text search. The order comes from the
 * module's sort. Categories are expanded to their descendants by collectCategoryIds. Each subtree
 * becomes an IN clause through appendInCategories. The static getters read a row of the returned
 * cursor, and their indices must match the SELECT order.
 */
package com.alsadex.modules.lns.list;

import android.database.Cursor;
import android.text.TextUtils;

import com.alsadex.dao.ALnsEntityCategoryDao;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsCategoryDao;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.dao.LnsSortDao;
import com.alsadex.dao.MvLnsAnnotationNoteDao;
import com.alsadex.dao.MvLnsDao;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsModule;
import com.alsadex.models.LnsSort;
import com.alsadex.utils.SQLiteUtils;

import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The entity list query and the reading of its rows. One row per entity, with these columns:
 * 0 id (as "_id", which CursorAdapter needs), 1 name, 2 name2, 3 description, 4 description2,
 * 5 start date, 6 end date (ms), 7 highlight flag (the user highlighted text of the entity),
 * 8 favourite flag, 9 icon URL, 10 colours of its categories (comma-separated), 11 traffic-light
 * status (none in the event data: always 0). LnsEntityBaseCursorAdapter reads column 7 itself.
 */
public class LnsListCursorHelper {

    /**
     * These indices mirror the order of the SELECT list in query. Reordering either one breaks
     * every getter.
     */
    public static final int COLUMN_ID = 0;
    public static final int COLUMN_NAME = 1;
    public static final int COLUMN_NAME2 = 2;
    public static final int COLUMN_DESCRIPTION = 3;
    public static final int COLUMN_DESCRIPTION2 = 4;
    public static final int COLUMN_START_DATE = 5;
    public static final int COLUMN_END_DATE = 6;
    public static final int COLUMN_HIGHLIGHT = 7;
    public static final int COLUMN_FAVORITE = 8;
    public static final int COLUMN_ICON = 9;
    public static final int COLUMN_COLORS = 10;
    public static final int COLUMN_LIGHT_STATUS = 11;

    private static final String ENTITY = LnsEntityDao.TABLENAME;
    private static final String LINK = ALnsEntityCategoryDao.TABLENAME;
    /**
     * The entity id is qualified with the table name so that the correlated subqueries, which
     * alias their own tables, refer to the outer entity row.
     */
    private static final String ENTITY_ID = ENTITY + "." + LnsEntityDao.Properties.Id.columnName;

    /**
     * Annotation type of a highlight (the long-press "Highlight" action).
     */
    public static final int ANNOTATION_TYPE_HIGHLIGHT = 1;

    /**
     * The module's sort, null when it has none.
     */
    public static LnsSort getSort(DaoSession session, String moduleId) {
        // limit(1) keeps unique() to at most one row even if a module has several sorts stored.
        return session.getLnsSortDao().queryBuilder().where(LnsSortDao.Properties.IdModule.eq(moduleId)).limit(1).unique();
    }

    /**
     * The entities of the module, in the module's sort (by name when it has none).
     *
     * @param categoryId        only the entities of this category or of its sub-categories; null
     *                          for all
     * @param filterCategoryIds only the entities of these categories (or their sub-categories):
     *                          of any of them when the module's filter operator is "OR", of all of
     *                          them otherwise; null or empty for no filter
     * @param favoritesOnly     only the user's favourites
     * @param search            only the entities whose names or descriptions contain this text;
     *                          null or empty for all
     */
    public static Cursor query(DaoSession session, LnsModule module, String categoryId, List<String> filterCategoryIds,
                               boolean favoritesOnly, String search) {
        // The values are added in the same order as their "?" placeholders are appended to sql,
        // since rawQuery binds them by position.
        List<Object> args = new ArrayList<>();
        // HIGHLIGHT counts the entity's highlight notes. FAVORITE is the highest favourite flag
        // among the entity's rows, so one set row is enough, and it is NULL when there are none.
        // COLORS joins the non-empty colours of the entity's categories with commas, and is NULL
        // when there are none.
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(ENTITY_ID).append(" AS _id, ")
                .append(column(LnsEntityDao.Properties.Name)).append(", ")
                .append(column(LnsEntityDao.Properties.Name2)).append(", ")
                .append(column(LnsEntityDao.Properties.Description)).append(", ")
                .append(column(LnsEntityDao.Properties.Description2)).append(", ")
                .append(column(LnsEntityDao.Properties.StartDate)).append(", ")
                .append(column(LnsEntityDao.Properties.EndDate)).append(", ")
                .append("(SELECT COUNT(*) FROM ").append(MvLnsAnnotationNoteDao.TABLENAME)
                .append(" N WHERE N.").append(MvLnsAnnotationNoteDao.Properties.IdEntity.columnName).append(" = ").append(ENTITY_ID)
                .append(" AND N.").append(MvLnsAnnotationNoteDao.Properties.Type.columnName).append(" = ").append(ANNOTATION_TYPE_HIGHLIGHT)
                .append(") AS HIGHLIGHT, ")
                .append("(SELECT MAX(M.").append(MvLnsDao.Properties.Favorite.columnName).append(") FROM ").append(MvLnsDao.TABLENAME)
                .append(" M WHERE M.").append(MvLnsDao.Properties.EntId.columnName).append(" = ").append(ENTITY_ID)
                .append(") AS FAVORITE, ")
                .append(column(LnsEntityDao.Properties.Icon)).append(", ")
                .append("(SELECT group_concat(C.").append(LnsCategoryDao.Properties.Color.columnName).append(") FROM ")
                .append(LINK).append(" A JOIN ").append(LnsCategoryDao.TABLENAME).append(" C ON C.")
                .append(LnsCategoryDao.Properties.Id.columnName).append(" = A.").append(ALnsEntityCategoryDao.Properties.IdCategory.columnName)
                .append(" WHERE A.").append(ALnsEntityCategoryDao.Properties.IdEntity.columnName).append(" = ").append(ENTITY_ID)
                .append(" AND C.").append(LnsCategoryDao.Properties.Color.columnName).append(" <> ''")
                .append(") AS COLORS, ")
                .append("0 AS LIGHT_STATUS")
                .append(" FROM ").append(ENTITY)
                .append(" WHERE ").append(column(LnsEntityDao.Properties.IdModule)).append(" = ?");
        // The first placeholder always holds the module id.
        args.add(module.getId());

        if (!TextUtils.isEmpty(categoryId)) {
            // The category and all its descendants go into one IN clause, so entities of
            // sub-categories are listed too.
            appendInCategories(sql, args, collectCategoryIds(session, Collections.singletonList(categoryId)));
        }
        if (filterCategoryIds != null && !filterCategoryIds.isEmpty()) {
            String operator = module.getLnsSettings() != null ? module.getLnsSettings().getFilterOperator() : null;
            // A missing settings object or a null operator counts as "OR". With filters A (child
            // A1) and B, "OR" gives one clause IN (A, A1, B). Any other operator gives IN (A, A1)
            // AND IN (B), so an entity must sit under every filter.
            if (operator == null || "OR".equals(operator)) {
                appendInCategories(sql, args, collectCategoryIds(session, filterCategoryIds));
            } else {
                for (String filterCategoryId : filterCategoryIds) {
                    appendInCategories(sql, args, collectCategoryIds(session, Collections.singletonList(filterCategoryId)));
                }
            }
        }
        if (favoritesOnly) {
            // SQLite accepts a result alias in WHERE. Entities with no favourite row have a NULL
            // FAVORITE and are excluded.
            sql.append(" AND FAVORITE = 1");
        }
        if (!TextUtils.isEmpty(search)) {
            sql.append(" AND (");
            Property[] searched = {LnsEntityDao.Properties.Name, LnsEntityDao.Properties.Name2,
                    LnsEntityDao.Properties.Description, LnsEntityDao.Properties.Description2};
            // There is one LIKE per searched column and one argument each, so a search adds four
            // placeholders. SQLite's LIKE ignores ASCII case.
            for (int i = 0; i < searched.length; i++) {
                sql.append(i > 0 ? " OR " : "").append(column(searched[i])).append(" LIKE ?");
                args.add("%" + search + "%");
            }
            sql.append(")");
        }

        LnsSort sort = getSort(session, module.getId());
        // Without a sort, rows go by entity name, ascending.
        String sortColumn = LnsEntityDao.Properties.Name.columnName;
        String direction = "ASC";
        if (sort != null) {
            for (Property property : session.getLnsEntityDao().getProperties()) {
                // The sort field is matched against the DAO's Java property names, not column
                // names. An unknown field leaves the name column in place.
                if (property.name.equals(sort.getField())) {
                    sortColumn = property.columnName;
                }
            }
            // Only "desc", in any case, reverses the order; any other direction stays ascending.
            if ("desc".equalsIgnoreCase(sort.getDirection())) {
                direction = "DESC";
            }
        }
        // The ORDER BY text is appended straight after "ORDER BY" with no space, so the returned
        // string must begin with its own space.
        sql.append(" ORDER BY").append(SQLiteUtils.getSqlOrderString(module, ENTITY, sortColumn, direction));

        // rawQuery takes only String arguments, so each collected value is converted with
        // String.valueOf.
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        // The caller owns the returned cursor and must close it.
        return session.getDatabase().rawQuery(sql.toString(), selectionArgs);
    }

    private static String column(Property property) {
        return ENTITY + "." + property.columnName;
    }

    /**
     * Adds "AND id IN (entities linked to any of these categories)" with one placeholder per id.
     * Every call here gets at least one id, because collectCategoryIds keeps each id it starts
     * from.
     */
    private static void appendInCategories(StringBuilder sql, List<Object> args, List<String> categoryIds) {
        sql.append(" AND ").append(ENTITY_ID).append(" IN (SELECT ").append(ALnsEntityCategoryDao.Properties.IdEntity.columnName)
                .append(" FROM ").append(LINK).append(" WHERE ").append(ALnsEntityCategoryDao.Properties.IdCategory.columnName)
                .append(" IN (");
        for (int i = 0; i < categoryIds.size(); i++) {
            sql.append(i > 0 ? ",?" : "?");
            args.add(categoryIds.get(i));
        }
        sql.append("))");
    }

    /**
     * The categories and all their descendants.
     */
    private static List<String> collectCategoryIds(DaoSession session, List<String> categoryIds) {
        List<String> result = new ArrayList<>();
        List<String> pending = new ArrayList<>(categoryIds);
        // This is a breadth-first walk with one child query per new category. The contains check
        // skips ids already collected, so duplicates and parent cycles end the walk. For A with
        // children A1 and A2, where A1 has A11, the result is A, A1, A2, A11.
        while (!pending.isEmpty()) {
            String id = pending.remove(0);
            if (!result.contains(id)) {
                result.add(id);
                for (LnsCategory child : session.getLnsCategoryDao().queryBuilder()
                        .where(LnsCategoryDao.Properties.IdParent.eq(id)).list()) {
                    pending.add(child.getId());
                }
            }
        }
        return result;
    }

    public static String getId(Cursor cursor) {
        return cursor.getString(COLUMN_ID);
    }

    public static String getName(Cursor cursor) {
        return cursor.getString(COLUMN_NAME);
    }

    public static String getName2(Cursor cursor) {
        return cursor.getString(COLUMN_NAME2);
    }

    public static String getDescription(Cursor cursor) {
        return cursor.getString(COLUMN_DESCRIPTION);
    }

    public static String getDescription2(Cursor cursor) {
        return cursor.getString(COLUMN_DESCRIPTION2);
    }

    public static Date getStartDate(Cursor cursor) {
        return getDate(cursor, COLUMN_START_DATE);
    }

    public static Date getEndDate(Cursor cursor) {
        return getDate(cursor, COLUMN_END_DATE);
    }

    private static Date getDate(Cursor cursor, int column) {
        // Dates are stored as milliseconds; a NULL column gives a null Date.
        return cursor.isNull(column) ? null : new Date(cursor.getLong(column));
    }

    public static boolean isHighlight(Cursor cursor) {
        // Any non-zero highlight count, such as 2, reads as true. NULL reads as false.
        return !cursor.isNull(COLUMN_HIGHLIGHT) && cursor.getInt(COLUMN_HIGHLIGHT) != 0;
    }

    public static boolean isFavorite(Cursor cursor) {
        // FAVORITE is NULL when the entity has no favourite row, which reads as false here.
        return !cursor.isNull(COLUMN_FAVORITE) && cursor.getInt(COLUMN_FAVORITE) != 0;
    }

    public static String getIcon(Cursor cursor) {
        return cursor.getString(COLUMN_ICON);
    }

    public static String getColors(Cursor cursor) {
        // The value is null when none of the entity's categories has a non-empty colour.
        return cursor.getString(COLUMN_COLORS);
    }

    /**
     * 0 none, 1 green, 2 orange, 3 red.
     */
    public static int getLightStatus(Cursor cursor) {
        // The query selects a constant 0 here, so this method returns 0 for rows of query.
        return cursor.isNull(COLUMN_LIGHT_STATUS) ? 0 : cursor.getInt(COLUMN_LIGHT_STATUS);
    }
}
