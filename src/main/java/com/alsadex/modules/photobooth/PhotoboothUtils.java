/*
 * Keeps a per-event flag in the app's shared preferences; it reads false until setCguShown stores
 * true.
 */
package com.alsadex.modules.photobooth;

import com.alsadex.Application;

/**
 * Whether the photobooth terms of use were accepted, per event.
 */
public class PhotoboothUtils {

    public static boolean isCguAlreadyShown(long eventId) {
        // Event 42 uses the key "key_preferences_photobooth_cgu_42".
        return Application.getInstance().getSharedPreferences().getBoolean(String.format("key_preferences_photobooth_cgu_%s", eventId), false);
    }

    public static void setCguShown(long eventId) {
        Application.getInstance().getSharedPreferences().edit().putBoolean(String.format("key_preferences_photobooth_cgu_%s", eventId), true).apply();
    }
}
