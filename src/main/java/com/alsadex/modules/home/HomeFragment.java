package com.alsadex.modules.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.alsadex.Application;
import com.alsadex.dao.HomeTopButtonDao;
import com.alsadex.dispatchers.modules.AbstractModuleDispatcher;
import com.alsadex.dispatchers.modules.ModuleDispatcherFactory;
import com.alsadex.loaders.NotificationsUnreadUnseen;
import com.alsadex.models.HomeTopButton;
import com.alsadex.models.InfoEvent;
import com.alsadex.models.PushNotification;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.home.designs.DefaultHomeDesign;
import com.alsadex.modules.home.designs.HomeDesign;
import com.alsadex.providers.HomeProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.HomeDesignProvider;
import com.alsadex.providers.moduleproviders.NotificationsModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;

import java.util.List;

/**
 * The home screen: the event's home design with its background, the top buttons of the event and
 * the notification counters. A top button opens its module through the module dispatchers.
 */
public class HomeFragment extends GEBasicFragment<HomeProvider, HomeDesignProvider> implements HomeDesign.Callbacks {

    private static final int STATUS_NEW = 0;
    private static final int STATUS_READ = 2;

    private HomeDesign mHomeDesign;
    private List<HomeTopButton> mHomeTopButtons;
    private NotificationsUnreadUnseen mNotifications;

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomeProvider initProvider() {
        return HomeProvider.getInstance();
    }

    @Override
    protected HomeDesignProvider initDesignProvider() {
        return HomeDesignProvider.getInstance();
    }

    /**
     * GEBasicFragment has read the top bar (hasTopBar) when it asks for the layout, so the design
     * is built here.
     */
    @Override
    public int getFragmentLayoutResource() {
        mHomeDesign = new DefaultHomeDesign(getActivity(), hasTopBar);
        return mHomeDesign.getLayoutResource();
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        mHomeDesign.setupViews(v);
        mHomeDesign.setCallbacks(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mHomeDesign.refreshBackground();
    }

    /**
     * The event's name, shown by the title item of the top bar or by the action bar.
     */
    @Override
    protected String getActionBarTitle() {
        InfoEvent infoEvent = Application.getInstance().getCurrentInfoEvent();
        return infoEvent != null ? infoEvent.getName() : null;
    }

    /**
     * The top buttons of the event, and the counters: new notifications are unseen, and every
     * notification not yet read is unread. No provider counts the unread attendee messages.
     */
    @Override
    protected Object doInBackgroundLoadData() {
        mHomeTopButtons = Application.getInstance().getDaoSession(getEventID()).getHomeTopButtonDao().queryBuilder()
                .where(HomeTopButtonDao.Properties.Evt_id.eq(getEventID())).list();

        int countUnseen = 0;
        int countUnread = 0;
        for (PushNotification notification : new NotificationsModuleProvider(getEventID()).getPushNotifications()) {
            if (Integer.valueOf(STATUS_NEW).equals(notification.getStatus())) {
                countUnseen++;
            }
            if (!Integer.valueOf(STATUS_READ).equals(notification.getStatus())) {
                countUnread++;
            }
        }
        mNotifications = new NotificationsUnreadUnseen(countUnseen, countUnread, 0);
        return null;
    }

    @Override
    protected void postLoadData(Object result) {
        super.postLoadData(result);
        mHomeDesign.setHomeTopButtons(mHomeTopButtons);
        mHomeDesign.setNotificationsUnreadunseen(mNotifications);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getView() != null) {
            mHomeDesign.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Opens the button's module, the profile as the top bar's profile item does; a module without
     * a dispatcher opens nothing.
     */
    @Override
    public void onHomeTopButtonClick(HomeTopButton button) {
        if (ProfileModuleProvider.menuId().equals(button.getModule()) && getActivity() instanceof GEMainActivity) {
            ((GEMainActivity) getActivity()).launchProfileFragment(null, false, false);
            return;
        }
        AbstractModuleDispatcher<?> dispatcher = ModuleDispatcherFactory.build(getActivity(), button.getModule(), getEventID());
        if (dispatcher != null) {
            dispatcher.setModuleID(button.getModuleId());
            dispatcher.setLaunchModuleIfNoTarget(true);
            dispatcher.tryDispatch(null);
        }
    }
}
