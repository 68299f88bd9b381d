/*
 * Asks the user to sign in before the visit screen is shown, and replaces itself with that screen
 * once an account is available. A click on the login button asks AuthHelper for an account, with
 * this fragment as callbacks. Success, from that callback or from an OK login result in
 * onActivityResult, runs loginSuccess; errors and cancels only show a toast. loginSuccess resets
 * the visit update timestamp, queues a visit send, starts the upload service and swaps in the
 * fragment from MyVisitFragmentDispatcher.
 */
package com.alsadex.modules.myvisit;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.auth.AuthHelper;
import com.alsadex.common.tasks.SendMyVisitTask;
import com.alsadex.common.tasks.TasksManager;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.designproviders.moduledesignproviders.MyVisitModuleDesignProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;
import com.alsadex.services.UploadTaskService;

public class AskForLoginFragment extends GEBasicFragment<MyVisitModuleProvider, MyVisitModuleDesignProvider>
        implements View.OnClickListener, AuthHelper.Callbacks {

    private Button mLoginButton;

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.ask_login_fragment;
    }


    @Override
    protected MyVisitModuleDesignProvider initDesignProvider() {
        return MyVisitModuleDesignProvider.getInstance();
    }


    @Override
    protected MyVisitModuleProvider initProvider() {
        return MyVisitModuleProvider.getInstance();
    }


    /**
     * The login prompt shows neither a module background nor adverts.
     */
    @Override
    protected boolean moduleCanHaveBackground() {
        return false;

    }


    @Override
    protected boolean moduleCanShowAdverts() {
        return false;
    }


    @Override
    protected void bindViews(View v) {
        super.bindViews(v);

        mLoginButton = (Button) v.findViewById(R.id.button_login);
        // The fragment itself is the click listener, so any click on the button starts
        // authentication.
        mLoginButton.setOnClickListener(this);
    }


    private void checkForAuthent() {
        // This fragment serves as the callbacks, so success continues in
        // onGetOrCreateAccountSuccess and failures end in a toast.
        AuthHelper.getOrCreateAccount(this, getActivity(), ModuleProvider.getAuthOptions(getEventID(), getEventID()), this);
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
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 100: result of the account authentication request
        if (requestCode == AuthHelper.REQUEST_CODE_LOGIN) {
            // Any result code other than RESULT_OK, including a user cancel, ends in the
            // cancellation toast. Other request codes go straight to the base handler.
            if (resultCode == Activity.RESULT_OK) {
                loginSuccess();
            } else {
                onGetOrCreateAccountCancelled();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        checkForAuthent();
    }

    private void loginSuccess() {
        // We may have a logged in account.
        // Reset synchronization and try to sync now.
        Application.getInstance().setLastMyVisitUpdateTimestamp(getEventID(), 0L);
        // The task is built with a second argument of true, unlike the one MyVisitFragment queues
        // when it attaches.
        TasksManager.getInstance().addFirstAndRemoveSame(new SendMyVisitTask(Application.getInstance().getEventId(), true));

        UploadTaskService.startService(getActivity());

        // Assumes the host is a GEMainActivity; any other host makes this cast throw. The prompt
        // is removed before the visit screen is added under the tag myvisit.
        GEMainActivity activity = (GEMainActivity) getActivity();

        activity.removeLastFragment();
        activity.addFragment(MyVisitFragmentDispatcher.getFragment(false), "myvisit");
    }
}
