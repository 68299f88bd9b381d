/*
 * Picasso transformation: crops the source to its centred square, then paints that square through
 * a shader as an antialiased disc on a new transparent bitmap.
 */
package com.alsadex.modules.profile.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the centre square of the image to a circle (profile pictures). The margin, in pixels, is
 * left transparent around the circle.
 */
public class CircleTransform implements Transformation {

    private int mMargin;

    public CircleTransform(int margin) {
        mMargin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // E.g. 300×200 gives size 200, x 50, y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return the source itself when the crop is the whole image; recycling it
        // then would destroy the square still to be drawn.
        if (squared != source) {
            source.recycle();
        }

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float radius = size / 2f;
        canvas.drawCircle(radius, radius, Math.max(0, radius - mMargin), paint);

        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // The margin is part of the key, so results for different margins are cached apart.
        return "circle(" + mMargin + ")";
    }
}
