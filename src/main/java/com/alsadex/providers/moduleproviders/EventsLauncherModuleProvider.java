/*
 * Reads an events-launcher module and the ExternalEvent rows whose IdModule matches it, from the
 * database of the event given at construction rather than the current one. The list and its count
 * are built from one query method, so both apply the same module filter.
 */
package com.alsadex.providers.moduleproviders;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.ExternalEventDao;
import com.alsadex.models.EventsLauncherModule;
import com.alsadex.models.ExternalEvent;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * An events-launcher module: the list of other events (ExternalEvent rows of the module) the user
 * can open from this event.
 */
public class EventsLauncherModuleProvider extends ModuleProvider {

    private final long mEventId;
    private final String mModuleId;

    public EventsLauncherModuleProvider(long eventId, String moduleId) {
        mEventId = eventId;
        mModuleId = moduleId;
    }

    public static String menuId() {
        return "events-launcher";
    }

    /**
     * Menu id of a launcher that opens its only event directly.
     */
    public static String menuIdunique() {
        return "events-launcher-unique";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    @Override
    public String getModuleId() {
        return mModuleId;
    }

    private DaoSession getDaoSession() {
        // Looked up on each call, so every query goes to that event's session.
        return Application.getInstance().getDaoSession(mEventId);
    }

    public EventsLauncherModule getModule() {
        // Loads by primary key; null when the module row is missing.
        return getDaoSession().getEventsLauncherModuleDao().load(mModuleId);
    }

    private QueryBuilder<ExternalEvent> externalEventsQuery() {
        return getDaoSession().getExternalEventDao().queryBuilder()
                .where(ExternalEventDao.Properties.IdModule.eq(mModuleId));
    }

    public List<ExternalEvent> getExternalEvents() {
        return externalEventsQuery().list();
    }

    public int getExternalEventsCount() {
        // Counts in the database without loading rows; the long result is narrowed to int.
        return (int) externalEventsQuery().count();
    }
}
