/*
 * Provider for the "my-agenda" menu that builds the file path and URL fragments of a locally
 * cached agenda page and deletes its downloaded files. An instance is keyed by an event id and a
 * module id. The no-argument constructor used by getInstance leaves the module id null and the
 * event id zero, and the event id is then filled lazily from the application's current event. The
 * profile is read through ProfileModuleProvider for that event, and its id scopes the directories
 * that get deleted.
 */
package com.alsadex.providers.moduleproviders;

import android.os.Environment;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.MyAgendaV4Module;
import com.alsadex.utils.DownloadUtils;
import com.alsadex.utils.InformationsContent;

import java.util.List;

public class MyAgendaV4ModuleProvider extends ModuleProvider {

    private static MyAgendaV4ModuleProvider instance = null;

    private long mEventId;
    private String mModuleId;

    public MyAgendaV4ModuleProvider() {
    }

    public MyAgendaV4ModuleProvider(long eventId, String moduleId) {
        mEventId = eventId;
        mModuleId = moduleId;
    }

    public static MyAgendaV4ModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MyAgendaV4ModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new MyAgendaV4ModuleProvider();
                }
            }
        }
        return instance;
    }

    public static String menuId() {
        return "my-agenda";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    /**
     * Zero means unset, so the application's current event id is copied in. Once a non-zero id is
     * cached, later changes of the current event are not picked up by this instance.
     */
    public long getEventId() {
        if (mEventId == 0)
            mEventId = Application.getInstance().getEventId();
        return mEventId;
    }

    public LnsEntity getProfile() {
        return ProfileModuleProvider.getInstance(getEventId()).getProfile();
    }

    /**
     * Returns null when the event has no stored profile.
     */
    public String getProfileId() {
        if (getProfile() != null)
            return getProfile().getId();
        return null;
    }

    /**
     * Deletes the files of every MyAgendaV4Module row in the event's database, one call per module
     * id, all under the same profile id.
     */
    public void deleteMyAgendaDirectoryFiles() {
        final long eventId = getEventId();
        DaoSession daoSession = Application.getInstance().getDaoSession(eventId);
        final List<MyAgendaV4Module> modules = daoSession.getMyAgendaV4ModuleDao().queryBuilder()
                .build().list();
        for (MyAgendaV4Module module : modules) {
            deleteMyAgendaDirectoryFiles(module.getId());
        }
    }

    public void deleteMyAgendaDirectoryFiles(String moduleId) {
        DownloadUtils.deleteMyAgendaDirectoryFiles(getProfileId(), moduleId);
    }

    public MyAgendaV4Module getModule() {
        final long eventId = getEventId();
        DaoSession daoSession = Application.getInstance().getDaoSession(eventId);
        return daoSession.getMyAgendaV4ModuleDao().load(mModuleId);
    }

    @Override
    public String getModuleId() {
        return mModuleId;
    }

    public String getFilePath() {
        return "file://" + (Environment.getExternalStorageDirectory().getAbsolutePath()) + "/Android/data/" + Application.getInstance().getPackageName() + "/cache/" + getModuleId() + "/index.html";
    }

    /**
     * Example: language "fr" and event 42 give "#fr/event/42", the prefix shared by the other
     * fragment builders below.
     */
    public String getRootParams() {
        return "#" + Application.getInstance().getEventLang(getEventId()) + "/event/" + getEventId();
    }

    public String getRdvParams(final String rdvId) {
        // Example: rdvId "7" gives "#fr/event/42/planning/meeting/7". A null or empty rdvId stops
        // at "/planning".
        return getRootParams() + "/planning" + (!TextUtils.isEmpty(rdvId) ? "/meeting/" + rdvId : "");
    }

    public String getModuleAutologinParams(String accessToken, String refreshToken) {
        // The tokens and device id are concatenated as-is into the path segments, with no
        // encoding.
        return getRootParams() + "/autologin/deviceId/" + InformationsContent.getPhoneId() + "/accessToken/" + accessToken + "/refreshToken/" + refreshToken + "/platform/android";
    }
}
