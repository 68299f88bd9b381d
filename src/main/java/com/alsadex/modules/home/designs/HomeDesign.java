package com.alsadex.modules.home.designs;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.alsadex.loaders.NotificationsUnreadUnseen;
import com.alsadex.models.HomeTopButton;

import java.util.List;

/**
 * Look of the home screen. The home screen inflates getLayoutResource(), hands the inflated
 * layout to setupViews, then feeds the design with the background, the top buttons and the
 * notification counters. Top button clicks come back through the Callbacks.
 */
public abstract class HomeDesign {

    private Context mContext;
    private Callbacks mCallbacks;

    public HomeDesign(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Layout the home screen inflates for this design.
     */
    public abstract int getLayoutResource();

    public abstract void setupViews(View layout);

    /**
     * Parent of the AppMsg messages shown on the home screen.
     */
    public abstract ViewGroup getAppMsgContainer();

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public abstract void refreshBackground();

    public abstract void setHomeTopButtons(List<HomeTopButton> list);

    public abstract void setNotificationsUnreadunseen(NotificationsUnreadUnseen notifs);

    public interface Callbacks {
        void onHomeTopButtonClick(HomeTopButton button);
    }
}
