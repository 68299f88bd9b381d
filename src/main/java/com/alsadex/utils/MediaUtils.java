package com.alsadex.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Pictures written to the app's cache and published to the device's gallery.
 */
public class MediaUtils {

    /**
     * Writes the JPEG bytes to a new file of the app's cache. A non-zero orientation (90, 180 or
     * 270 degrees) is stored in the file's EXIF data. Null when the file cannot be written.
     */
    public static File saveTempJpegWithOrientation(Context context, byte[] jpeg, int orientation) {
        try {
            File file = File.createTempFile("picture", ".jpg", context.getCacheDir());
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(jpeg);
            } finally {
                out.close();
            }
            if (orientation != 0) {
                ExifInterface exif = new ExifInterface(file.getPath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(
                        orientation == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                                : orientation == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                                : ExifInterface.ORIENTATION_ROTATE_270));
                exif.saveAttributes();
            }
            return file;
        } catch (Exception e) {
            Timber.e(e, "Cannot write a temporary picture");
            return null;
        }
    }

    /**
     * Copies the picture into the device's public pictures (the media store) and returns its new
     * URI, null when the copy fails.
     */
    public static Uri savePictureInPublic(ContentResolver resolver, Uri picture) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "picture-" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            InputStream in = resolver.openInputStream(picture);
            OutputStream out = resolver.openOutputStream(uri);
            try {
                StreamUtils.copyStream(in, out);
            } finally {
                in.close();
                out.close();
            }
            return uri;
        } catch (Exception e) {
            Timber.e(e, "Cannot publish the picture %s", picture);
            return null;
        }
    }
}
