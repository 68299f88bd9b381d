package com.alsadex.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Colour helpers for the colour strings of the event data ("#RRGGBB", "#AARRGGBB", the same
 * without '#', or a colour name).
 */
public class ColorUtils {

    /**
     * Returns defaultColor when the string is empty or is not a colour.
     */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            color = color.trim();
            return Color.parseColor(color.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}") ? "#" + color : color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * Tints the drawable in place with the colour; a null drawable is ignored.
     */
    public static void setColorToDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
