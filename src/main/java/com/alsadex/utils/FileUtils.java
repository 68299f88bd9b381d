package com.alsadex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.alsadex.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtils {

    /**
     * Puts the file src at dst, replacing dst. When src does not exist, dst is deleted, so that
     * dst always ends up as src was (this keeps a database file and its -wal, -shm and -journal
     * companions together).
     */
    public static void move(String src, String dst) {
        File srcFile = new File(src);
        File dstFile = new File(dst);
        dstFile.delete();
        if (srcFile.exists() && !srcFile.renameTo(dstFile)) {
            copy(src, dst, true);
        }
    }

    /**
     * Copies the file src to dst, replacing dst, and deletes src afterwards when deleteSource is
     * true. When src does not exist, dst is deleted, as in move.
     */
    public static void copy(String src, String dst, boolean deleteSource) {
        File srcFile = new File(src);
        File dstFile = new File(dst);
        if (!srcFile.exists()) {
            dstFile.delete();
            return;
        }
        boolean copied;
        try (InputStream in = new FileInputStream(srcFile); OutputStream out = new FileOutputStream(dstFile)) {
            copied = StreamUtils.copyStream(in, out);
        } catch (IOException e) {
            copied = false;
        }
        if (!copied) {
            Timber.e("Unable to copy %s to %s", src, dst);
        } else if (deleteSource) {
            srcFile.delete();
        }
    }

    /**
     * The MIME type of a content URI as its provider gives it, or else the one of the file
     * extension ("photo.jpg" gives "image/jpeg"). Null when unknown.
     */
    public static String mimeTypeFromUri(ContentResolver contentResolver, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return contentResolver.getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /**
     * The file of a file URI. A content URI is copied into a file of the cache folder, which is
     * returned. Null when the content cannot be read.
     */
    public static File fileFromUri(ContentResolver contentResolver, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try (InputStream in = contentResolver.openInputStream(uri)) {
            File file = File.createTempFile("upload", null, Application.getInstance().getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                return StreamUtils.copyStream(in, out) ? file : null;
            }
        } catch (Exception e) {
            Timber.e(e, "Unable to read %s", uri);
            return null;
        }
    }

    /**
     * The file name without its extension: "icon.png" gives "icon". Null gives "".
     */
    public static String getFileName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * The file that caches the image of this URL, in the "images" folder of the cache folder,
     * which is created if needed. The file itself may not exist yet.
     */
    public static File getImageFile(Context context, String url) {
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        return new File(folder, Encrypt.SHA1(url));
    }
}
