package com.alsadex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class BitmapUtils {

    /**
     * Writes the bitmap as a JPEG into a new file of the cache folder and returns its file URI.
     * Null when it cannot be written.
     */
    public static Uri saveTempBitmap(Context context, Bitmap bitmap) {
        try {
            File file = File.createTempFile("bitmap", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    return null;
                }
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            Timber.e(e, "Unable to save a bitmap");
            return null;
        }
    }
}
