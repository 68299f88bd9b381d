package com.alsadex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;

import com.alsadex.Application;

import java.util.UUID;

import timber.log.Timber;

/**
 * Facts about the device.
 */
public class InformationsContent {

    /**
     * True while the screen is in landscape.
     */
    public static boolean isLandscapeOriented() {
        return Application.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** True from Android 4.0 (Ice Cream Sandwich), whose system UI flags hide the navigation. */
    public static boolean isICS() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static int getScreenWidth() {
        return Application.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Application.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The id of this installation, sent to the server to name the device. It is made once, at
     * the first call, and kept in the preferences.
     */
    public static synchronized String getPhoneId() {
        SharedPreferences preferences = Application.getInstance().getSharedPreferences();
        String phoneId = preferences.getString("key_preferences_phone_id", null);
        if (phoneId == null) {
            phoneId = UUID.randomUUID().toString();
            preferences.edit().putString("key_preferences_phone_id", phoneId).apply();
        }
        return phoneId;
    }

    /**
     * The most recent of the last known locations of the enabled providers. Null when there is
     * none or when the app may not read the location.
     */
    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location result = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (result == null || location.getTime() > result.getTime())) {
                    result = location;
                }
            }
        } catch (SecurityException e) {
            Timber.w(e, "No location permission");
        }
        return result;
    }
}
