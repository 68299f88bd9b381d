package com.alsadex.auth;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.Application;
import com.alsadex.models.LnsEntity;
import com.alsadex.providers.moduleproviders.AttendeeDirectoryModuleProvider;
import com.alsadex.providers.moduleproviders.MyAgendaV4ModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.requesters.RestAdapterFactory;

import java.io.InputStream;

import retrofit.client.Response;
import timber.log.Timber;

/**
 * Tokens, account and profile of the user of an event. The blocking calls go to the events API
 * and must run off the main thread.
 */
public class ProfileAuthHelper {

    /**
     * Application.getEvtIdAccountName reads the name back from this preference, prefix included.
     */
    private static final String KEY_ACCOUNT_NAME = "preferences_profile_account_name_";

    /**
     * The server refused this token: it is removed from the events that store it as their access
     * token, so that the next calls of those events go without it.
     */
    public static void invalidateToken(Context context, String token) {
        Application application = Application.getInstance();
        for (String key : application.getSharedPreferences().getAll().keySet()) {
            if (key.startsWith("key_preferences_access_token_")) {
                long eventId = Long.parseLong(key.substring("key_preferences_access_token_".length()));
                if (TextUtils.equals(token, application.getAccessToken(eventId))) {
                    application.setAccessToken(eventId, null);
                }
            }
        }
    }

    /**
     * Signs in with the account's login and password and stores its tokens and name. Wrong
     * credentials come as the exceptions of GEErrorFactory.
     */
    public static void login(long eventId, String login, String password) {
        storeTokens(eventId, RestAdapterFactory.buildAuthRestService(eventId, false).login(eventId, login, password));
        Application.getInstance().getPreferences().edit()
                .putString(KEY_ACCOUNT_NAME + eventId, KEY_ACCOUNT_NAME + login).apply();
    }

    /**
     * The stored access token; a token invalidated by the server is first replaced through the
     * refresh token. Null when the user is not signed in.
     */
    public static String getAccessToken(long eventId) {
        Application application = Application.getInstance();
        String refreshToken = application.getRefreshToken(eventId);
        if (TextUtils.isEmpty(application.getAccessToken(eventId)) && !TextUtils.isEmpty(refreshToken)) {
            storeTokens(eventId, RestAdapterFactory.buildAuthRestService(eventId, false).refreshToken(eventId, refreshToken));
        }
        return application.getAccessToken(eventId);
    }

    /**
     * Fetches the signed-in user's profile and stores it as the event's profile entity. False when
     * the user is not signed in or the server cannot be reached.
     */
    public static boolean refreshProfile(long eventId) {
        try {
            if (TextUtils.isEmpty(getAccessToken(eventId))) {
                return false;
            }
            Response response = Application.getInstance().getJacksonV4Service(eventId)
                    .getProtectedResource("events/" + eventId + "/profile");
            LnsEntity profile;
            try (InputStream in = response.getBody().in()) {
                profile = new ObjectMapper().readValue(in, LnsEntity.class);
            }
            profile.setIsmyprofile(true);
            ProfileModuleProvider.getInstance(eventId).deleteProfileInformationInDatabase();
            Application.getInstance().getDaoSession(eventId).getLnsEntityDao().insertOrReplace(profile);
            return true;
        } catch (Exception e) {
            Timber.e(e, "Cannot get the profile of event %d", eventId);
            return false;
        }
    }

    /**
     * Forgets the user: tokens, account name, messaging connection, downloaded web apps and
     * profile entity.
     */
    public static void logout(long eventId) {
        Application application = Application.getInstance();
        application.setAccessToken(eventId, null);
        application.setRefreshToken(eventId, null);
        application.getPreferences().edit().remove(KEY_ACCOUNT_NAME + eventId).apply();
        new AttendeeDirectoryModuleProvider(eventId, null).disconnectSocketAndRemoveFiles();
        new MyAgendaV4ModuleProvider(eventId, null).deleteMyAgendaDirectoryFiles();
        ProfileModuleProvider.getInstance(eventId).deleteProfileInformationInDatabase();
    }

    /**
     * Token answers are {"access_token": .., "refresh_token": .., "expires_in": seconds}.
     */
    private static void storeTokens(long eventId, JsonNode tokens) {
        Application.getInstance().setAccessToken(eventId, tokens.path("access_token").asText(null));
        Application.getInstance().setRefreshToken(eventId, tokens.path("refresh_token").asText(null));
    }
}
