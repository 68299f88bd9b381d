/*
 * Makes indeterminate, spinner-style progress dialogs tied to one activity; each newInstance call
 * returns a fresh dialog with no message set, left for the caller to fill and show.
 */
package com.alsadex.common.ui.compat;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Builds the app's progress dialogs: an indeterminate spinner with a message.
 */
public class CompatProgressDialog {

    private final Activity mActivity;

    public CompatProgressDialog(Activity activity) {
        mActivity = activity;
    }

    public ProgressDialog newInstance() {
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }
}
