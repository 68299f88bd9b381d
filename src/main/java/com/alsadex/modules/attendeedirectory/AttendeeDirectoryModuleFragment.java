/*
 * Shows an attendee directory or matchmaking module in an authenticated web view, with the same
 * optional background download as the messenger. The module type picks a dismiss key, "attendees"
 * or "grip". That key builds the autologin URL and names the page whose finish closes the progress
 * dialog. For attendee directories, the profile id in the current page URL is tracked statically.
 * For matchmaking, reaching the settings callback URL loads the grip path, and URLs handled by
 * AttendeeMessagesHandler are fired as GUri actions.
 */
package com.alsadex.modules.attendeedirectory;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.ui.compat.CompatProgressDialog;
import com.alsadex.guri.AttendeeMessagesHandler;
import com.alsadex.guri.GUri;
import com.alsadex.guri.GUriHandler;
import com.alsadex.models.AttendeeDirectoryModule;
import com.alsadex.modules.authwebview.AuthWebviewFragment;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.providers.designproviders.moduledesignproviders.AttendeeDirectoryModuleDesignProvider;
import com.alsadex.providers.moduleproviders.AttendeeDirectoryModuleProvider;
import com.alsadex.utils.DownloadUtils;
import com.alsadex.utils.NetworkUtils;

public class AttendeeDirectoryModuleFragment extends AuthWebviewFragment<AttendeeDirectoryModuleProvider, AttendeeDirectoryModuleDesignProvider> {

    private AttendeeDirectoryModule mModule;
    /**
     * Static, so every instance shares it. It holds the profile id segment of the current
     * attendees page URL, is empty on other pages, and is only updated for "attendee-directory"
     * modules.
     */
    public static String currentRoomProfileId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, and resize mode makes the soft keyboard shrink the web
        // view instead of covering it.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static AttendeeDirectoryModuleFragment newInstance(Bundle bundle) {
        AttendeeDirectoryModuleFragment fragment = new AttendeeDirectoryModuleFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lazily loads and caches the module from the DAO by module id. It stays null while the id is
     * empty.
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
        return getModule().getName();
    }

    @Override
    protected void preLoadData() {
        // The progress dialog shown when a download is due is closed only when the dismiss page or
        // a linkedin URL finishes loading.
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
        // Returns the download result, or false. It tries the current profile first, then once
        // more after a successful refreshProfile.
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
    protected void postLoadData(Object result) {
        super.postLoadData(result);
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

        String dismissKey = "";
        if (getModule() != null) {
            switch (getModule().getType()) {
                case "attendee-directory":
                    dismissKey = "attendees";
                    String path = getProvider().getFilePath() + getProvider().getRootParams() + "/attendees/" + getModuleId() + "/";
                    if (url.startsWith(path)) {
                        // For example, path "X/r/attendees/7/" and URL "X/r/attendees/7/55/chat"
                        // give "55".
                        currentRoomProfileId = url.replace(path, "").split("/")[0];
                    } else {
                        currentRoomProfileId = "";
                    }
                    break;
                case "matchmaking":
                    dismissKey = "grip";
                    // When the matchmaking callback page finishes, the grip path is loaded if the
                    // provider has one.
                    if (getModule().getAttendeeDirectorySettings() != null && url.equals(getModule().getAttendeeDirectorySettings().getCallback())) {
                        String gripPath = getProvider().getGripPath();
                        if (!TextUtils.isEmpty(gripPath)) {
                            mWebView.loadUrl(gripPath);
                        }
                    }
                    // URLs that the AttendeeMessagesHandler handles are taken away from the web
                    // view. Loading stops and the GUri is fired with the activity.
                    GUriHandler gUriHandler = GUri.from(getEventID(), url).getHandler();
                    if (gUriHandler != null && gUriHandler instanceof AttendeeMessagesHandler) {
                        mWebView.stopLoading();
                        GUri.from(getEventID(), url).fire(getActivity());
                    }
                    break;
                default:
                    break;
            }

        }

        // dismissKey stays empty when the module is missing or of another type. In that case, only
        // the empty-key dismiss path or a linkedin URL closes the dialog.
        if ((url.equals(getProvider().getModuleDismissPath(dismissKey)) || url.contains("linkedin")) && mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void getAccessTokenTaskOnPostExecute(String accessToken) {
        String path;
        String filePath = getProvider().getFilePath();
        // Any type other than "attendee-directory" uses "grip", matching the keys chosen in
        // WebViewClientOnPageFinished.
        String dismissKey = getModule().getType().equals("attendee-directory") ? "attendees" : "grip";
        path = getProvider().getModuleAutologinParams(dismissKey, mAccessToken, refreshToken);
        checkPath(filePath, path);
    }

    @Override
    public void JsObjectCaptureUrl(Context context, String url) {
        // Expiry takes precedence. Otherwise the callback URL is handled as on page finish, so the
        // grip path loads whether the callback arrives through JavaScript or through navigation.
        if (url.equals("acs://people.sample-hub.example/expire")) {
            onSessionExpired(context);
        } else if (getModule().getAttendeeDirectorySettings() != null && url.equals(getModule().getAttendeeDirectorySettings().getCallback())) {
            String path = getProvider().getGripPath();
            if (!TextUtils.isEmpty(path)) {
                mWebView.loadUrl(path);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // Back steps through the web history. Returning false when there is none lets the caller
        // handle the key.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            handled = true;
        }
        return handled;
    }

    @Override
    public void refreshFragment() {
        // A refresh replaces this fragment with a new instance that reuses the same arguments
        // bundle, under the "attendee-directory" tag.
        Fragment fragment = new AttendeeDirectoryModuleFragment();
        fragment.setArguments(getArguments());
        ((GEMainActivity) getActivity()).replaceFragment(fragment, "attendee-directory");
    }

    @Override
    protected void statsAction() {
        super.statsAction();
        // Module stats are saved only when a module id is present.
        if (getModuleId() != null) {
            StatsManager.getInstance().saveAttendeeDirectoryModule(getEventID(), getModuleId());
        }
    }
}
