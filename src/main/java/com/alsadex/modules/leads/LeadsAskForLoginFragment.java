/*
 * Shows a login prompt for the leads module and, once the user is logged in, replaces itself with
 * the leads home fragment. A click on the login button starts LeadsAuthHelper.getOrCreateAccount
 * with this fragment as the callbacks target. Success can arrive by two routes: the
 * onGetOrCreateAccountSuccess callback, or onActivityResult with REQUEST_CODE_LOGIN and RESULT_OK.
 * Both routes end in loginSuccess. Errors and cancellations only show a short toast and leave the
 * prompt on screen for another try.
 */
package com.alsadex.modules.leads;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.auth.AuthHelper;
import com.alsadex.auth.LeadsAuthHelper;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.utils.BooleanUtils;

public class LeadsAskForLoginFragment extends LeadsBasicFragment implements View.OnClickListener, LeadsAuthHelper.Callbacks {

    private Button mLoginButton;

    public static LeadsAskForLoginFragment newInstance(final String moduleId, final boolean isStartup) {
        final LeadsAskForLoginFragment fragment = new LeadsAskForLoginFragment();
        fragment.setArguments(buildBundle(moduleId, isStartup));
        return fragment;
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.leads_ask_login_fragment;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mLoginButton = (Button) view.findViewById(R.id.button_leads_login);
        mLoginButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        showDisclaimer();
    }

    private void checkForAuthent() {
        // The event id fills both arguments of getAuthOptions. The fragment is passed as the host
        // and as the callbacks, so the outcome returns through the three onGetOrCreateAccount
        // methods below.
        LeadsAuthHelper.getOrCreateAccount(
                this,
                getActivity(),
                ModuleProvider.getAuthOptions(getEventID(), getEventID()),
                this
        );
    }

    @Override
    public void onGetOrCreateAccountSuccess(Account account) {
        loginSuccess();
    }

    @Override
    public void onGetOrCreateAccountError() {
        Toast.makeText(getActivity(), "ERROR", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetOrCreateAccountCancelled() {
        Toast.makeText(getActivity(), "CANCELLED", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login request code is handled here. Any result other than RESULT_OK, including
        // RESULT_CANCELED, shows the same toast as a cancellation. The super call afterwards still
        // receives every request code.
        switch (requestCode) {
            // Login request
            case AuthHelper.REQUEST_CODE_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    loginSuccess();
                }
                else {
                    onGetOrCreateAccountCancelled();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        checkForAuthent();
    }

    /**
     * Stores the per-event splash flag, with a null leads setting counting as false, before
     * swapping screens.
     */
    private void loginSuccess() {
        Application.getInstance().setShowSplash(Application.getInstance().getEventId(),
                BooleanUtils.falseIfNull(getProvider().getLeadsSettings().getShowSplash()));

        // A startup flow registers the home fragment under "startup"; otherwise the leads menu id
        // is used as the tag.
        String tag = isStartup() ? "startup" : LeadsModuleProvider.menuId();
        // The cast requires the host to be a GEMainActivity; any other host throws
        // ClassCastException.
        GEMainActivity activity = (GEMainActivity) getActivity();
        // Drops this prompt first so that the home fragment replaces it rather than sitting on top
        // of it.
        activity.removeLastFragment();
        activity.setHomeFragment(
                LeadsFragmentDispatcher.getFragment(activity, Application.getInstance().getEventId(), LeadsFragmentDispatcher.getModuleID()),
                tag
        );
    }

}
