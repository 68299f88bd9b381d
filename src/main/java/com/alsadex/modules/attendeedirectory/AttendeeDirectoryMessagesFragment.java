/*
 * Shows the attendee messenger in an authenticated web view and can refresh attendee directory
 * data in the background first. After the access token arrives, it loads a chat room page, or the
 * autologin messages page when there is no room. It shares the application's attendee directory
 * socket. Room URLs captured from the page make it emit room join and exit events, and destroying
 * the fragment sends the rooms-info event. One-shot dispatch flags in the arguments bundle pick
 * the invitations or a room page the first time the messenger root finishes loading.
 */
package com.alsadex.modules.attendeedirectory;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.ui.compat.CompatProgressDialog;
import com.alsadex.models.AttendeeDirectoryModule;
import com.alsadex.models.AuthProfileMenu;
import com.alsadex.models.PushNotification;
import com.alsadex.modules.authwebview.AuthWebviewFragment;
import com.alsadex.providers.designproviders.moduledesignproviders.AttendeeDirectoryModuleDesignProvider;
import com.alsadex.providers.moduleproviders.AttendeeDirectoryModuleProvider;
import com.alsadex.providers.moduleproviders.NotificationsModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.utils.CollectionsUtils;
import com.alsadex.utils.DownloadUtils;
import com.alsadex.utils.NetworkUtils;

