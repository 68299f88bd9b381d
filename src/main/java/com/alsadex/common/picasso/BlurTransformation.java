/*
 * Picasso runs transform on each loaded bitmap and caches the result under key. The work is done
 * on a copy shrunk by SAMPLING, which makes the blur cheaper and wider.
 */
package com.alsadex.common.picasso;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs the image: it is shrunk by SAMPLING, box-blurred horizontally then vertically, and scaled
 * back to its size.
 */
public class BlurTransformation implements Transformation {

    private static final int SAMPLING = 4;
    private static final int RADIUS = 4;

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Keeps at least one pixel: a 3x10 image becomes 1x2 instead of 0x2.
        int smallWidth = Math.max(1, width / SAMPLING);
        int smallHeight = Math.max(1, height / SAMPLING);

        Bitmap small = Bitmap.createScaledBitmap(source, smallWidth, smallHeight, true);
        int[] pixels = new int[smallWidth * smallHeight];
        small.getPixels(pixels, 0, smallWidth, 0, 0, smallWidth, smallHeight);
        // For tiny images createScaledBitmap may hand back source itself, which must not be
        // recycled yet.
        if (small != source) {
            small.recycle();
        }

        int[] blurred = new int[pixels.length];
        // The first pass runs along rows (step 1, next row width away) into blurred. The second
        // runs along columns (step width, next column 1 away) back into pixels, which ends up
        // holding the result.
        boxBlur(pixels, blurred, smallWidth, smallHeight, 1, smallWidth);
        boxBlur(blurred, pixels, smallHeight, smallWidth, smallWidth, 1);

        Bitmap blurredSmall = Bitmap.createBitmap(pixels, smallWidth, smallHeight, Bitmap.Config.ARGB_8888);
        Bitmap result = Bitmap.createScaledBitmap(blurredSmall, width, height, true);
        if (blurredSmall != result) {
            blurredSmall.recycle();
        }
        // Picasso needs the source recycled when a new bitmap is returned; result never is source.
        source.recycle();
        return result;
    }

    /**
     * Averages each pixel with its RADIUS neighbours on both sides along one direction: step is
     * the distance between two neighbours, lineStep the distance between two lines.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is cut at the edges, so count shrinks: i = 0 with RADIUS 4 averages 5
                // pixels instead of 9.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int color = in[start + k * step];
                    a += (color >>> 24) & 0xFF;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                    count++;
                }
                out[start + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }

    @Override
    public String key() {
        // Part of Picasso's cache key; it includes both constants, so changing them cannot reuse
        // cached blurs.
        return "blur(" + SAMPLING + "," + RADIUS + ")";
    }
}
