/*
 * Base for fragments that host a React Native screen. It inflates a container layout, builds or
 * reuses a ReactInstanceManager and a ReactRootView, attaches the root view while the fragment is
 * started, and passes host lifecycle events and back presses to the manager. Managers and root
 * views live in static maps keyed by getReactViewId; every subclass shares them, and they are
 * valid only for the access token held in mAccessToken. initViews must look up the manager before
 * the root view, because that lookup records the token and empties both maps when the token
 * changes. The host activity must be a GEReactActivity and an AppCompatActivity.
 */
package com.alsadex.modules.reactnative;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.europaorganisation.medtech.R;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.alsadex.Application;
import com.alsadex.common.busevents.reactnative.OnBackPressedEvent;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.reactnative.nativemodule.RedirectReactPackage;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.utils.StringUtils;
import com.horcrux.svg.SvgPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;

import io.sentry.RNSentryPackage;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Fragment that all React Native fragments need to extend.
 */
public abstract class GEReactFragment<T extends ModuleProvider, V extends ModuleDesignProvider> extends GEBasicFragment<T, V> {

    private LinearLayout mContainer;
    private ReactRootView mReactRootView;
    protected ReactInstanceManager mReactInstanceManager;
    protected Bundle mInitialProps;
    /**
     * Access token the static caches were filled under. All instances share it, and each lookup
     * compares it with the current event's token.
     */
    public static String mAccessToken;

    // ---- Static HashMap
    private static HashMap<String, ReactRootView> mReactRootViewHashMap = new HashMap<>();
    /**
     * Both maps outlive any fragment, so a later fragment with the same view id can show a root
     * view that was already started, without restarting its JS component.
     */
    private static HashMap<String, ReactInstanceManager> mReactInstanceManagerHashMap = new HashMap<>();
    /*
       Names of bundles
     */
    protected abstract String getBundleAssetName();

    protected abstract String getJSMainModuleName();

    protected abstract Bundle getParameters();

    /**
     * Key for both static caches; fragments that return the same id share one manager and one root
     * view.
     */
    public abstract String getReactViewId();

    public abstract String getMainComponentName();

    
    @Override
    public int getFragmentLayoutResource() {
        // No layout id is returned; onCreateView inflates the React container layout itself.
        return 0;
    }

    @Override
    protected void initTopBar(Bundle savedInstanceState) {
        super.initTopBar(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView is not called, so the top bar fields are set here, before bindViews
        // and initViews run.
        mTopBar = getDesignProvider().getTopBar();
        hasTopBar = mTopBar != null;
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.react_native_layout, container, false);
        bindViews(v);
        initViews();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        mContainer = (LinearLayout) v.findViewById(R.id.reactRootViewContainer);
    }

    @Override
    protected void initViews() {
        super.initViews();

        try {

            // Props are read once, before any cache lookup; a reused root view keeps the props it
            // was first started with.
            mInitialProps = getParameters();

            initReactInstanceManager();

            // The manager lookup above has already recorded this token, so this hits only when a
            // view was stored under this id for the same token; a stored null forces a fresh view.
            mReactRootView = getReactRootView(Application.getInstance().getAccessToken(getEventID()));

            if (mReactRootView == null) {
                // Built on the application context rather than the activity, because the view may
                // stay in the static cache after this fragment's activity is gone.
                mReactRootView = new ReactRootView(Application.getInstance().getApplicationContext());
                // AlsaDex view mounting
                startReactApplication();
            }

        } catch (AssertionError e) {
            // Only AssertionError is caught and logged at debug level; other errors propagate.
            Timber.d("Assertion error while trying to start React Application ", e);
        }
    }

