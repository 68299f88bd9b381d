/*
 * Builds the sign-in screen from the extras newIntent writes, then checks the credentials on a
 * background task and reports to the caller. A click on the button starts LoginTask, which runs
 * ProfileAuthHelper.login and then refreshProfile off the main thread; onLoginFinished takes the
 * outcome back on the main thread. The forgot-password entry depends on the first AuthLogin row of
 * the event's database. Its mail path answers later through the event bus, which the activity
 * joins in internalOnCreate and leaves in onDestroy.
 */
package com.alsadex.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.busevents.profile.onLostPasswordFinishedEvent;
import com.alsadex.exceptions.WrongCredentialsException;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.AuthLogin;
import com.alsadex.modules.basic.GEBaseActivity;
import com.alsadex.services.ProfileLostPasswordService;

import retrofit.RetrofitError;
import timber.log.Timber;

/**
 * The sign-in screen of an event: login and password are checked by the events API, the tokens
 * and the profile are stored, and the screen answers RESULT_OK. Back answers RESULT_CANCELED. The
 * event's forgot-password entry shows under the button.
 */
public class LoginActivity extends GEBaseActivity implements View.OnClickListener {

    /**
     * Shared by newIntent, which writes these extras, and internalOnCreate and getAuthEventId,
     * which read them back.
     */
    public static final String KEY_EVENT_ID = "key_event_id";
    public static final String KEY_LOGIN_HINT = "key_login_hint";
    public static final String KEY_PASSWORD_HINT = "key_password_hint";

    private EditText mLoginView;
    private EditText mPasswordView;
    private TextView mErrorView;
    private Button mSignInButton;
    private TextView mForgotPasswordView;
    private AuthLogin mAuthLogin;

    /**
     * Null hints are stored as they are; getStringExtra then gives null and the layout's default
     * hints stay.
     */
    public static Intent newIntent(Context context, AuthOptions authOptions) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_EVENT_ID, authOptions.getEvtId());
        intent.putExtra(KEY_LOGIN_HINT, authOptions.getLoginHint());
        intent.putExtra(KEY_PASSWORD_HINT, authOptions.getPasswordHint());
        return intent;
    }

    @Override
    protected void internalOnCreate(Bundle savedInstanceState) {
        super.internalOnCreate(savedInstanceState);
        setContentView(R.layout.auth_login_activity);
        setTitle(R.string.auth_sign_in_title);

        mLoginView = (EditText) findViewById(R.id.auth_login);
        mPasswordView = (EditText) findViewById(R.id.auth_password);
        mErrorView = (TextView) findViewById(R.id.auth_error);
        mSignInButton = (Button) findViewById(R.id.auth_sign_in);

        // The event's own hints replace the default ones.
        String loginHint = getIntent().getStringExtra(KEY_LOGIN_HINT);
        String passwordHint = getIntent().getStringExtra(KEY_PASSWORD_HINT);
        if (!TextUtils.isEmpty(loginHint)) {
            mLoginView.setHint(loginHint);
        }
        if (!TextUtils.isEmpty(passwordHint)) {
            mPasswordView.setHint(passwordHint);
        }
        mSignInButton.setOnClickListener(this);

        // The event's forgot-password entry: a web page, or a request that mails the password.
        mForgotPasswordView = (TextView) findViewById(R.id.auth_forgot_password);
        // Takes at most one row; unique() gives null on an empty table, and then the entry keeps
        // its layout visibility and gets no click listener.
        mAuthLogin = Application.getInstance().getDaoSession(getAuthEventId()).getAuthLoginDao().queryBuilder().limit(1).unique();
        if (mAuthLogin != null && !TextUtils.isEmpty(mAuthLogin.getForgotPwdLabel())) {
            mForgotPasswordView.setText(mAuthLogin.getForgotPwdLabel());
            mForgotPasswordView.setVisibility(View.VISIBLE);
            mForgotPasswordView.setOnClickListener(this);
        }
        // Registered only after mErrorView is found, because onEventMainThread writes to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private long getAuthEventId() {
        // Without the extra, the event of the base activity is used.
        return getIntent().getLongExtra(KEY_EVENT_ID, getEventID());
    }

    @Override
    public void onClick(View v) {
        // Every click hides the error of the previous attempt.
        mErrorView.setVisibility(View.GONE);
        if (v == mForgotPasswordView) {
            // mAuthLogin is not null here, since the listener is only set when a row exists. Type
            // "url" with a non-empty address opens it; any other type, or an empty address, sends
            // the typed login to the lost-password service.
            if ("url".equals(mAuthLogin.getForgotPwdType()) && !TextUtils.isEmpty(mAuthLogin.getForgotPwdUrl())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mAuthLogin.getForgotPwdUrl())));
            } else {
                ProfileLostPasswordService.launchService(this, getAuthEventId(), mLoginView.getText().toString());
            }
            return;
        }
        // Keeps a second LoginTask from starting while one runs; only the error branch of
        // onLoginFinished enables it again, because success finishes the screen.
        mSignInButton.setEnabled(false);
        // The login is trimmed but the password is not, so spaces inside a password are sent as
        // typed.
        new LoginTask(getAuthEventId(), mLoginView.getText().toString().trim(), mPasswordView.getText().toString()).execute();
    }

    private void onLoginFinished(Exception error) {
        if (error == null) {
            // A new profile gets its own messaging connection.
            Application.getInstance().disconnectAttendeeSocket();
            Application.getInstance().launchAttendeeSocket(this);
            setResult(RESULT_OK);
            finish();
        } else {
            mSignInButton.setEnabled(true);
            // WrongCredentialsException gives the invalid-login text and a RetrofitError of kind
            // NETWORK the network text. Anything else, such as an HTTP error, gives the generic
            // text.
            mErrorView.setText(error instanceof WrongCredentialsException ? R.string.invalid_login
                    : error instanceof RetrofitError && ((RetrofitError) error).getKind() == RetrofitError.Kind.NETWORK
                    ? R.string.error_network_small : R.string.error_auth);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The server's message on the lost password, or the error text.
     */
    public void onEventMainThread(onLostPasswordFinishedEvent event) {
        // Shown in the error view whether the request succeeded or not.
        mErrorView.setText(event.getMessage());
        mErrorView.setVisibility(View.VISIBLE);
    }

    private class LoginTask extends AsyncTask<Void, Void, Exception> {

        private final long mEventId;
        private final String mLogin;
        private final String mPassword;

        LoginTask(long eventId, String login, String password) {
            mEventId = eventId;
            mLogin = login;
            mPassword = password;
        }

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                // login must come first, because refreshProfile needs the access token it stores.
                // refreshProfile reports failure as false and throws nothing, so only login's
                // exceptions reach onLoginFinished.
                ProfileAuthHelper.login(mEventId, mLogin, mPassword);
                ProfileAuthHelper.refreshProfile(mEventId);
                return null;
            } catch (Exception e) {
                Timber.e(e, "Sign-in refused");
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception error) {
            // The screen may be closing when the task ends; its views are then left alone.
            if (!isFinishing()) {
                onLoginFinished(error);
            }
        }
    }
}
