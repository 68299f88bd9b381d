package com.alsadex.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.devspark.appmsg.AppMsg;
import com.europaorganisation.medtech.R;

/**
 * In-screen messages (AppMsg) shared by several screens.
 */
public class AppMsgUtils {

    /**
     * "Picture saved" in the given parent; a tap opens the picture in a viewer app.
     */
    public static AppMsg makeShowPictureAppMsg(final Activity activity, ViewGroup parent, final Uri uri) {
        AppMsg msg = AppMsg.makeText(activity, activity.getString(R.string.picture_saved), AppMsg.STYLE_CONFIRM);
        msg.setParent(parent);
        msg.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }
        });
        return msg;
    }
}
