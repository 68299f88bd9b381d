/*
 * Shows the agenda web content after downloading it for the current profile, and steers links and
 * the planning page from inside the web view. preLoadData decides whether a download is due and,
 * if it is, shows a progress dialog the user cannot cancel. doInBackgroundLoadData performs the
 * download, and WebViewClientOnPageFinished closes the dialog once a page has loaded. When the
 * arguments carry DISPATCH_RDV, the first load of the planning page is followed by a load of the
 * appointment page for the alias in DISPATCH_RDV_ID.
 */
package com.alsadex.modules.myagendav4;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.ui.compat.CompatProgressDialog;
import com.alsadex.guri.GUri;
import com.alsadex.models.MyAgendaV4Module;
import com.alsadex.modules.authwebview.AuthWebviewFragment;
import com.alsadex.providers.designproviders.moduledesignproviders.MyAgendaV4ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.MyAgendaV4ModuleProvider;
import com.alsadex.utils.DownloadUtils;
import com.alsadex.utils.NetworkUtils;

public class MyAgendaV4ModuleFragment extends AuthWebviewFragment<MyAgendaV4ModuleProvider, MyAgendaV4ModuleDesignProvider> {

    private MyAgendaV4Module mModule;

    /**
     * Argument keys: a boolean asking to open one appointment after the planning page loads, and
     * the alias of that appointment.
     */
    public static String DISPATCH_RDV = "key_dispatch_rdv";
    public static String DISPATCH_RDV_ID = "key_dispatch_rdv_id";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the host activity to portrait as soon as this fragment is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    public static MyAgendaV4ModuleFragment newInstance(Bundle args) {
        MyAgendaV4ModuleFragment fragment = new MyAgendaV4ModuleFragment();

        // A null bundle becomes an empty one, so getArguments() is not null when the page-finished
        // handler reads and writes the dispatch keys.
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);

        return fragment;
    }

    private MyAgendaV4Module getModule() {
        if (mModule == null) {
            mModule = getProvider().getModule();
        }
        return mModule;
    }


    @Override
    protected String getActionBarTitle() {
        return getModule().getName();
    }


    @Override
    protected void preLoadData() {
        // Show a blocking progress dialog while the agenda directory is downloaded
        if (NetworkUtils.hasNetwork()
                && DownloadUtils.shouldDownloadMyAgendaDirectory(MyAgendaV4ModuleProvider.getInstance().getProfile(), getModule())) {
            mProgressDialog = new CompatProgressDialog(getActivity()).newInstance();
            mProgressDialog.setMessage(getResources().getString(R.string.update_in_progress));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else {
            // With no network, or no download due, the base preLoadData behaviour runs instead of
            // the dialog.
            super.preLoadData();
        }
    }


    @Override
    protected Boolean doInBackgroundLoadData() {
        super.doInBackgroundLoadData();

        // Tries the cached profile first. If the profile is missing or checkPermissions fails, it
        // refreshes the profile, rereads it from the shared provider instance and tries once more.
        // The result is false with no network, a failed refresh or a second failed check;
        // otherwise it is the download result.
        if (NetworkUtils.hasNetwork()) {
            if (mProfile != null && checkPermissions()) {
                return DownloadUtils.downloadMyAgenda(mProfile, getModule());
            }

            if (refreshProfile()) {
                mProfile = MyAgendaV4ModuleProvider.getInstance().getProfile();
                if (mProfile != null && checkPermissions()) {
                    return DownloadUtils.downloadMyAgenda(mProfile, getModule());
                }
            }
        }

        return false;
    }


    @Override
    public MyAgendaV4ModuleDesignProvider initDesignProvider() {
        return MyAgendaV4ModuleDesignProvider.getInstance();
    }


    @Override
    public MyAgendaV4ModuleProvider initProvider() {
        return new MyAgendaV4ModuleProvider(getEventID(), getModuleId());
    }


    @Override
    public void WebViewClientOnPageFinished(WebView webView, String url) {
        super.WebViewClientOnPageFinished(webView, url);


        // Matches only the exact planning URL built from the provider's file path and root params;
        // any other page just closes the dialog.
        if (url.equals(getProvider().getFilePath() + getProvider().getRootParams() + "/planning")) {
            if (getArguments().getBoolean(DISPATCH_RDV, false)) {
                // Both keys are cleared before the load, so later returns to the planning page do
                // not reopen the appointment.
                getArguments().putBoolean(DISPATCH_RDV, false);
                String alias = getArguments().getString(DISPATCH_RDV_ID);
                getArguments().putString(DISPATCH_RDV_ID, null);

                mWebView.loadUrl(getProvider().getFilePath()
                        + getProvider().getRdvParams(alias));
            }
        }

        // Runs after every finished page, so the dialog shown in preLoadData closes on the first
        // page load.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public boolean WebViewClientShouldOverrideUrlLoading(WebView webView, String url) {
        // URLs that parse as a valid GUri for this event are handled by firing them, and the value
        // fire returns becomes the override result. All other URLs go to the base handling.
        GUri goomeoUri = GUri.from(getEventID(), url);
        return goomeoUri.isValid() ? goomeoUri.fire(getActivity()) : super.WebViewClientShouldOverrideUrlLoading(webView, url);
    }


    @Override
    public void getAccessTokenTaskOnPostExecute(String accessToken) {
        checkPath(getProvider().getFilePath(), getProvider().getModuleAutologinParams(mAccessToken, refreshToken));
    }

    @Override
    public void JsObjectCaptureUrl(Context context, String url) {
        // Only this exact expiry URL triggers onSessionExpired; every other captured URL is
        // ignored.
        if (url.equals("acs://rdv.portal.example/expire")) {
            onSessionExpired(context);
        }
    }

    @Override
    protected void statsAction() {
        super.statsAction();
    }
}
