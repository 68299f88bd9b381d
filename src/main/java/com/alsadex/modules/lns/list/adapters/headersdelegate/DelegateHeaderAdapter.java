package com.alsadex.modules.lns.list.adapters.headersdelegate;

import android.database.Cursor;

/**
 * Groups the rows of an entity list under sticky headers. Rows of one group are consecutive in
 * the list's order and share a header id.
 */
public interface DelegateHeaderAdapter {

    /**
     * The header shown above the row's group.
     */
    CharSequence getHeaderText(Cursor cursor);

    /**
     * Equal for the rows of one group.
     */
    long getHeaderId(Cursor cursor);

    /**
     * The short name of the row's group, e.g. a letter for an index.
     */
    CharSequence getGroupText(Cursor cursor);
}
