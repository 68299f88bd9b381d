/*
 * Builds SQLite WHERE and ORDER BY fragments as plain strings, splicing table and column names in
 * verbatim. Value filters push their value onto the caller's argument list in step with the '?'
 * they emit, and order clauses can add a secondary key for some module types.
 */
package com.alsadex.utils;

import com.alsadex.dao.LnsEntityDao;
import com.alsadex.models.LnsModule;

import java.util.List;

public class SQLiteUtils {

    /**
     * Adds the value to args so its position matches this placeholder, so callers must join
     * fragments in the same order they built them.
     */
    public static String greaterThan(String field, List<Object> args, Object value) {
        args.add(value);
        return "(" + field + " IS NOT NULL AND " + field + ">?)";
    }

    public static String nullOrZero(String tableName, String field) {
        return "("+tableName+"."+field+" IS NULL OR "+tableName+"."+field+"=0)";
    }

    public static String getSqlOrderString(final String tableName, final String field, final String direction) {
        return getSqlOrderString(null, tableName, field, direction);
    }

    public static String getSqlOrderString(final LnsModule module, final String tableName, final String field, final String direction) {
        StringBuilder orderString = new StringBuilder(" ");

        // The first key is a 0/1 flag with no direction, so null or empty values sort after all
        // others even for DESC; e.g. ASC over 'b', NULL, 'A' gives 'A', 'b', NULL.
        orderString.append(tableName)
                .append(".")
                .append(field)
                .append(" IS NULL OR ")
                .append(tableName)
                .append(".")
                .append(field)
                .append("='', UPPER(")
                .append(tableName)
                .append(".")
                .append(field)
                .append(") COLLATE UNICODE ")
                .append(direction)
                .append(" ");

        // Program and scheduler entries are additionally ordered by start date
        if (module != null && ("programs".equals(module.getType()) || "scheduler".equals(module.getType()))) {
            // The start date column gets no table prefix and no direction, so it sorts ascending.
            orderString.append(", ")
                    .append(LnsEntityDao.Properties.StartDate.columnName)
                    .append(" ");
        }

        return orderString.toString();
    }

}
