package com.alsadex.utils;

import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.models.InfoEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * Values handed to the React Native screens as props.
 */
public class ReactUtils {

    public static boolean isV6Event(long eventId) {
        return Application.getInstance().getIsEventV6(eventId);
    }

    /**
     * The API host the JavaScript side talks to: the same v4 host as the app.
     */
    public static String getEnvironnementServer() {
        return Application.getApiV4Host();
    }

    /**
     * The event's language: the one stored for the event, else the device language when the event
     * offers it ("langs", e.g. "en,fr"), else the event's main language ("plang"). It is also kept
     * in Application.mLangsMap, where the settings redirect reads it.
     */
    public static String getLang(long eventId) {
        String lang = Application.getInstance().getEventLang(eventId);
        if (TextUtils.isEmpty(lang)) {
            InfoEvent infoEvent = Application.getInstance().getDaoSession(eventId).getInfoEventDao().queryBuilder().unique();
            if (infoEvent != null) {
                String deviceLang = Locale.getDefault().getLanguage();
                boolean offered = infoEvent.getLangs() != null && Arrays.asList(infoEvent.getLangs().split(",")).contains(deviceLang);
                lang = offered ? deviceLang : infoEvent.getPlang();
            }
        }
        if (Application.mLangsMap == null) {
            Application.mLangsMap = new HashMap<>();
        }
        Application.mLangsMap.put(String.valueOf(eventId), lang);
        return lang;
    }

    /**
     * The font family the JavaScript side asks for: "default" when the app ships
     * assets/fonts/default.ttf, null for the system font.
     */
    public static String getDefaultFontName(long eventId) {
        return FontUtils.getDefaultFont(Application.getInstance()) != null ? "default" : null;
    }
}
