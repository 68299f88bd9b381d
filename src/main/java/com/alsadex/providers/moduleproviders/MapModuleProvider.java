package com.alsadex.providers.moduleproviders;

import com.alsadex.Application;
import com.alsadex.dao.LnsFieldDescriptionDao;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsFieldDescription;

public class MapModuleProvider extends ModuleProvider {

    private static MapModuleProvider instance = null;

    public static MapModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MapModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new MapModuleProvider();
                }
            }
        }
        return instance;
    }

    protected MapModuleProvider() {
    }

    public static String menuId() {
        return "map";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    public static void resetSingleton() {
        instance = null;
    }

    /**
     * The module of the entity shown on the map, or null when the event has no such entity.
     */
    public static String getModuleIdForMap(long eventId, String objectId) {
        final LnsEntity entity = Application.getInstance().getDaoSession(eventId).getLnsEntityDao().load(objectId);
        return entity == null ? null : entity.getIdModule();
    }

    /**
     * True when the event's entities can be located: some field description is of type geoid.
     */
    public static boolean hasActivatedLocatedLns(long eventId) {
        return Application.getInstance().getDaoSession(eventId).getLnsFieldDescriptionDao().queryBuilder()
                .where(LnsFieldDescriptionDao.Properties.Type.eq(LnsFieldDescription.TYPE_GEOID)).count() > 0;
    }
}
