/*
 * Provider for the "myVisit" menu, reading the visit settings and the bookmarked geo locations.
 * The Visit row of the current DAO session is read once, when the instance is built, so its
 * report, mail-checkbox and legal-mention flags reflect that moment until resetSingleton drops the
 * instance. Each of those getters returns false or null when no visit exists. Map tours and geo
 * data are read per explicit event id. The geo lookup chains three queries: favourite MvLns rows
 * give entity ids, "geoid" field descriptions give description ids, and the LnsField rows matching
 * both give the geo values.
 */
package com.alsadex.providers.moduleproviders;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.dao.LnsFieldDao;
import com.alsadex.dao.LnsFieldDescriptionDao;
import com.alsadex.dao.MvLnsDao;
import com.alsadex.models.Encounter;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.models.MvLns;
import com.alsadex.models.MvMapTour;
import com.alsadex.models.Visit;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.CollectionsUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVisitModuleProvider extends ModuleProvider {

    private static MyVisitModuleProvider instance = null;

    /**
     * unique() expects at most one visit row and yields null when there is none, which every
     * getter below guards against.
     */
    private Visit mVisitEntity = Application.getInstance().getCurrentDaoSession().getVisitDao().queryBuilder().unique();

    public static MyVisitModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MyVisitModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new MyVisitModuleProvider();
                }
            }
        }
        return instance;
    }

    public static String menuId() {
        return "myVisit";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    protected MyVisitModuleProvider() {
    }

    @Override
    public String getModuleId() {
        return mVisitEntity != null ? mVisitEntity.getId() : null;
    }

    public boolean hasRepport() {
        return mVisitEntity != null && BooleanUtils.isTrue(mVisitEntity.getReportEnabled());
    }

    public boolean getMailChecked() {
        return mVisitEntity != null && BooleanUtils.isTrue(mVisitEntity.getCheckboxChecked());
    }

    public String getMailText() {
        if (mVisitEntity != null) {
            return mVisitEntity.getCheckboxText();
        }
        return null;
    }

    public String getCnilText() {
        if (mVisitEntity != null) {
            return mVisitEntity.getLegalMentionsText();
        }
        return null;
    }

    public boolean hasLegalMentions() {
        return mVisitEntity != null && BooleanUtils.isTrue(mVisitEntity.getLegalMentionsEnabled());
    }

    public Encounter getEncounter(final long encounterId) {
        return Application.getInstance().getCurrentDaoSession().getEncounterDao().load(encounterId);
    }

    /**
     * Clears the static reference so the next getInstance builds a new instance and reads the
     * visit row again.
     */
    public static void resetSingleton() {
        instance = null;
    }

    /**
     * The key is built from the current event id; for example, event 42 gives
     * "key_should_ask_download_42". apply() writes asynchronously.
     */
    public void setShouldAskDownload(final boolean shouldAskDownload) {
        Application.getInstance().getPreferences().edit().putBoolean(
                String.format("key_should_ask_download_%d", Application.getInstance().getEventId()), shouldAskDownload).apply();
    }

    // Authentication is needed when the visit requires a connection and no profile exists yet.
    public boolean needAuthent() {
        List<Visit> visitEntities = Application.getInstance().getCurrentDaoSession().getVisitDao().loadAll();
        // Only the first loaded visit is checked. With no visits, or with a visit that is not
        // connected, the result is false without consulting the profile.
        return (!CollectionsUtils.isEmpty(visitEntities) && BooleanUtils.isTrue(visitEntities.get(0).getIsConnected())) ? ProfileModuleProvider.getInstance(Application.getInstance().getEventId()).getProfile() == null : false;
    }

    /**
     * Unlike the cached mVisitEntity, this reads the visit afresh from the given event's database.
     */
    public Visit getVisit(long eventId) {
        return Application.getInstance().getDaoSession(eventId).getVisitDao().queryBuilder().unique();
    }

    public List<MvMapTour> getMvMapTours(long eventId) {
        return Application.getInstance().getDaoSession(eventId).getMvMapTourDao().queryBuilder().build().list();
    }

    /**
     * insert adds a new row, whereas updateMvMapTour uses insertOrReplace so that a row with the
     * same key is overwritten.
     */
    public void addMvMapTour(long eventId, MvMapTour mvMapTour) {
        Application.getInstance().getDaoSession(eventId).getMvMapTourDao().insert(mvMapTour);
    }

    public void updateMvMapTour(long eventId, MvMapTour mvMapTour) {
        Application.getInstance().getDaoSession(eventId).getMvMapTourDao().insertOrReplace(mvMapTour);
    }

    public List<LnsField> getGeoIdFields(long eventId) {
        DaoSession geoDaoSession = Application.getInstance().getDaoSession(eventId);
        // Entity ids of bookmarked (favourite) items; these restrict the field query to bookmarked
        // entities.
        final List<MvLns> favoriteMvLns = geoDaoSession.getMvLnsDao().queryBuilder().where(MvLnsDao.Properties.Favorite.eq(true)).list();
        String[] entIds = new String[favoriteMvLns.size()];
        for (int i = 0; i < favoriteMvLns.size(); i++) {
            entIds[i] = favoriteMvLns.get(i).getEntId();
        }
        final List<LnsFieldDescription> descriptions = geoDaoSession.getLnsFieldDescriptionDao().queryBuilder()
                .where(LnsFieldDescriptionDao.Properties.Type.eq("geoid")).build().list();
        String[] fieldDescIds = new String[descriptions.size()];
        for (int i = 0; i < descriptions.size(); i++) {
            fieldDescIds[i] = descriptions.get(i).getId();
        }
        // A field is returned only when its description is of type "geoid" and its entity is a
        // favourite, since both IN conditions must hold.
        return geoDaoSession.getLnsFieldDao().queryBuilder()
                .where(LnsFieldDao.Properties.IdFieldDescription.in(fieldDescIds),
                        LnsFieldDao.Properties.IdEntity.in(entIds)).list();
    }

    /**
     * When a value has several comma-separated parts and its first part is not yet listed, only
     * that first part is added; for example, "g1,12.5" adds "g1". A plain "g2" is added whole, and
     * an exact repeat is skipped, so insertion order is kept.
     */
    public List<String> getBookmarkedGeoIds(long eventId) {
        final List<LnsField> geoIdFields = getGeoIdFields(eventId);
        List<String> geoIdList = new ArrayList<>();
        for (LnsField lnsField : geoIdFields) {
            if (lnsField.getStringValue().split(",").length > 1 && !geoIdList.contains(lnsField.getStringValue().split(",")[0])) {
                geoIdList.add(lnsField.getStringValue().split(",")[0]);
            } else if (!geoIdList.contains(lnsField.getStringValue())) {
                geoIdList.add(lnsField.getStringValue());
            }
        }
        return geoIdList;
    }

    /**
     * One entity may own several geoid fields, so ids can repeat, but the IN query still returns
     * each matching entity once.
     */
    public List<LnsEntity> getBookmarkedLnsEntitiesWithGeoId(long eventId) {
        final List<LnsField> geoIdFields = getGeoIdFields(eventId);
        String[] ids = new String[geoIdFields.size()];
        for (int i = 0; i < geoIdFields.size(); i++)
            ids[i] = geoIdFields.get(i).getIdEntity();
        return Application.getInstance().getDaoSession(eventId).getLnsEntityDao().queryBuilder()
                .where(LnsEntityDao.Properties.Id.in(ids)).list();
    }

}
