package com.alsadex.providers.designproviders.moduledesignproviders;

import android.webkit.URLUtil;

/**
 * Design of the home screen. Its header background is a colour, or an image when the design's
 * hbgColor holds an http(s) URL.
 */
public class HomeDesignProvider extends ModuleDesignProvider {

    private static final int BACKGROUND_TYPE_COLOR = 1;
    private static final int BACKGROUND_TYPE_IMAGE = 2;

    private static HomeDesignProvider instance = null;

    public static HomeDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (HomeDesignProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new HomeDesignProvider();
                }
            }
        }
        return instance;
    }

    protected HomeDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }

    /**
     * The home shows the event's top bar, or else its own HomeBar, which stands for the action bar.
     */
    @Override
    public boolean hasActionBar() {
        return false;
    }

    public int getBackgroundType() {
        return URLUtil.isNetworkUrl(getImageBackground()) ? BACKGROUND_TYPE_IMAGE : BACKGROUND_TYPE_COLOR;
    }

    public String getImageBackground() {
        return mDesign != null ? mDesign.getHbgColor() : null;
    }
}
