package com.alsadex.auth;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;

/**
 * Gets the user's account for an event, signing in first when there is none.
 */
public class AuthHelper {

    /**
     * Request code of the sign-in screen; it answers RESULT_OK once the user is signed in.
     */
    public static final int REQUEST_CODE_LOGIN = 100;

    public interface Callbacks {

        void onGetOrCreateAccountSuccess(Account account);

        void onGetOrCreateAccountError();

        void onGetOrCreateAccountCancelled();
    }

    /**
     * The account the user signed in with for the event, null when there is none.
     */
    public static Account getAccount(long eventId) {
        String accountName = Application.getInstance().getEvtIdAccountName(eventId);
        if (TextUtils.isEmpty(accountName) || !ProfileModuleProvider.getInstance(eventId).isConnected()) {
            return null;
        }
        return new Account(accountName, Application.getInstance().getPackageName());
    }

    /**
     * With an account for the event, the callbacks get it at once. Otherwise the sign-in screen
     * opens for request code 100, and its result goes to the fragment (or to the activity when
     * the fragment is null).
     */
    public static void getOrCreateAccount(Fragment fragment, Activity activity, AuthOptions authOptions, Callbacks callbacks) {
        Account account = getAccount(authOptions.getEvtId());
        if (account != null) {
            callbacks.onGetOrCreateAccountSuccess(account);
            return;
        }

        Intent intent = LoginActivity.newIntent(activity, authOptions);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }
}