    public void initReactInstanceManager() {
        mReactInstanceManager = getReactInstanceManager(Application.getInstance().getAccessToken(getEventID()));

        if (mReactInstanceManager == null) {
            // Developer support is off, so the JS comes from the asset named by
            // getBundleAssetName, and the manager starts in the RESUMED state. The cast requires a
            // GEReactActivity host.
            mReactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(Application.getInstance())
                    .setBundleAssetName(getBundleAssetName())
                    .setJSMainModulePath(getJSMainModuleName())
                    .addPackage(new MainReactPackage())
                    .addPackage(new RedirectReactPackage((GEReactActivity) getActivity()))
                    .addPackage(new SvgPackage())
                    .addPackage(new RNSentryPackage())
                    .addPackage(new RNDeviceInfo())
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.RESUMED)
                    .build();
            setReactInstanceManager(mReactInstanceManager);
            // Stores a null root view under this id, so a view started on an earlier manager is
            // not reused with the new one and initViews builds a fresh view.
            setReactRootView(null);
        }
    }

    private void startReactApplication() {
        mReactRootView.startReactApplication(mReactInstanceManager, getMainComponentName(), mInitialProps);
        // Caches the started view so later fragments with the same id and token reuse it.
        setReactRootView(mReactRootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The root view can be cached and shared between fragment instances. It is attached here
        // and detached in onStop, because addView throws if the view still has a parent. A new
        // activity starts before the one below it stops, so it is taken from that one first.
        if (mReactRootView.getParent() != null)
            ((ViewGroup) mReactRootView.getParent()).removeView(mReactRootView);
        mContainer.addView(mReactRootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStop() {
        if (mReactRootView != null && mContainer != null) {
            mContainer.removeView(mReactRootView);
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        if (mReactInstanceManager != null) {
            // The back button handler comes from GEReactActivity, so the cast fails for any other
            // host.
            mReactInstanceManager.onHostResume(getActivity(), ((GEReactActivity) getActivity()).getDefaultHardwareBackBtnHandler());
        }
        super.onResume();
        // Runs after super.onResume, so the support action bar is hidden again on each resume.
        initActionBar();
    }

    @Override
    public void onPause() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(getActivity());
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(getActivity());
        }
        super.onDestroy();
    }

    @Override

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clears any padding on the inherited content view after each configuration change.
        mContentView.setPadding(0, 0, 0, 0);

    }

    @Override
    public boolean onBackPressed() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        }
        // Returns true whether or not a manager exists.
        return true;
    }

    @Override
    protected void initActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    // BUS EVENT

    public void onEventMainThread(OnBackPressedEvent event) {
        //empty for now
    }

    //---- Static HashMap methods

    private ReactRootView getReactRootView(String accessToken) {
        ReactRootView result = null;
        // A hit needs an equal token and a non-empty map. Otherwise the token is recorded and the
        // map is left as it is. Example: with mAccessToken "a", token "a" and a view stored under
        // id "7", the result is that view; an id with no entry gives null.
        if (StringUtils.emptyIfNull(accessToken).equals(StringUtils.emptyIfNull(GEReactFragment.mAccessToken)) && mReactRootViewHashMap != null && !mReactRootViewHashMap.isEmpty()) {
            result = mReactRootViewHashMap.get(getReactViewId());
        } else {
            GEReactFragment.mAccessToken=accessToken;
        }
        return result;
    }

    protected void setReactRootView(ReactRootView reactRootView) {
        setReactRootView(getReactViewId(), reactRootView);
    }

    /**
     * Public and static, so any code can put or replace a view for any identifier; a stored null
     * reads back as a miss.
     */
    public static void setReactRootView(String moduleIdentifier, ReactRootView reactRootView) {
        if (mReactRootViewHashMap != null) {
            mReactRootViewHashMap.put(moduleIdentifier, reactRootView);
        }
    }

    // HashMap methods
    private ReactInstanceManager getReactInstanceManager(String accessToken) {
        ReactInstanceManager result = null;
        // Same token rule as getReactRootView. Because this lookup runs first, a token change is
        // recorded here, and the views and managers cached for the old token, whatever their id,
        // are dropped.
        if (StringUtils.emptyIfNull(accessToken).equals(StringUtils.emptyIfNull(GEReactFragment.mAccessToken)) && mReactInstanceManagerHashMap != null && !mReactInstanceManagerHashMap.isEmpty()) {
            // Example: the first call with token "a" finds empty maps, takes the else branch,
            // records "a" and returns null. After a manager is stored under "7", a call with "a"
            // returns it. A call with "b" empties both maps and returns null.
            result = mReactInstanceManagerHashMap.get(getReactViewId());
        } else {
            mReactRootViewHashMap.clear();
            mReactInstanceManagerHashMap.clear();
            GEReactFragment.mAccessToken=accessToken;
        }
        return result;
    }

    protected void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        setReactInstanceManager(getReactViewId(), reactInstanceManager);
    }

    /**
     * Same pattern as the static setReactRootView, applied to the manager map.
     */
    public static void setReactInstanceManager(String moduleIdentifier, ReactInstanceManager reactInstanceManager) {
        if (mReactInstanceManagerHashMap != null) {
            mReactInstanceManagerHashMap.put(moduleIdentifier, reactInstanceManager);
        }
    }

}
