/*
 * Builds a non-cancelable network-update error dialog: the positive button only closes it, while
 * the negative button also stops further network-error reminders for the current event before
 * closing.
 */
package com.alsadex.modules;

import android.app.Dialog;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.ui.dialogs.CustomDialog;
import com.alsadex.providers.UpdateProvider;

public class SuperDialog {

    /**
     * Creates the dialog and applies the shared button setup, so callers that already hold a
     * CustomDialog can call configureErrorUpdateNetwork directly.
     */
    public static CustomDialog makeErrorUpdateNetwork(String title, String message) {
        CustomDialog customDialog = CustomDialog.newInstance(title, message);
        configureErrorUpdateNetwork(customDialog);
        return customDialog;
    }

    public static void configureErrorUpdateNetwork(CustomDialog customDialog) {
        customDialog.setPositiveLabel(Application.getInstance().getString(R.string.ok));
        customDialog.setPositiveListener(new CustomDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        });

        customDialog.setNegativeLabel(Application.getInstance().getString(R.string.stop_remind_me));
        customDialog.setNegativeListener(new CustomDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                UpdateProvider.getInstance(Application.getInstance().getEventId()).stopNotifyNetworkError();
                dialog.dismiss();
            }
        });
        // With cancel disabled, back and outside taps cannot close the dialog, so the user must
        // pick one of the two buttons.
        customDialog.setCancelable(false);
    }
}
