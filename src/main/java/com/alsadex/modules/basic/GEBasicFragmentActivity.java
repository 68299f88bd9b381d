package com.alsadex.modules.basic;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.actions.RedirectListener;
import com.alsadex.modules.home.designs.bottomnavigation.BottomNavigationView;

/**
 * Activity that shows its screens as fragments in one container, above the event's bottom
 * navigation when the event has one. Taps on redirect views (top bar, bottom navigation, More)
 * come back to it through RedirectListener.
 */
public abstract class GEBasicFragmentActivity extends GEBaseActivity implements RedirectListener {

    private BottomNavigationView mBottomNavigationView;

    /**
     * The screen shown when the activity is created, null for none.
     */
    protected abstract Fragment getFragment();

    protected abstract String getFragmentTag();

    @Override
    protected void internalOnCreate(Bundle savedInstanceState) {
        super.internalOnCreate(savedInstanceState);
        setContentView(R.layout.basic_fragment_activity);

        mBottomNavigationView = (BottomNavigationView) findViewById(R.id.basic_fragment_activity_bottom_navigation);
        if (Application.getInstance().getDaoSession(getEventID()).getBottomNavigationDao().count() > 0) {
            mBottomNavigationView.setRedirectListener(this);
            mBottomNavigationView.load(getEventID());
            mBottomNavigationView.setVisibility(View.VISIBLE);
        } else {
            // Events without bottom navigation: getBottomNavigationView() gives null.
            mBottomNavigationView = null;
        }

        // After a re-creation the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            Fragment fragment = getFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(getResourceFragment(), fragment, getFragmentTag())
                        .commit();
            }
        }
    }

    /**
     * Id of the view that holds the screens.
     */
    protected int getResourceFragment() {
        return R.id.basic_fragment_activity_container;
    }

    protected BottomNavigationView getBottomNavigationView() {
        return mBottomNavigationView;
    }

    /**
     * Position of the selected bottom navigation item, -1 when none is.
     */
    protected int getCurrentItem() {
        return mBottomNavigationView != null ? mBottomNavigationView.getCurrentItem() : -1;
    }

    public void selectBottomNavigationItem(int position) {
        if (mBottomNavigationView != null) {
            mBottomNavigationView.selectItem(position);
        }
    }

    public void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the current orientation until unlockOrientation, e.g. while a dialog is up.
     */
    public void lockOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    public void unlockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
