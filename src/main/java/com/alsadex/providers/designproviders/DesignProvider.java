package com.alsadex.providers.designproviders;

import android.support.v4.content.ContextCompat;

import com.alsadex.Application;
import com.alsadex.providers.BasicProvider;
import com.alsadex.utils.ColorUtils;

/**
 * Base of the design providers: colours come from the event's design data, with the app's
 * resource colours as defaults. resetSingleton is BasicProvider's.
 */
public abstract class DesignProvider extends BasicProvider {

    protected DesignProvider() {
    }

    protected int getResColor(int colorRes) {
        return ContextCompat.getColor(Application.getInstance(), colorRes);
    }

    /**
     * The colour string parsed, or the resource colour when it is empty or not a colour.
     */
    protected int parseColor(String color, int defaultColorRes) {
        return ColorUtils.parseColor(color, getResColor(defaultColorRes));
    }
}
