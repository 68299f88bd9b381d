/*
 * Builds a rectangular GradientDrawable for one bottom navigation item and sets it as a view's
 * background. The item and its selected state are fixed at construction. Each setViewBackground
 * call makes a fresh drawable from them.
 */
package com.alsadex.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.alsadex.models.BottomNavigationItem;

/**
 * Background of a bottom navigation item: its background colour with its border, normal or
 * selected. The border thickness is in dp; a missing thickness or colour draws no border.
 */
public class ShapeBorderUtils {

    private BottomNavigationItem mItem;
    private boolean mSelected;

    public ShapeBorderUtils(BottomNavigationItem item, boolean selected) {
        mItem = item;
        mSelected = selected;
    }

    public void setViewBackground(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mSelected ? ColorUtils.parseColor(mItem.getBackgroundSelectColor(), Color.DKGRAY)
                : ColorUtils.parseColor(mItem.getBackgroundColor(), Color.LTGRAY));

        String borderColor = mSelected ? mItem.getBorderSelectColor() : mItem.getBorderColor();
        int thickness = getBorderThickness();
        // A border needs both a colour and a positive pixel thickness.
        if (!TextUtils.isEmpty(borderColor) && thickness > 0) {
            drawable.setStroke(thickness, ColorUtils.parseColor(borderColor, Color.TRANSPARENT));
        }
        DrawableUtils.setBackground(view, drawable);
    }

    private int getBorderThickness() {
        if (TextUtils.isEmpty(mItem.getBorderThickness())) {
            return 0;
        }
        try {
            // The thickness is rounded to whole dp before scaling: "1.5" gives 2 dp, which is 4 px
            // at density 2.0, while "0.4" gives 0 and no border.
            return MeasuresUtils.DpToPx(Math.round(Float.parseFloat(mItem.getBorderThickness())));
        } catch (NumberFormatException e) {
            // A value that is not a number, such as "2dp", counts as no border.
            return 0;
        }
    }
}
