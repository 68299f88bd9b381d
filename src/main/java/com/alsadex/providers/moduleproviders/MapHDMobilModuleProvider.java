/*
 * Keeps one shared provider for the HD indoor map, tied to a single event, and tells whether that
 * event's home menu offers the map.
 */
package com.alsadex.providers.moduleproviders;

import com.alsadex.Application;
import com.alsadex.dao.HomeButtonDao;

/**
 * The HD indoor map of an event.
 */
public class MapHDMobilModuleProvider extends ModuleProvider {

    private static MapHDMobilModuleProvider instance = null;

    public static MapHDMobilModuleProvider getInstance(long eventId) {
        // A provider for another event is replaced, so asking for event 7 after event 5 drops the
        // event 5 instance; the test repeats under the lock so racing threads build one.
        if (instanceNullOrOld(instance) || instance.mEventId != eventId) {
            synchronized (MapHDMobilModuleProvider.class) {
                if (instanceNullOrOld(instance) || instance.mEventId != eventId) {
                    instance = new MapHDMobilModuleProvider(eventId);
                }
            }
        }
        return instance;
    }

    private final long mEventId;

    protected MapHDMobilModuleProvider(long eventId) {
        mEventId = eventId;
    }

    public static String menuId() {
        return "maphdmobil";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    /**
     * True when the event's menu has an HD map button.
     */
    public boolean hasMapHDAvailable() {
        return Application.getInstance().getDaoSession(mEventId).getHomeButtonDao().queryBuilder()
                .where(HomeButtonDao.Properties.Module.eq(menuId())).count() > 0;
    }
}
