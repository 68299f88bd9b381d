/*
 * Lets JavaScript open native dialogs. A report dialog answers the callback with true or false. An
 * attachment menu answers with "cameraRoll", "camera" or false. A URL can also be opened in a
 * full-screen photo view. Each menu method copies its options into the shared option fields and
 * stores the callback in mCallback, then builds the dialog from those fields. So a menu opened
 * before the previous one is answered replaces the callback the earlier dialog's buttons will
 * call. Dialogs are built on the host activity, so these methods need a live activity.
 */
package com.alsadex.modules.reactnative.nativemodule;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.alsadex.common.ui.gallery.PhotoFragment;
import com.alsadex.modules.reactnative.GEReactActivity;

public class DialogsModule extends ReactContextBaseJavaModule implements ActivityResultListener {

    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_FILE = "file";
    private static final String KEY_CANCEL = "cancel";
    private static final String KEY_REPORT = "report";

    private static final String KEY_CALLBACK_CAMERA_ROLL = "cameraRoll";
    private static final String KEY_CALLBACK_CAMERA = "camera";

    /**
     * Host activity: it is the context the dialogs are built on and the container that receives
     * the photo fragment.
     */
    private GEReactActivity mMainActivity;

    /**
     * Callback of the most recent menu call, shared by both dialogs' click listeners and read when
     * a button is clicked, not when the dialog is built.
     */
    private Callback mCallback;

    //Options
    String mTitle;
    String mDescription;
    String mPhoto;
    String mFile;
    String mCancel;
    String mReport;

    /**
     * Registers with the activity for activity results at construction, so the activity holds a
     * reference to this module from then on.
     */
    public DialogsModule(ReactApplicationContext reactContext, GEReactActivity activity) {
        super(reactContext);
        mMainActivity = activity;
        mMainActivity.addActivityResultListener(this);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module as NativeModules.Dialogs.
        return "Dialogs";
    }

    @ReactMethod
    public void openReportMenu(ReadableMap options, Callback callback) {
        // With null options no dialog is shown and the callback is never invoked.
        if (options != null) {
            // Each missing key becomes an empty string, so the title, message or button texts are
            // blank rather than null.
            mTitle = options.hasKey(KEY_TITLE) ? options.getString(KEY_TITLE) : "";
            mDescription = options.hasKey(KEY_DESCRIPTION) ? options.getString(KEY_DESCRIPTION) : "";
            mCancel = options.hasKey(KEY_CANCEL) ? options.getString(KEY_CANCEL) : "";
            mReport = options.hasKey(KEY_REPORT) ? options.getString(KEY_REPORT) : "";
            mCallback = callback;

            popReportAlertDialog();
        }
    }

    @ReactMethod
    public void openModal(String url) {
        // A null or empty URL is ignored without any feedback to JavaScript.
        if (!TextUtils.isEmpty(url)) {
            final PhotoFragment fragment = PhotoFragment.newInstance(new PhotoFragment.Options().image(url));
            // The fragment is added under the tag "gallery".
            mMainActivity.addFragment(fragment, "gallery");
        }
    }


    @ReactMethod
    public void openAttachmentMenu(ReadableMap options, Callback callback) {
        if (options != null) {
            mTitle = options.hasKey(KEY_TITLE) ? options.getString(KEY_TITLE) : "";
            mFile = options.hasKey(KEY_FILE) ? options.getString(KEY_FILE) : "";
            mPhoto = options.hasKey(KEY_PHOTO) ? options.getString(KEY_PHOTO) : "";
            mCancel = options.hasKey(KEY_CANCEL) ? options.getString(KEY_CANCEL) : "";
            mCallback = callback;

            popAttachmentAlertDialog();
        }
    }

    private void popReportAlertDialog() {
        AlertDialog.Builder builder;

        // From API 21 the framework Material light dialog theme is passed explicitly; older
        // devices use the activity's default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Use this theme for return material style dialog
            builder = new AlertDialog.Builder(mMainActivity, android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(mMainActivity);
        }

        builder.setTitle(mTitle);
        builder.setMessage(mDescription);
        builder.setCancelable(true);
        builder.setNegativeButton(
                mCancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel reports false and Report reports true, so JavaScript receives a
                        // single boolean answer.
                        mCallback.invoke(false);
                    }
                });
        builder.setPositiveButton(
                mReport,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCallback.invoke(true);
                    }
                });

        builder.show();
    }

    private void popAttachmentAlertDialog() {
        AlertDialog.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Use this theme for return material style dialog
            builder = new AlertDialog.Builder(mMainActivity, android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(mMainActivity);
        }

        // The array order fixes the item indexes: mFile is index 0 and mPhoto is index 1, which
        // the click listener below relies on.
        String[] attachmentMethods = new String[]{
                mFile, mPhoto
        };

        builder.setTitle(mTitle);
        builder.setCancelable(true);
        builder.setItems(attachmentMethods, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0, the file item, maps to "cameraRoll"; every other index, here only 1,
                // the photo item, maps to "camera".
                if (which == 0) {
                    mCallback.invoke(KEY_CALLBACK_CAMERA_ROLL);
                } else {
                    mCallback.invoke(KEY_CALLBACK_CAMERA);
                }
            }
        });
        builder.setNegativeButton(
                mCancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel answers with false instead of a string, so JavaScript can tell it
                        // apart from either attachment choice.
                        mCallback.invoke(false);
                    }
                });


        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
