package com.alsadex.modules.lns.list.adapters.headersdelegate;

import android.database.Cursor;
import android.text.TextUtils;

import com.alsadex.modules.lns.list.LnsListCursorHelper;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Groups rows by the first letter of the name, accents removed ("Élan" goes under "E"). Names
 * that do not start with a letter go under "#".
 */
public class AlphaDelegateHeadersAdapter implements DelegateHeaderAdapter {

    @Override
    public CharSequence getHeaderText(Cursor cursor) {
        return getGroupText(cursor);
    }

    @Override
    public long getHeaderId(Cursor cursor) {
        return getGroupText(cursor).charAt(0);
    }

    @Override
    public CharSequence getGroupText(Cursor cursor) {
        String name = LnsListCursorHelper.getName(cursor);
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = Normalizer.normalize(name.substring(0, 1), Normalizer.Form.NFD).substring(0, 1);
        return Character.isLetter(first.charAt(0)) ? first.toUpperCase(Locale.getDefault()) : "#";
    }
}
