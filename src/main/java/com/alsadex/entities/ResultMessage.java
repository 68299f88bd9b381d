/*
 * Wraps a message text with a success or error type and can show that text in a CustomDialog whose
 * positive button, labelled with the app's ok string, dismisses it.
 */
package com.alsadex.entities;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.ui.dialogs.CustomDialog;

public class ResultMessage {

    public enum ResultMessageType {
        TYPE_SUCCESS,
        TYPE_ERROR
    }

    private String mMessage;
    private ResultMessageType mResultMessageType;

    public ResultMessage(String message, ResultMessageType type) {
        this.mMessage = message;
        this.mResultMessageType = type;
    }

    /**
     * Leaves both fields null until the setters run; showDialog reads only the message, so it must
     * be set first for the dialog to show any text.
     */
    public ResultMessage() {
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setResultMessageType(ResultMessageType type) {
        this.mResultMessageType = type;
    }

    public void showDialog(FragmentManager fragmentManager) {
        CustomDialog customDialog = CustomDialog.newInstance(null, mMessage, true);
        customDialog.setPositiveButton(Application.getInstance().getString(R.string.ok), new CustomDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        });

        // Adds the dialog through the given fragment manager under the fixed tag
        // resultmessagedialog.
        customDialog.show(fragmentManager, "resultmessagedialog");
    }
}
