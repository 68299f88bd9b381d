/*
 * Opens the mail composer; it does nothing visible when no app can handle it.
 */
package com.alsadex.common.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

/**
 * Opens the mail composer with the address as recipient.
 */
public class MailAction {

    private final Context mContext;
    private final String mAddress;

    public MailAction(Context context, String address) {
        mContext = context;
        mAddress = address;
    }

    public void performClick() {
        // ACTION_SENDTO with a mailto URI lets only mail apps answer; fromParts encodes the
        // address as the URI's recipient part.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mAddress, null));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No mail application for %s", mAddress);
        }
    }
}
