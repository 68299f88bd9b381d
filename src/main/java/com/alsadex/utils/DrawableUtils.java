package com.alsadex.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawableUtils {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Tints the drawable itself (so callers may ignore the result) and returns it. A null drawable
     * gives null.
     */
    public static Drawable withColorFilter(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }
}
