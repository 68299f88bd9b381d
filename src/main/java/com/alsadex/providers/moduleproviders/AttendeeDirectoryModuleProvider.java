/*
 * Builds the cached local page path and the hash-fragment parameters that open the attendee
 * directory and messenger pages, and removes the module's socket connection and cached files. Most
 * strings start from getRootParams, "#<lang>/event/<eventId>". Page paths put getFilePath, the
 * index.html cached under the module id, in front of that. File deletion is keyed by the signed-in
 * profile's id, taken from ProfileModuleProvider for this event.
 */
package com.alsadex.providers.moduleproviders;

import android.os.Environment;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.models.AttendeeDirectoryModule;
import com.alsadex.models.LnsEntity;
import com.alsadex.utils.DownloadUtils;
import com.alsadex.utils.InformationsContent;

import java.util.List;

public class AttendeeDirectoryModuleProvider extends ModuleProvider {

    private long mEventId;
    private String mModuleId;


    public static String menuId() {
        return "attendee-directory";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    public AttendeeDirectoryModuleProvider() {
        super();
    }

    public AttendeeDirectoryModuleProvider(long eventId, String moduleId) {
        super();
        mEventId = eventId;
        mModuleId = moduleId;
    }

    /**
     * A value of 0 means no event id was given, for example by the no-argument constructor. In
     * that case the application's current event is read once and cached here.
     */
    public long getEventId() {
        if (mEventId == 0)
            mEventId = Application.getInstance().getEventId();
        return mEventId;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public LnsEntity getProfile() {
        return ProfileModuleProvider.getInstance(getEventId()).getProfile();
    }

    /**
     * Returns null when no profile is stored, and that null is passed on to the file deletion as
     * the profile id.
     */
    public String getProfileId() {
        String profileId = null;
        LnsEntity profile = getProfile();
        if (profile != null) {
            profileId = profile.getId();
        }
        return profileId;
    }

    /**
     * The socket is disconnected only when one exists, but the files are deleted in either case.
     */
    public void disconnectSocketAndRemoveFiles() {
        if (Application.getInstance().getAttendeeDirectorySocket() != null) {
            Application.getInstance().disconnectAttendeeSocket();
        }
        deleteAttendeeDirectoryFiles();
    }

    /**
     * Reads every attendee directory module row from this event's session, not the current one,
     * and deletes each module's files for the current profile. An empty table deletes nothing.
     */
    public void deleteAttendeeDirectoryFiles() {
        List<AttendeeDirectoryModule> attendeeDirectoryModules = Application.getInstance().getDaoSession(getEventId()).getAttendeeDirectoryModuleDao()
                .queryBuilder().build().list();

        for (AttendeeDirectoryModule attendeeDirectoryModule : attendeeDirectoryModules) {
            deleteAttendeeDirectoryFiles(attendeeDirectoryModule.getId());
        }
    }

    public void deleteAttendeeDirectoryFiles(String moduleId) {
        String profileId = getProfileId();
        DownloadUtils.deleteAttendeeDirectoryFiles(profileId, moduleId);
    }

    /*
     * Paths
     */
    public String getFilePath() {
        return "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" +
                Application.getInstance().getPackageName() + "/cache/" + getModuleId() + "/index.html";
    }

    public String getRootParams() {
        String lang = Application.getInstance().getEventLang(getEventId());
        return "#" + lang + "/event/" + getEventId();
    }

    public String getModuleAutologinParams(String page, String accessToken, String refreshToken) {
        String deviceId = InformationsContent.getPhoneId();
        String platform  = "android";
        // Each value follows its segment name, e.g.
        // "#en/event/42/<moduleId>/autologin/<page>/deviceId/<phoneId>/accessToken/...".
        return getRootParams() + "/" + getModuleId() + "/autologin/" + page + "/deviceId/" + deviceId
                + "/accessToken/" + accessToken + "/refreshToken/" + refreshToken + "/platform/" + platform;
    }

    /**
     * Unlike the module autologin, this carries no module id and the page is fixed, for example
     * "#en/event/42/autologin/messages/deviceId/<phoneId>/...".
     */
    public String getMessagesAutologinParams(String accessToken, String refreshToken) {
        String deviceId = InformationsContent.getPhoneId();
        String platform  = "android";
        return getRootParams() + "/autologin/messages/deviceId/" + deviceId
                + "/accessToken/" + accessToken + "/refreshToken/" + refreshToken + "/platform/" + platform;
    }

    /**
     * For example "<filePath>#en/event/42/grip/<moduleId>", where the fragment selects the page
     * inside index.html.
     */
    public String getGripPath() {
        return getFilePath() + getRootParams() + "/grip/" + getModuleId();
    }

    /**
     * Here the page segment comes before the module id, which is the reverse of the autologin
     * order.
     */
    public String getModuleDismissPath(String page) {
        return getFilePath() + getRootParams() + "/" + page + "/" + getModuleId();
    }

    /*
     * Messenger
     */
    public String getRoomsParams(String topic) {
        // TextUtils.isEmpty treats null and "" alike, so either gives ".../messenger/rooms" and
        // any other topic gives ".../messenger/rooms/<topic>".
        return getRootParams() + "/messenger/rooms" + (!TextUtils.isEmpty(topic)?"/" + topic:"");
    }

    public String getInvitationsParams() {
        return getRootParams() + "/messenger/invitations";
    }
}
