package com.alsadex.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.Arrays;

import timber.log.Timber;

/**
 * The app's default font: assets/fonts/default.ttf when the build ships one, otherwise none and
 * the system font stays.
 */
public class FontUtils {

    private static final String DEFAULT_FONT_DIR = "fonts";
    private static final String DEFAULT_FONT_NAME = "default.ttf";

    private static Typeface sDefaultFont;
    private static boolean sDefaultFontLoaded = false;

    /**
     * Null when no default font is shipped. The asset is read once.
     */
    public static Typeface getDefaultFont(Context context) {
        if (!sDefaultFontLoaded) {
            sDefaultFontLoaded = true;
            try {
                String[] fonts = context.getAssets().list(DEFAULT_FONT_DIR);
                if (fonts != null && Arrays.asList(fonts).contains(DEFAULT_FONT_NAME)) {
                    sDefaultFont = Typeface.createFromAsset(context.getAssets(), DEFAULT_FONT_DIR + "/" + DEFAULT_FONT_NAME);
                }
            } catch (IOException e) {
                Timber.w(e, "Cannot read the default font");
            }
        }
        return sDefaultFont;
    }
}
