/*
 * Supplies a home screen design whose top strip is a HomeBar view, with subclasses filling in the
 * rest of the HomeDesign contract. setupViews must run first: it binds the HomeBar and the
 * app-message container that the later methods use, so calling them earlier hits a null field.
 * Taps on the bar come back through onButtonClicked to the design callbacks, while the activity
 * pushes button lists, notification counts, configuration changes and background refreshes into
 * the bar.
 */
package com.alsadex.modules.home.designs;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.europaorganisation.medtech.R;
import com.alsadex.common.picasso.BlurTransformation;
import com.alsadex.common.picasso.CropTransformation;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.common.ui.views.homebar.HomeBar;
import com.alsadex.loaders.NotificationsUnreadUnseen;
import com.alsadex.models.HomeTopButton;
import com.alsadex.modules.basic.GEBaseActivity;
import com.alsadex.providers.designproviders.moduledesignproviders.HomeDesignProvider;
import com.alsadex.utils.InformationsContent;

import java.util.List;

public abstract class BlurryTopBarHomeDesign extends HomeDesign implements HomeBar.Callbacks{

    private HomeBar mHomeBar;
    private ViewGroup mAppMsgContainer;
    /**
     * Fixed at construction; true hides the HomeBar and leaves its callbacks unset, false shows it
     * and wires its taps back to this design.
     */
    private boolean mHasTopBar;

    public BlurryTopBarHomeDesign(Context context, boolean hasTopBar) {
        super(context);
        mHasTopBar = hasTopBar;
    }


    @Override
    public void setupViews(View layout) {
        mHomeBar = (HomeBar) layout.findViewById(R.id.homeBar);
        if(mHasTopBar){
            mHomeBar.setVisibility(View.GONE);
        } else {
            mHomeBar.setVisibility(View.VISIBLE);
            mHomeBar.setCallbacks(this);
        }
        mAppMsgContainer = (ViewGroup) layout.findViewById(R.id.appmsg_container);
    }

    @Override
    public ViewGroup getAppMsgContainer() {
        return mAppMsgContainer;
    }

    @Override
    public void onButtonClicked(HomeTopButton button) {
        // Taps are dropped when no button is passed or no callbacks listener is registered.
        if (button != null && getCallbacks() != null) {
            getCallbacks().onHomeTopButtonClick(button);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded after the base handling; needs setupViews to have bound mHomeBar.
        mHomeBar.setConfigurationChanged(newConfig);
    }

    @Override
    public void refreshBackground() {
        HomeDesignProvider homeDesignProvider = HomeDesignProvider.getInstance();
        // background type 2: image background
        if (homeDesignProvider.getBackgroundType() == 2) {
            int width = InformationsContent.getScreenWidth();
            int actionBarHeight = getContext().getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
            String url = homeDesignProvider.getImageBackground();
            // The image is first scaled and center-cropped to the full screen size, then passed
            // through a crop sized to screen width by action-bar height and a blur, in the order
            // the transformations are added.
            GEPicasso.with(getContext()).load(url)
                    .resize(width, InformationsContent.getScreenHeight()).centerCrop()
                    .transform(new CropTransformation(width, actionBarHeight))
                    .transform(new BlurTransformation())
                    .into(mHomeBar);
        }
    }

    @Override
    public void setHomeTopButtons(List<HomeTopButton> list) {
        Context context = getContext();
        // Buttons are only pushed when the context is a GEBaseActivity, because the bar also takes
        // that activity's isActionBarLight value; otherwise the call does nothing.
        if (context != null && context instanceof GEBaseActivity) {
            mHomeBar.setButtonsList(list, ((GEBaseActivity) context).isActionBarLight());
        }
    }

    @Override
    public void setNotificationsUnreadunseen(NotificationsUnreadUnseen notifs) {
        Context context = getContext();
        if (context != null && context instanceof GEBaseActivity) {
            // notifs is dereferenced without a check, so a null argument throws here once the
            // context test passes.
            int countUnseen = notifs.getCountUnseen();
            int countUnread = notifs.getCountUnread();
            int countAttendees = notifs.getCountAttendees();
            mHomeBar.setProfileNotificationsCount(countUnseen, countUnread, countAttendees, ((GEBaseActivity) getContext()).isActionBarLight());
        }
    }
}
