package com.alsadex.providers.moduleproviders;

import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LeadsEncounterDao;
import com.alsadex.dao.ListElementDao;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsModule;
import com.alsadex.models.LeadsQRCode;
import com.alsadex.models.LeadsQRCodeFields;
import com.alsadex.models.LeadsSettings;
import com.alsadex.models.LeadsSettingsAskForId;
import com.alsadex.models.LeadsSettingsCityTracker;
import com.alsadex.models.LeadsSettingsExport;
import com.alsadex.models.LeadsSettingsLeads;
import com.alsadex.models.LeadsSettingsQualifier;
import com.alsadex.models.LeadsSettingsScan;
import com.alsadex.models.LeadsSettingsSynchro;
import com.alsadex.models.ListElement;
import com.alsadex.utils.BooleanUtils;

import java.util.List;

/**
 * A leads (lead retrieval) module: its settings, QR code description and the scanned encounters.
 * The shared instance (getInstance) works on the current event's leads module.
 */
public class LeadsModuleProvider extends ModuleProvider {

    /**
     * Id of the list (ListElement.elementId) that holds the cities of the city tracker.
     */
    private static final String CITY_LIST_ID = "cities";

    private static LeadsModuleProvider instance = null;

    /**
     * The leads id of the last scan, set by the QR code dispatcher.
     */
    private static String sQrCodeDispatcherLeadsId;

