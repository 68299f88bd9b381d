package com.alsadex.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Shrinks the pictures picked or taken for React Native before they are handed over.
 */
public class CompressionUtils {

    /**
     * A JPEG copy (quality 90) in the app's cache, scaled down to fit in maxWidth x maxHeight with
     * the same ratio; smaller pictures keep their size. For example 2048x1536 into 512x512 gives
     * 512x384.
     */
    public File compressImage(Activity activity, ReadableMap options, String originalImagePath, int maxWidth, int maxHeight) throws IOException {
        Bitmap original = BitmapFactory.decodeFile(originalImagePath);
        if (original == null) {
            throw new IOException("Cannot decode " + originalImagePath);
        }

        float ratio = Math.min(1f, Math.min((float) maxWidth / original.getWidth(), (float) maxHeight / original.getHeight()));
        int width = Math.max(1, Math.round(original.getWidth() * ratio));
        int height = Math.max(1, Math.round(original.getHeight() * ratio));
        Bitmap resized = Bitmap.createScaledBitmap(original, width, height, true);

        File directory = new File(activity.getCacheDir(), "compressed");
        directory.mkdirs();
        File compressed = new File(directory, "image-" + UUID.randomUUID().toString() + ".jpg");
        OutputStream out = new FileOutputStream(compressed);
        try {
            resized.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return compressed;
    }
}
