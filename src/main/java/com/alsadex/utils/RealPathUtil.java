package com.alsadex.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import timber.log.Timber;

/**
 * The file behind a picture URI.
 */
public class RealPathUtil {

    /**
     * A file URI gives its path; a content URI gives the media store's file path, or, when the
     * provider has none, the path of a copy in the app's cache. Null when nothing can be read.
     * Other schemes (http, ...) come back as they are.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return uri.toString();
        }

        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            Timber.w(e, "No file path for %s", uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(path)) {
            return path;
        }

        File copy = FileUtils.fileFromUri(context.getContentResolver(), uri);
        return copy != null ? copy.getPath() : null;
    }
}
