package com.alsadex.modules.stats.xiti;

import android.content.Context;

import timber.log.Timber;

/**
 * Page views for the Xiti (AT Internet) audience measure. This build has no Xiti site: the pages
 * are only logged.
 */
public class XitiManager {

    private static XitiManager sInstance;

    public static synchronized XitiManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new XitiManager();
        }
        return sInstance;
    }

    /**
     * level2 is the site section, page the page name.
     */
    public void sendPage(String level2, String page) {
        Timber.d("Xiti page %s (level 2: %s)", page, level2);
    }
}
