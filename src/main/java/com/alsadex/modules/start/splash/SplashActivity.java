package com.alsadex.modules.start.splash;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.auth.AuthHelper;
import com.alsadex.auth.LoginActivity;
import com.alsadex.common.busevents.initupdate.InitUpdateEndedEvent;
import com.alsadex.common.busevents.initupdate.NotifyInitUpdateProgressEvent;
import com.alsadex.common.busevents.social.OnNeedAuthEvent;
import com.alsadex.dispatchers.NFCDispatcher;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.modules.basic.GEBaseActivity;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.InitProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.services.MultipleInitUpdateIntentService;

import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Launcher. Opens the event (6670, or the one given by "key_event_id"): a first start downloads
 * its data, showing the progress, then the event's home screen opens. It also receives NFC tags.
 */
public class SplashActivity extends GEBaseActivity {

    private long mEventId;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private Intent mAfterSignIn;

    @Override
    protected int getReadyThemeId() {
        return R.style.Theme_AppCompat_Light_NoActionBar;
    }

    @Override
    protected void internalOnCreate(Bundle savedInstanceState) {
        super.internalOnCreate(savedInstanceState);
        // A tag read by the device opens what its record names (NFCDispatcher), else the event.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction()) && dispatchTag()) {
            finish();
            return;
        }
        setContentView(R.layout.splash_activity);

        mProgressBar = (ProgressBar) findViewById(R.id.splash_progressbar);
        mTextView = (TextView) findViewById(R.id.splash_textview);

        Bundle extras = getIntent().getExtras();
        mEventId = extras != null ? extras.getLong("key_event_id", Application.getInstance().getEventId())
                : Application.getInstance().getEventId();

        // A tag whose module has no dispatcher (NFCDispatcher) only opens its event.
        if (extras != null && extras.getBoolean("key_nfc", false)) {
            Timber.d("NFC tag %s (%s) opens event %d", extras.getString("key_nfc_data"),
                    extras.getSerializable("key_nfc_type"), mEventId);
        }

        // The screens work on the current event.
        Application.getInstance().pushEvent(mEventId);

        // Registered before the init starts, so that no event is missed.
        EventBus.getDefault().register(this);

        if (InitProvider.getInstance().isInitialized(mEventId)) {
            startMainActivity();
        } else {
            mTextView.setText(R.string.splash_loading);
            startService(MultipleInitUpdateIntentService.buildIntent(this, mEventId, true));
        }
    }

    /**
     * Hands the first record of the tag's NDEF message to NFCDispatcher: a URI, a vCard or a
     * MeCard. True when a screen was started.
     */
    private boolean dispatchTag() {
        Parcelable[] messages = getIntent().getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages == null || messages.length == 0) {
            return false;
        }
        NdefRecord record = ((NdefMessage) messages[0]).getRecords()[0];
        Uri uri = record.toUri();
        String payload = new String(record.getPayload(), StandardCharsets.UTF_8);
        NFCDispatcher dispatcher = new NFCDispatcher(this);
        if (uri != null) {
            return dispatcher.dispatch(uri.toString(), NFCDispatcher.TypeDispatch.TYPE_URI);
        } else if (payload.startsWith("MECARD:")) {
            return dispatcher.dispatch(payload, NFCDispatcher.TypeDispatch.TYPE_MECARD);
        } else if ("text/vcard".equals(record.toMimeType()) || "text/x-vcard".equals(record.toMimeType())) {
            return dispatcher.dispatch(payload, NFCDispatcher.TypeDispatch.TYPE_VCARD);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void startMainActivity() {
        startActivity(new Intent(this, GEMainActivity.class));
        finish();
    }

    public void onEventMainThread(NotifyInitUpdateProgressEvent event) {
        if (event.getEventId() == mEventId) {
            mProgressBar.setIndeterminate(!event.isDeterminate());
            mProgressBar.setProgress(event.getProgress());
        }
    }

    /**
     * The event shows its data to signed-in users only: the sign-in screen comes first, then the
     * init runs again.
     */
    public void onEventMainThread(OnNeedAuthEvent event) {
        if (event.getEventId() == mEventId) {
            mAfterSignIn = event.getIntent();
            startActivityForResult(LoginActivity.newIntent(this, ModuleProvider.getAuthOptions(mEventId, mEventId)),
                    AuthHelper.REQUEST_CODE_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AuthHelper.REQUEST_CODE_LOGIN && resultCode == RESULT_OK && mAfterSignIn != null) {
            startService(mAfterSignIn);
        }
    }

    public void onEventMainThread(InitUpdateEndedEvent event) {
        if (event.getEventId() != mEventId) {
            return;
        }

        if (event.isSuccess()) {
            startMainActivity();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTextView.setText(TextUtils.isEmpty(event.getErrorMessage())
                    ? getString(R.string.error_unknown_try_later) : event.getErrorMessage());
        }
    }
}
