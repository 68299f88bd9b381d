/*
 * Gives access to one timeline module of one event; each instance is built with its event and
 * module ids rather than shared.
 */
package com.alsadex.providers.moduleproviders;

import com.alsadex.Application;
import com.alsadex.models.Timeline;

public class TimelineModuleProvider extends ModuleProvider {

    private final long mEventId;
    private final String mModuleId;

    public TimelineModuleProvider(long eventId, String moduleId) {
        mEventId = eventId;
        mModuleId = moduleId;
    }

    public static String menuId() {
        return "timeline";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    @Override
    public String getModuleId() {
        return mModuleId;
    }

    /**
     * The timeline module of this provider's id, or null when the event has none.
     */
    public Timeline getModule() {
        // Looks the module up by primary key in the event's own database session, fetched anew on
        // every call.
        return Application.getInstance().getDaoSession(mEventId).getTimelineDao().load(mModuleId);
    }
}
