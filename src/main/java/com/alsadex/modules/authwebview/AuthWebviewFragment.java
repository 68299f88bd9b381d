package com.alsadex.modules.authwebview;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.auth.AuthHelper;
import com.alsadex.auth.ProfileAuthHelper;
import com.alsadex.guri.GUri;
import com.alsadex.guri.GUriHandler;
import com.alsadex.models.LnsEntity;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;

import java.io.File;

import timber.log.Timber;

/**
 * A module that is a web application: its bundle is downloaded into the app's cache, then its
 * index.html is opened with the user's tokens so that it signs in by itself. Without an account
 * the sign-in screen opens first. The web application reaches the app through the "Android"
 * JavaScript object: captureUrl("acs://...").
 */
public abstract class AuthWebviewFragment<P extends ModuleProvider, D extends ModuleDesignProvider> extends GEBasicFragment<P, D>
        implements AuthHelper.Callbacks {

    public static final String JAVASCRIPT_INTERFACE = "Android";

    protected WebView mWebView;
    private TextView mEmptyView;

    /**
     * The signed-in user, read at the start of the background load.
     */
    protected LnsEntity mProfile;
    protected String mAccessToken;
    protected String refreshToken;

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.auth_webview_fragment;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        mWebView = (WebView) v.findViewById(R.id.auth_webview);
        mEmptyView = (TextView) v.findViewById(R.id.auth_webview_empty);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewClientOnPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewClientShouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.addJavascriptInterface(new JsObject(), JAVASCRIPT_INTERFACE);
    }

    @Override
    protected Object doInBackgroundLoadData() {
        mProfile = ProfileModuleProvider.getInstance(getEventID()).getProfile();
        return null;
    }

    /**
     * After the download, the tokens are read (an expired one is refreshed), then
     * getAccessTokenTaskOnPostExecute opens the page.
     */
    @Override
    protected void postLoadData(Object result) {
        super.postLoadData(result);
        new GetAccessTokenTask(getEventID()).execute();
    }

    /**
     * The user may use the module when signed in with a profile.
     */
    public boolean checkPermissions() {
        return mProfile != null && ProfileModuleProvider.getInstance(getEventID()).isConnected();
    }

    /**
     * Fetches the profile from the server; blocking.
     */
    public boolean refreshProfile() {
        return ProfileAuthHelper.refreshProfile(getEventID());
    }

    /**
     * Opens filePath + params when the web application is on the device, otherwise says that it
     * is not available.
     */
    public void checkPath(String filePath, String params) {
        if (new File(filePath.replaceFirst("^file://", "")).exists()) {
            mEmptyView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(filePath + params);
        } else {
            mWebView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * The web application says the session is over: the user is signed out and asked to sign
     * in again.
     */
    public void onSessionExpired(Context context) {
        ProfileAuthHelper.logout(getEventID());
        mProfile = null;
        mAccessToken = null;
        refreshToken = null;
        askForLogin();
    }

    private void askForLogin() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        AuthHelper.getOrCreateAccount(this, getActivity(), ModuleProvider.getAuthOptions(getEventID(), getEventID()), this);
    }

    /**
     * The "roomId" of an attendee messages or room GUri, "" for any other link.
     */
    public String gUriRoomParams(String guri) {
        GUriHandler<?> handler = GUri.from(getEventID(), guri).getHandler();
        if (handler == null || handler.getJsonObject() == null) {
            return "";
        }
        JsonNode params = new ObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
                .valueToTree(handler.getJsonObject());
        return params.path("roomId").asText("");
    }

    public void WebViewClientOnPageFinished(WebView webView, String url) {
    }

    public boolean WebViewClientShouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    /**
     * The tokens are in mAccessToken and refreshToken.
     */
    public abstract void getAccessTokenTaskOnPostExecute(String accessToken);

    /**
     * An "acs://" address sent by the web application.
     */
    public abstract void JsObjectCaptureUrl(Context context, String url);

    @Override
    public void onGetOrCreateAccountSuccess(Account account) {
        launchLoadTask();
    }

    @Override
    public void onGetOrCreateAccountError() {
        onGetOrCreateAccountCancelled();
    }

    @Override
    public void onGetOrCreateAccountCancelled() {
        mWebView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AuthHelper.REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                launchLoadTask();
            } else {
                onGetOrCreateAccountCancelled();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class GetAccessTokenTask extends AsyncTask<Void, Void, String> {

        private final long mEventId;

        GetAccessTokenTask(long eventId) {
            mEventId = eventId;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                return ProfileAuthHelper.getAccessToken(mEventId);
            } catch (Exception e) {
                Timber.e(e, "Cannot refresh the access token");
                return null;
            }
        }

        @Override
        protected void onPostExecute(String accessToken) {
            if (!isAdded()) {
                return;
            }
            if (TextUtils.isEmpty(accessToken)) {
                askForLogin();
            } else {
                mAccessToken = accessToken;
                refreshToken = Application.getInstance().getRefreshToken(mEventId);
                getAccessTokenTaskOnPostExecute(accessToken);
            }
        }
    }

    /**
     * Called by the web application from its own thread.
     */
    public class JsObject {

        @JavascriptInterface
        public void captureUrl(final String url) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JsObjectCaptureUrl(activity, url);
                    }
                });
            }
        }
    }
}
