package com.alsadex.auth;

import android.content.Context;
import android.text.TextUtils;

import com.alsadex.Application;

/**
 * Access token of the user's profile.
 */
public class ProfileAuthHelper {

    /**
     * The server refused this token: it is removed when it is the stored access token of the
     * current event, so that the next calls go without it.
     */
    public static void invalidateToken(Context context, String token) {
        Application application = Application.getInstance();
        long eventId = application.getEventId();
        if (TextUtils.equals(token, application.getAccessToken(eventId))) {
            application.setAccessToken(eventId, null);
        }
    }
}
