/*
 * Reports whether the device is online, and whether it is on Wi-Fi, by asking the application's
 * connectivity service for the active network on each call. Nothing is cached, so every answer
 * reflects the state at that moment.
 */
package com.alsadex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alsadex.Application;

public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Application.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * True when a network is connected.
     */
    public static boolean hasNetwork() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the connected network is a Wi-Fi one.
     */
    public static boolean hasWiFi() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // A connected network of another type, such as mobile data, gives false.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
