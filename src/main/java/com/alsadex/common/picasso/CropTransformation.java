package com.alsadex.common.picasso;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Cuts a width x height strip from the top of the image, centred horizontally. A size larger
 * than the image is reduced to the image's size.
 */
public class CropTransformation implements Transformation {

    private int mWidth;
    private int mHeight;

    public CropTransformation(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = Math.min(mWidth, source.getWidth());
        int height = Math.min(mHeight, source.getHeight());
        if (width <= 0 || height <= 0 || (width == source.getWidth() && height == source.getHeight())) {
            return source;
        }
        int left = (source.getWidth() - width) / 2;
        Bitmap result = Bitmap.createBitmap(source, left, 0, width, height);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "crop(" + mWidth + "x" + mHeight + ")";
    }
}
