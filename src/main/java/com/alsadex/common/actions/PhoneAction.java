/*
 * Opens the dialer with the number filled in; no call permission is needed.
 */
package com.alsadex.common.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

/**
 * Opens the dialer with the number typed in; the user places the call.
 */
public class PhoneAction {

    private final Context mContext;
    private final String mNumber;

    public PhoneAction(Context context, String number) {
        mContext = context;
        mNumber = number;
    }

    public void performClick() {
        // ACTION_DIAL only fills in the number; fromParts encodes it, so characters such as '#'
        // survive.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mNumber, null));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No dialer for %s", mNumber);
        }
    }
}
