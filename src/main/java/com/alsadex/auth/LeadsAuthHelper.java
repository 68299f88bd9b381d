package com.alsadex.auth;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * The account of the leads module in licence mode: the user signs in to the event (AuthHelper)
 * before scanning.
 */
public class LeadsAuthHelper {

    public interface Callbacks extends AuthHelper.Callbacks {
    }

    /**
     * The account the user signed in with for the event, null when there is none.
     */
    public static Account getCurrentAccountOrNull(Context context, long eventId) {
        return AuthHelper.getAccount(eventId);
    }

    /**
     * With an account for the event, the callbacks get it at once; otherwise the sign-in screen
     * opens and answers request code 100 (AuthHelper.REQUEST_CODE_LOGIN) to the fragment.
     */
    public static void getOrCreateAccount(Fragment fragment, Activity activity, AuthOptions authOptions, Callbacks callbacks) {
        AuthHelper.getOrCreateAccount(fragment, activity, authOptions, callbacks);
    }
}
