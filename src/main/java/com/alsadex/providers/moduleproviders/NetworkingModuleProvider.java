/*
 * Provider for the "networking" menu. It keeps the user's own card, an Encounter row flagged
 * MyCarte in the current DAO session, and per-event networking preferences. persistMyVisitCard
 * merges an incoming encounter into the stored card, writes it with insertOrReplace, and records
 * under "badged_<event>" whether the merge came from a sync. clearSocialPerson and clearAll reset
 * preference keys suffixed with the current event id; clearAll runs clearSocialPerson first and
 * then resets the network keys.
 */
package com.alsadex.providers.moduleproviders;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.dao.EncounterDao;
import com.alsadex.models.Encounter;

public class NetworkingModuleProvider extends ModuleProvider {

    private static NetworkingModuleProvider instance = null;

    public static NetworkingModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (NetworkingModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new NetworkingModuleProvider();
                }
            }
        }
        return instance;
    }

    protected NetworkingModuleProvider() {
    }

    public static String menuId() {
        return "networking";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    public Encounter getMyVisitCard() {
        // unique() expects at most one encounter flagged as the user's card and returns null when
        // none is stored.
        return Application.getInstance().getCurrentDaoSession().getEncounterDao().queryBuilder().where(EncounterDao.Properties.MyCarte.eq(true)).unique();
    }

    /**
     * Without sync, every listed field is overwritten from the incoming encounter. With sync, a
     * field is copied only where the stored card has it empty, so stored values win. Example:
     * stored company "A" and incoming "B" gives "B" when withSync is false and "A" when it is
     * true, while an empty stored phone takes the incoming phone either way. With no stored card,
     * the incoming object itself becomes the card and gets flagged.
     */
    public void persistMyVisitCard(final Encounter encounter, final boolean withSync) {
        Encounter myCarte = getMyVisitCard();
        if (myCarte == null) {
            myCarte = encounter;
        }
        myCarte.setMyCarte(true);
        if (!withSync || TextUtils.isEmpty(myCarte.getCompany())) {
            myCarte.setCompany(encounter.getCompany());
        }
        if (!withSync || TextUtils.isEmpty(myCarte.getFunction())) {
            myCarte.setFunction(encounter.getFunction());
        }
        if (!withSync || TextUtils.isEmpty(myCarte.getAddress())) {
            myCarte.setAddress(encounter.getAddress());
        }
        if (!withSync || TextUtils.isEmpty(myCarte.getBadge())) {
            myCarte.setBadge(encounter.getBadge());
        }
        // The event id is copied unconditionally, unlike the other fields, so the card always
        // follows the incoming encounter's event.
        myCarte.setEvt_id(encounter.getEvt_id());
        if (!withSync || TextUtils.isEmpty(myCarte.getMail())) {
            myCarte.setMail(encounter.getMail());
        }
        if (!withSync || TextUtils.isEmpty(myCarte.getFirstname())) {
            myCarte.setFirstname(encounter.getFirstname());
        }
        if (!withSync || TextUtils.isEmpty(myCarte.getLastname())) {
            myCarte.setLastname(encounter.getLastname());
        }
        if (!withSync || TextUtils.isEmpty(myCarte.getPhone())) {
            myCarte.setPhone(encounter.getPhone());
        }
        if (!withSync || TextUtils.isEmpty(myCarte.getSite())) {
            myCarte.setSite(encounter.getSite());
        }
        persistEncounter(myCarte);
        // Example: event 42 stores withSync under "badged_42", written after the card itself.
        Application.getInstance().getPreferences().edit().putBoolean(String.format(
                "badged_%d", Application.getInstance().getEventId()),
                withSync).apply();
    }

    public void persistEncounter(final Encounter myCarte) {
        // insertOrReplace overwrites any row with the same key, so repeated saves keep a single
        // card row.
        Application.getInstance().getCurrentDaoSession().getEncounterDao().insertOrReplace(myCarte);
    }

    /**
     * Every key carries the current event id, so only that event's social data is reset. putString
     * with null removes each string key, and the mailbox flag is set to false; a single apply
     * commits them together.
     */
    public void clearSocialPerson() {
        final SharedPreferences.Editor editor = Application.getInstance().getPreferences().edit();
        editor.putString(String.format("social_person_id_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_friends_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_address_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_name_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_lastname_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_gender_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_avatar_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_badge_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_website_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_phone_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_mail_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_company_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_function_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("social_person_connection_type_%d", Application.getInstance().getEventId()), null);
        editor.putBoolean(String.format("social_person_mailboxchecked_%d", Application.getInstance().getEventId()), false);
        editor.apply();
    }

    /**
     * clearSocialPerson applies its own editor first, and the network keys then follow in a
     * second, separate batch.
     */
    public void clearAll() {
        clearSocialPerson();
        final SharedPreferences.Editor editor = Application.getInstance().getPreferences().edit();
        editor.putString(String.format("network_connect_%d", Application.getInstance().getEventId()), null);
        editor.putBoolean(String.format("network_mailbtn_%d", Application.getInstance().getEventId()), false);
        editor.putString(String.format("network_mailtxt_%d", Application.getInstance().getEventId()), null);
        editor.putString(String.format("network_cniltxt_%d", Application.getInstance().getEventId()), null);
        editor.apply();
    }

}