import io.socket.client.Socket;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class AttendeeDirectoryMessagesFragment extends AuthWebviewFragment<AttendeeDirectoryModuleProvider, AttendeeDirectoryModuleDesignProvider> {

    private AttendeeDirectoryModule mModule;
    private AttendeeDirectorySocket mAttendeeDirectorySocket;
    private Socket mSocket;
    /**
     * Argument keys for one-shot navigation. WebViewClientOnPageFinished resets each flag to false
     * before acting on it, so a later load of the messenger root does not redirect again.
     */
    public static String DISPATCH_INVITATION = "key_dispatch_invitation";
    public static String DISPATCH_ROOM = "key_dispatch_room";
    public static String DISPATCH_ROOM_ID = "key_dispatch_room_id";
    /**
     * Static, so every instance shares it. It is set from captured room URLs, cleared on room exit
     * and in onDestroy, and used to build the room:exit event name.
     */
    public static String currentRoomId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The socket is only taken if it already exists here; getAccessTokenTaskOnPostExecute
        // reads it again later, so a socket created after onCreate is still picked up.
        if (Application.getInstance().getAttendeeDirectorySocket() != null) {
            mAttendeeDirectorySocket = Application.getInstance().getAttendeeDirectorySocket();
            mSocket = mAttendeeDirectorySocket.getSocket();
        }
    }

    public static AttendeeDirectoryMessagesFragment newInstance(Bundle bundle) {
        AttendeeDirectoryMessagesFragment fragment = new AttendeeDirectoryMessagesFragment();
        // A null bundle is replaced so the later getArguments() reads and writes in the page and
        // token callbacks always have a bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lazily loads the module from the DAO by module id and caches it. If the id is empty it stays
     * null, and the load is retried on the next call.
     */
    private AttendeeDirectoryModule getModule() {
        if (mModule == null) {
            String moduleId = getModuleId();
            if (!TextUtils.isEmpty(moduleId)) {
                mModule = Application.getInstance().getCurrentDaoSession().getAttendeeDirectoryModuleDao().load(moduleId);
            }
        }
        return mModule;
    }

    @Override
    protected String getActionBarTitle() {
        // The title is the text of the first profile menu entry whose type is "messages". An empty
        // or missing menu, or no such entry, gives an empty title.
        List<AuthProfileMenu> authProfileMenus = ProfileModuleProvider.getInstance(getEventID()).getProfileMenu();
        if (!CollectionsUtils.isEmpty(authProfileMenus)) {
            Iterator<AuthProfileMenu> iterator = authProfileMenus.iterator();
            while (iterator.hasNext()) {
                AuthProfileMenu menu = iterator.next();
                if (menu.getType().equals("messages")) {
                    return menu.getText();
                }
            }
        }
        return "";
    }

    @Override
    protected void preLoadData() {
        // When a download is due, a blocking progress dialog replaces the base preLoadData. Every
        // page finish dismisses it in WebViewClientOnPageFinished.
        if (NetworkUtils.hasNetwork() && DownloadUtils.shouldDownloadAttendeeDirectory(new AttendeeDirectoryModuleProvider(getEventID(), getModuleId()).getProfile(), getModule())) {
            mProgressDialog = new CompatProgressDialog(getActivity()).newInstance();
            mProgressDialog.setMessage(getResources().getString(R.string.update_in_progress));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else {
            super.preLoadData();
        }
    }

    @Override
    protected Object doInBackgroundLoadData() {
        // Returns the download result, or false. It first tries the current profile; if that is
        // missing or lacks permissions and refreshProfile succeeds, it re-reads the profile and
        // tries once more. Offline always gives false.
        super.doInBackgroundLoadData();
        if (NetworkUtils.hasNetwork()) {
            if (mProfile != null && checkPermissions()) {
                return DownloadUtils.downloadAttendeeDirectory(mProfile, getModule());
            } else if (refreshProfile()) {
                mProfile = new AttendeeDirectoryModuleProvider(getEventID(), getModuleId()).getProfile();
                if (mProfile != null && checkPermissions()) {
                    return DownloadUtils.downloadAttendeeDirectory(mProfile, getModule());
                }
            }
        }
        return false;
    }

    @Override
    public AttendeeDirectoryModuleDesignProvider initDesignProvider() {
        return AttendeeDirectoryModuleDesignProvider.getInstance();
    }

    @Override
    public AttendeeDirectoryModuleProvider initProvider() {
        return new AttendeeDirectoryModuleProvider(getEventID(), getModuleId());
    }

    @Override
    public void WebViewClientOnPageFinished(WebView webView, String url) {
        super.WebViewClientOnPageFinished(webView, url);

        // Only the messenger root page triggers dispatch; for example, filePath "X" and root
        // params "/r" give "X/r/messenger". The invitation flag wins over the room flag when both
        // are set.
        if (url.equals(getProvider().getFilePath() + getProvider().getRootParams() + "/messenger")) {
            if (getArguments().getBoolean(AttendeeDirectoryMessagesFragment.DISPATCH_INVITATION, false)) {
                getArguments().putBoolean(AttendeeDirectoryMessagesFragment.DISPATCH_INVITATION, false);
                mWebView.loadUrl(getProvider().getFilePath() + getProvider().getInvitationsParams());
            } else if (getArguments().getBoolean(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM, false)) {
                getArguments().putBoolean(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM, false);
                String roomId = !TextUtils.isEmpty(getArguments().getString(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM_ID)) ? getArguments().getString(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM_ID) : "";
                // The room id is cleared after use, so a stale id cannot be reused; when it is
                // empty, getRoomsParams receives "".
                getArguments().putString(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM_ID, null);
                mWebView.loadUrl(getProvider().getFilePath() + getProvider().getRoomsParams(roomId));
            }
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAttendeeDirectorySocket != null) {
            currentRoomId = "";
            mSocket.emit("v1.2:rooms:infos", mAttendeeDirectorySocket.roomsInfosJson());
        }
    }

    @Override
    public void getAccessTokenTaskOnPostExecute(String accessToken) {
        // The socket and its wrapper are refreshed here, and mSocket becomes null when the
        // application has no socket, which the null checks in JsObjectCaptureUrl rely on.
        mAttendeeDirectorySocket = Application.getInstance().getAttendeeDirectorySocket();
        mSocket = mAttendeeDirectorySocket != null ? mAttendeeDirectorySocket.getSocket() : null;
        // The room comes from the notification room id, or else is derived from the notification
        // GUri by gUriRoomParams. A non-empty room opens that room's page.
        String roomId = getArguments().getString(AttendeeDirectorySocket.NOTIFICATION_ROOM_ID);
        String guri = getArguments().getString(AttendeeDirectorySocket.NOTIFICATION_GURI);
        String path = "";
        String filePath = "";

        if (TextUtils.isEmpty(roomId)) {
            roomId = "";
        }

        if (TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(guri)) {
            roomId = gUriRoomParams(guri);
        }

        if (!TextUtils.isEmpty(roomId)) {
            filePath = getProvider().getFilePath();
            path = getProvider().getRoomsParams(roomId);
        }

        // filePath is still empty exactly when no room id was found, so this is the fallback. It
        // uses the mAccessToken and refreshToken fields, not the accessToken parameter.
        if (TextUtils.isEmpty(filePath)) {
            filePath = getProvider().getFilePath();
            path = getProvider().getMessagesAutologinParams(mAccessToken, refreshToken);
        }

        checkPath(filePath, path);
    }

    @Override
    public void checkPath(String filePath, String params) {
        super.checkPath(filePath, params);

        if (filePath.startsWith("file://")) {
            filePath = filePath.replaceFirst("file://", "");
        }

        File f = new File(filePath).getAbsoluteFile();
        // When the local page exists, every push notification of the event is marked read, because
        // the messages screen is being opened.
        if (f.exists()) {
            NotificationsModuleProvider provider = new NotificationsModuleProvider(getEventID());
            List<PushNotification> notifications = provider.getPushNotifications();
            for (PushNotification notification : notifications) {
                provider.markNotificationAsRead(notification);
            }
        }
    }

    @Override
    public void JsObjectCaptureUrl(Context context, String url) {
        // The three checks are independent. The expire URL ends the session. A room URL takes the
        // text after its prefix as the room id, so a suffix of "42" emits "room" with "room:42".
        // The exit URL leaves that room and then clears the id.
        if (url.equals("acs://people.sample-hub.example/expire")) {
            onSessionExpired(context);
        }
        if (url.startsWith("acs://people.sample-hub.example/room?roomId=")) {
            currentRoomId = url.replace("acs://people.sample-hub.example/room?roomId=", "");
            if (!TextUtils.isEmpty(currentRoomId) && mSocket != null) {
                mSocket.emit("room", "room:" + currentRoomId);
            }
        }
        if (url.equals("acs://people.sample-hub.example/exitroom")) {
            if (!TextUtils.isEmpty(currentRoomId) && mSocket != null) {
                mSocket.emit("room:exit", "room:" + currentRoomId);
            }
            currentRoomId = "";
        }
    }

    @Override
    public boolean displayBottomNavigation() {
        return false;
    }
}
