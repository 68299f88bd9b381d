package com.alsadex.modules.myvisit;

import android.support.v4.app.Fragment;

import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;

/**
 * The screen of the My Visit module: the sign-in gate while the visit needs a signed-in user,
 * otherwise the visit itself.
 */
public class MyVisitFragmentDispatcher {

    /**
     * checkAuthent is false right after a sign-in.
     */
    public static Fragment getFragment(boolean checkAuthent) {
        if (checkAuthent && MyVisitModuleProvider.getInstance().needAuthent()) {
            return new AskForLoginFragment();
        }
        return MyVisitFragment.newInstance();
    }
}
