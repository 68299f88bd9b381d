package com.alsadex.modules.basic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.actions.RedirectListener;
import com.alsadex.common.ui.views.topbar.TopBarItemView;
import com.alsadex.common.ui.views.topbar.TopBarView;
import com.alsadex.dao.TopBarItemDao;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.Redirect;
import com.alsadex.models.TopBar;
import com.alsadex.models.TopBarItem;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.services.CheckUpdateService;
import com.alsadex.utils.ColorUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Base of every module screen. The module layout is shown under the event's top bar, its data is
 * loaded in the background (preLoadData, doInBackgroundLoadData, then postLoadData on the UI
 * thread), and the screen is registered on the EventBus while it exists when it has onEvent
 * methods.
 */
public abstract class GEBasicFragment<P extends ModuleProvider, D extends ModuleDesignProvider> extends Fragment {

    /**
     * Host activity, null when the host is not a GEBasicFragmentActivity.
     */
    protected GEBasicFragmentActivity mActivity;
    protected RedirectListener mRedirectListener;

    protected View mContentView;
    protected View mFragmentContainer;
    protected TopBarView mTopBarView;
    protected TopBar mTopBar;
    protected boolean hasTopBar;
    protected ProgressDialog mProgressDialog;

    private P mProvider;
    private D mDesignProvider;
    private boolean mRegistered;

    protected abstract P initProvider();

    protected abstract D initDesignProvider();

    public abstract int getFragmentLayoutResource();

    /**
     * Created on first use, so subclasses may read their arguments in initProvider.
     */
    public P getProvider() {
        if (mProvider == null) {
            mProvider = initProvider();
        }
        return mProvider;
    }

    public D getDesignProvider() {
        if (mDesignProvider == null) {
            mDesignProvider = initDesignProvider();
        }
        return mDesignProvider;
    }

    public long getEventID() {
        return Application.getInstance().getEventId();
    }

    /**
     * GEMainActivity passes the extras of the dispatch intent as arguments.
     */
    protected String getModuleId() {
        return getArguments() != null ? getArguments().getString("key_dispatch_module_id") : null;
    }

