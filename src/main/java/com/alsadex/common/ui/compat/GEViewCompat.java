/*
 * Reports whether a view has click listeners, on every API level.
 */
package com.alsadex.common.ui.compat;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class GEViewCompat {

    public static boolean hasOnClickListeners(View view) {
        // View.hasOnClickListeners exists from API 15; below that, clickability is the closest
        // answer, though a view can be clickable with no listener.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                ? oldHasOnClickListeners(view)
                : newHasOnClickListeners(view);
    }

    private static boolean oldHasOnClickListeners(View view) {
        return view.isClickable();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private static boolean newHasOnClickListeners(View view) {
        return view.hasOnClickListeners();
    }
}
