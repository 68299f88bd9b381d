// Stand-in for Google Play services' GoogleCloudMessaging (no GCM server is reachable from the
// JVM): registration hands out a token derived from the sender ids and the app's package name and
// keeps it in memory until unregister.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging sInstance;

    private final Context mContext;
    private String mRegistrationId;

    private GoogleCloudMessaging(Context context) {
        mContext = context;
    }

    /**
     * One instance per application context; a new application context gets a fresh instance.
     */
    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new GoogleCloudMessaging(appContext);
        }
        return sInstance;
    }

    /**
     * The same sender ids in the same app always yield the same token.
     */
    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        StringBuilder seed = new StringBuilder(mContext.getPackageName());
        for (String senderId : senderIds) {
            seed.append(':').append(senderId);
        }
        mRegistrationId = UUID.nameUUIDFromBytes(
                seed.toString().getBytes(Charset.forName("UTF-8"))).toString();
        return mRegistrationId;
    }

    public synchronized void unregister() throws IOException {
        mRegistrationId = null;
    }
}
