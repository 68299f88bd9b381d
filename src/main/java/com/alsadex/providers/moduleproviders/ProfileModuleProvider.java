package com.alsadex.providers.moduleproviders;

import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.dao.LnsStructureDao;
import com.alsadex.models.AuthMyVisit;
import com.alsadex.models.AuthProfileMenu;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsStructure;

import java.util.List;

/**
 * The signed-in user of an event: the profile entity (the LnsEntity flagged Ismyprofile) and the
 * authentication settings stored by InfoV4Parser. Every call reads that event's database.
 */
public class ProfileModuleProvider extends ModuleProvider {

    private static ProfileModuleProvider instance = null;

    public static ProfileModuleProvider getInstance(long eventId) {
        if (instanceNullOrOld(instance) || instance.mEventId != eventId) {
            synchronized (ProfileModuleProvider.class) {
                if (instanceNullOrOld(instance) || instance.mEventId != eventId) {
                    instance = new ProfileModuleProvider(eventId);
                }
            }
        }
        return instance;
    }

    private final long mEventId;

    protected ProfileModuleProvider(long eventId) {
        mEventId = eventId;
    }

    public static String menuId() {
        return "profile";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    private DaoSession getDaoSession() {
        return Application.getInstance().getDaoSession(mEventId);
    }

    /**
     * The profile entity, or null when nobody is signed in.
     */
    public LnsEntity getProfile() {
        return getDaoSession().getLnsEntityDao().queryBuilder()
                .where(LnsEntityDao.Properties.Ismyprofile.eq(true)).limit(1).unique();
    }

    /**
     * The structure of the profile's module, or null without a profile.
     */
    public LnsStructure getProfileStructure() {
        final LnsEntity profile = getProfile();
        return profile == null ? null : getDaoSession().getLnsStructureDao().queryBuilder()
                .where(LnsStructureDao.Properties.IdModule.eq(profile.getIdModule())).limit(1).unique();
    }

    public List<AuthProfileMenu> getProfileMenu() {
        return getDaoSession().getAuthProfileMenuDao().loadAll();
    }

    /**
     * Connected means an access token is stored for the event.
     */
    public boolean isConnected() {
        return !TextUtils.isEmpty(Application.getInstance().getAccessToken(mEventId));
    }

    /**
     * Guests may use the event when the authentication settings have a "notLogged" section.
     */
    public boolean hasGuestConnectionAllowed() {
        return getDaoSession().getAuthNotLoggedDao().count() > 0;
    }

    public void deleteProfileInformationInDatabase() {
        getDaoSession().getLnsEntityDao().queryBuilder()
                .where(LnsEntityDao.Properties.Ismyprofile.eq(true))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The text and button of the My Visit sign-in banner, or null when the event has none.
     */
    public AuthMyVisit getMyVisitCTALabels() {
        return getDaoSession().getAuthMyVisitDao().queryBuilder().limit(1).unique();
    }

    /**
     * The banner is shown to users without a profile when the event defines it.
     */
    public boolean displayMyVisitLabel() {
        return getProfile() == null && getMyVisitCTALabels() != null;
    }
}