    /**
     * The redirect that opened this screen, null when it was not opened from a redirect.
     */
    public Redirect getRedirect() {
        if (getArguments() != null && getArguments().containsKey("key_redirect_id")) {
            return Application.getInstance().getDaoSession(getEventID()).getRedirectDao()
                    .load(getArguments().getLong("key_redirect_id"));
        }
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GEBasicFragmentActivity) {
            mActivity = (GEBasicFragmentActivity) activity;
        }
        if (activity instanceof RedirectListener) {
            mRedirectListener = (RedirectListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // EventBus refuses to register a class without onEvent methods.
        if (hasEventMethods()) {
            EventBus.getDefault().register(this);
            mRegistered = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTopBar = getDesignProvider().getTopBar();
        hasTopBar = mTopBar != null;

        View v = inflater.inflate(R.layout.basic_fragment, container, false);
        inflater.inflate(getFragmentLayoutResource(), (ViewGroup) v.findViewById(R.id.basic_fragment_container), true);
        bindViews(v);
        initViews();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopBar(savedInstanceState);
        launchLoadTask();
        statsAction();
        checkUpdate();
        launchGetProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        initActionBar();

        if (hasBottomNavigation()) {
            mActivity.getBottomNavigationView().setVisibility(displayBottomNavigation() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
        super.onDestroy();
    }

    private boolean hasEventMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The root view of the screen. The top bar and the container are absent from layouts that
     * bypass onCreateView, such as the React Native one.
     */
    protected void bindViews(View v) {
        mContentView = v;
        mFragmentContainer = v.findViewById(R.id.basic_fragment_container);
        mTopBarView = (TopBarView) v.findViewById(R.id.basic_fragment_topbar);
    }

    protected void initViews() {
        if (mFragmentContainer != null) {
            mFragmentContainer.setBackgroundColor(getDefaultBackgroundColor());
        }
    }

    protected void initTopBar(Bundle savedInstanceState) {
        if (mTopBarView != null) {
            if (hasTopBar) {
                mTopBarView.setVisibility(View.VISIBLE);
                populateTopBar(savedInstanceState);
            } else {
                mTopBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One item per TopBarItem of the event's top bar, in their stored order. A tap on an item goes
     * to the host activity as a redirect.
     */
    protected void populateTopBar(Bundle savedInstanceState) {
        mTopBarView.reset();

        // A background URL is left to the screens that load it (PhotoFragment); a colour is applied.
        if (!URLUtil.isValidUrl(mTopBar.getBg())) {
            mTopBarView.setBackgroundColor(ColorUtils.parseColor(mTopBar.getBg(), Color.TRANSPARENT));
        }

        List<TopBarItem> items = Application.getInstance().getDaoSession(getEventID()).getTopBarItemDao().queryBuilder()
                .where(TopBarItemDao.Properties.IdTopBar.eq(mTopBar.getId()))
                .orderAsc(TopBarItemDao.Properties.Id).list();

        for (TopBarItem item : items) {
            TopBarItemView itemView = new TopBarItemView(getActivity());
            itemView.setType(item.getType());
            itemView.setIcon(item.getIcon());
            itemView.setSelectedIcon(item.getIconSelect());
            itemView.setForeground(item.getTextColor());
            itemView.setBackground(item.getBackgroundColor());
            itemView.setSelectedBackground(item.getBackgroundSelectColor());
            itemView.setRedirect(item.getRedirect());
            itemView.addRedirectListener(mRedirectListener);
            if (this instanceof TopBarItemView.TopBarSearchViewListener) {
                itemView.addSearchViewListener((TopBarItemView.TopBarSearchViewListener) this, getActionBarTitle());
            }
            itemView.init();
            itemView.setVisibility(getTopBarItemVisibility(item.getType()));
            mTopBarView.addView(itemView, item);
        }

        mTopBarView.setTitle(getActionBarTitle());
    }

    private int getTopBarItemVisibility(Integer type) {
        if (type == null) {
            return View.VISIBLE;
        }
        switch (type) {
            case 1:
            case 2:
            case 9:
                return getSearchViewVisibility();
            case 3:
                return getFilterIconVisibility();
            case 4:
                return getSortIconVisibility();
            case 10:
                return getLnsTitleVisibility();
            default:
                return View.VISIBLE;
        }
    }

    /**
     * The event's top bar replaces the action bar.
     */
    protected void initActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            if (hasTopBar || !getDesignProvider().hasActionBar()) {
                actionBar.hide();
            } else {
                actionBar.setBackgroundDrawable(getDesignProvider().getActionBarBackgroundDrawable());
                actionBar.setTitle(getActionBarTitle());
                actionBar.show();
            }
        }
    }

    protected String getActionBarTitle() {
        return null;
    }

    /**
     * Search items of the top bar (types 1, 2 and 9).
     */
    protected int getSearchViewVisibility() {
        return View.GONE;
    }

    /**
     * Title item of the top bar (type 10).
     */
    protected int getLnsTitleVisibility() {
        return View.VISIBLE;
    }

    /**
     * Filter item of the top bar (type 3).
     */
    protected int getFilterIconVisibility() {
        return View.GONE;
    }

    /**
     * Sort item of the top bar (type 4).
     */
    protected int getSortIconVisibility() {
        return View.GONE;
    }

    protected boolean moduleCanShowAdverts() {
        return false;
    }

    protected boolean moduleCanHaveBackground() {
        return false;
    }

    protected int getDefaultBackgroundColor() {
        return Color.WHITE;
    }

    public void launchLoadTask() {
        new LoadTask().execute();
    }

    protected void preLoadData() {
    }

    protected Object doInBackgroundLoadData() {
        return null;
    }

    protected void postLoadData(Object result) {
    }

    /**
     * Sends the usage statistics of the screen, once per shown view.
     */
    protected void statsAction() {
    }

    /**
     * Asks the server whether the event has a newer version.
     */
    public void checkUpdate() {
        CheckUpdateService.launchService(getActivity(), getEventID());
    }

    /**
     * Nothing to fetch in this build: the events API has no profile request.
     */
    public void launchGetProfile() {
    }

    public boolean hasBottomNavigation() {
        return mActivity != null && mActivity.getBottomNavigationView() != null;
    }

    public boolean displayBottomNavigation() {
        return true;
    }

    /**
     * True when the screen handled the back key itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Rebuilds the view of the screen.
     */
    public void refreshFragment() {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    public AdapterView getCurrentListView() {
        return null;
    }

    /**
     * The fragment at the top of the chain of parent fragments, this one when it has no parent.
     */
    public Fragment getTopParentFragment() {
        Fragment fragment = this;
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }

    /**
     * The orientation stays locked while the permission dialog is up, so the answer comes back to
     * this instance; onRequestPermissionsResult must call unlockOrientation.
     */
    protected void geRequestPermissions(String[] permissions, int requestCode) {
        if (mActivity != null) {
            mActivity.lockOrientation();
        }
        requestPermissions(permissions, requestCode);
    }

    protected void unlockOrientation() {
        if (mActivity != null) {
            mActivity.unlockOrientation();
        }
    }

    private class LoadTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected void onPreExecute() {
            preLoadData();
        }

        @Override
        protected Object doInBackground(Void... params) {
            return doInBackgroundLoadData();
        }

        @Override
        protected void onPostExecute(Object result) {
            // The screen may have gone while loading.
            if (isAdded()) {
                postLoadData(result);
            }
        }
    }
}
