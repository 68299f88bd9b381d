package com.alsadex.common.actions;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import timber.log.Timber;

/**
 * Opens a web address: inside the app in a full-screen web view titled with the given title, or
 * in the device's browser. An address without scheme gets "http://". The event id is the one
 * the link was opened from; nothing here depends on it.
 */
public class WebAction {

    private final Context mContext;
    private final String mUrl;
    private final boolean mLaunchInternal;
    private final String mTitle;

    public WebAction(Context context, String url, boolean launchInternal, String title, long eventId) {
        mContext = context;
        mUrl = url;
        mLaunchInternal = launchInternal;
        mTitle = title;
    }

    public void performClick() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        String url = Uri.parse(mUrl).getScheme() == null ? "http://" + mUrl : mUrl;

        if (mLaunchInternal) {
            WebView webView = new WebView(mContext);
            webView.getSettings().setJavaScriptEnabled(true);
            // Links stay in the web view instead of leaving for the browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);

            Dialog dialog = new Dialog(mContext, android.R.style.Theme_DeviceDefault_Light);
            dialog.setTitle(TextUtils.isEmpty(mTitle) ? url : mTitle);
            dialog.setContentView(webView);
            dialog.show();
        } else {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Timber.w(e, "No browser for %s", url);
            }
        }
    }
}
