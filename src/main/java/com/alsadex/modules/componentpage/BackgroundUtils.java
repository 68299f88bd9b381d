package com.alsadex.modules.componentpage;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Image holders of the components.
 */
public class BackgroundUtils {

    /**
     * Replaces the container's children by count hidden ImageViews stacked on each other, child i
     * for item i: full width, and full height too when matchParent is set (else as tall as their
     * picture). A scale type, when given, applies to all.
     */
    public static void fillImagesContainer(Activity activity, FrameLayout container, int count, boolean matchParent, ImageView.ScaleType scaleType) {
        container.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(activity);
            if (scaleType != null) {
                imageView.setScaleType(scaleType);
            }
            imageView.setVisibility(View.GONE);
            container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    matchParent ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