    public static LeadsModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (LeadsModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new LeadsModuleProvider(Application.getInstance().getEventId(), null);
                }
            }
        }
        return instance;
    }

    private final long mEventId;
    private final String mModuleId;

    public LeadsModuleProvider(long eventId, String moduleId) {
        mEventId = eventId;
        mModuleId = moduleId;
    }

    public static String menuId() {
        return "leads";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    @Override
    public String getModuleId() {
        return mModuleId;
    }

    public static void setQrCodeDispatcherLeadsId(String leadsId) {
        sQrCodeDispatcherLeadsId = leadsId;
    }

    public String getQrCodeDispatcherLeadsId() {
        return sQrCodeDispatcherLeadsId;
    }

    private DaoSession getDaoSession() {
        return Application.getInstance().getDaoSession(mEventId);
    }

    public LeadsModule getModule(String moduleId) {
        return getDaoSession().getLeadsModuleDao().load(moduleId);
    }

    /**
     * This provider's module, or the event's first leads module when no module id was given.
     */
    private LeadsModule getLeadsModule() {
        return mModuleId != null ? getModule(mModuleId)
                : getDaoSession().getLeadsModuleDao().queryBuilder().limit(1).unique();
    }

    /*
     * Settings, each null when the event has no leads module
     */
    public LeadsSettings getLeadsSettings() {
        final LeadsModule module = getLeadsModule();
        return module == null ? null : module.getLeadsSettings();
    }

    public LeadsQRCode getLeadsQRCode() {
        final LeadsModule module = getLeadsModule();
        return module == null ? null : module.getLeadsQRCode();
    }

    public LeadsSettingsScan getLeadsSettingsScan() {
        final LeadsModule module = getLeadsModule();
        return module == null ? null : module.getLeadsSettingsScan();
    }

    public LeadsSettingsLeads getLeadsSettingsLeads() {
        final LeadsModule module = getLeadsModule();
        return module == null ? null : module.getLeadsSettingsLeads();
    }

    public LeadsSettingsQualifier getLeadsSettingsQualifier() {
        final LeadsModule module = getLeadsModule();
        return module == null ? null : module.getLeadsSettingsQualifier();
    }

    public LeadsSettingsExport getLeadsSettingsExport() {
        final LeadsModule module = getLeadsModule();
        return module == null ? null : module.getLeadsSettingsExport();
    }

    public LeadsSettingsSynchro getLeadsSettingsSynchro() {
        final LeadsModule module = getLeadsModule();
        return module == null ? null : module.getLeadsSettingsSynchro();
    }

    /**
     * Scanned badges are vCards rather than the event's own ("custom") codes.
     */
    public boolean isVCard() {
        final LeadsQRCode qrCode = getLeadsQRCode();
        return qrCode != null && "vcard".equals(qrCode.getType());
    }

    /*
     * City tracker: the city the user works in, chosen from the "cities" list
     */
    private LeadsSettingsCityTracker getCityTracker() {
        final LeadsSettings settings = getLeadsSettings();
        return settings == null ? null : settings.getLeadsSettingsCityTracker();
    }

    public boolean getCityTrackerEnabled() {
        return getCityTracker() != null && BooleanUtils.isTrue(getCityTracker().getEnabled());
    }

    public String getCityTrackerName() {
        return getCityTracker() == null ? null : getCityTracker().getName();
    }

    public String getCityTrackerText() {
        return getCityTracker() == null ? null : getCityTracker().getText();
    }

    public String getCityTrackerColor() {
        return getCityTracker() == null ? null : getCityTracker().getColor();
    }

    public String getCityTrackerBgColor() {
        return getCityTracker() == null ? null : getCityTracker().getBg();
    }

    public List<ListElement> getCityList() {
        return getFieldDataList(CITY_LIST_ID);
    }

    /*
     * Name tracker ("ask for id"): the name of the user who scans
     */
    private LeadsSettingsAskForId getAskForId() {
        final LeadsSettings settings = getLeadsSettings();
        return settings == null ? null : settings.getLeadsSettingsAskForId();
    }

    public boolean getAskForIdEnabled() {
        return getAskForId() != null && BooleanUtils.isTrue(getAskForId().getEnabled());
    }

    public String getAskForIdName() {
        return getAskForId() == null ? null : getAskForId().getName();
    }

    public String getAskForIdColor() {
        return getAskForId() == null ? null : getAskForId().getColor();
    }

    public String getAskForIdBgColor() {
        return getAskForId() == null ? null : getAskForId().getBg();
    }

    /*
     * Encounters
     */
    public LeadsEncounter getLeadsEncounterById(String id) {
        return TextUtils.isEmpty(id) ? null : getDaoSession().getLeadsEncounterDao().load(Long.valueOf(id));
    }

    public LeadsEncounter getLeadsEncounterByBadge(String badge) {
        return getDaoSession().getLeadsEncounterDao().queryBuilder()
                .where(LeadsEncounterDao.Properties.Badge.eq(badge)).limit(1).unique();
    }

    public void setLeadsEncounterIsDeleted(String id, boolean isDeleted) {
        final LeadsEncounter encounter = getLeadsEncounterById(id);
        if (encounter != null) {
            encounter.setIsDeleted(isDeleted);
            updateLeadsEncounter(encounter);
        }
    }

    public void updateLeadsEncounter(LeadsEncounter encounter) {
        getDaoSession().getLeadsEncounterDao().update(encounter);
    }

    /**
     * Qualifiers are synchronised through the offline copy in the preferences, which is written
     * again from the database.
     */
    public void updateQualifier(String qualifierId) {
        Application.getInstance().updateLeadsQualifierSharedPreferences(mEventId);
    }

    /*
     * QR code fields and their lists
     */
    public LeadsQRCodeFields getLeadsQRCodeFieldByType(String type) {
        final LeadsQRCode qrCode = getLeadsQRCode();
        if (qrCode != null) {
            for (LeadsQRCodeFields field : qrCode.getLeadsQRCodeFieldsList()) {
                if (TextUtils.equals(type, field.getType())) {
                    return field;
                }
            }
        }
        return null;
    }

    public List<ListElement> getFieldDataList(String listId) {
        return getDaoSession().getListElementDao().queryBuilder()
                .where(ListElementDao.Properties.ElementId.eq(listId)).list();
    }

    /**
     * The text shown for the value key of a list field of the given type: the list element's
     * text, or the key itself when the field has no list or the list no such key.
     */
    public String getFieldType(String type, String key) {
        final LeadsQRCodeFields field = getLeadsQRCodeFieldByType(type);
        final ListElement element = field == null ? null : getDaoSession().getListElementDao().queryBuilder()
                .where(ListElementDao.Properties.ElementId.eq(field.getList_id()), ListElementDao.Properties.Key.eq(key))
                .limit(1).unique();
        return element == null ? key : element.getS();
    }
}
