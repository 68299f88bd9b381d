// Stand-in for React Native's ReactInstanceManager (no JS engine runs on the JVM): follows the host
// activity's lifecycle and, since no JavaScript can consume a back press, hands every back press
// straight to the host's default back handler.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.List;

public class ReactInstanceManager {

    private final Application mApplication;
    private final String mBundleAssetName;
    private final String mJSMainModulePath;
    private final List<ReactPackage> mPackages;
    private final boolean mUseDeveloperSupport;
    private LifecycleState mLifecycleState;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonHandler;

    ReactInstanceManager(Application application, String bundleAssetName, String jsMainModulePath,
                         List<ReactPackage> packages, boolean useDeveloperSupport,
                         LifecycleState initialLifecycleState) {
        mApplication = application;
        mBundleAssetName = bundleAssetName;
        mJSMainModulePath = jsMainModulePath;
        mPackages = packages;
        mUseDeveloperSupport = useDeveloperSupport;
        mLifecycleState = initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonHandler) {
        mCurrentActivity = activity;
        mDefaultBackButtonHandler = defaultBackButtonHandler;
        mLifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    /**
     * Only the activity that was last resumed releases the host; a stale activity's destroy is
     * ignored.
     */
    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
            mDefaultBackButtonHandler = null;
            mLifecycleState = LifecycleState.BEFORE_CREATE;
        }
    }

    /**
     * Does nothing when no host has been resumed or the host has been destroyed.
     */
    public void onBackPressed() {
        if (mDefaultBackButtonHandler != null) {
            mDefaultBackButtonHandler.invokeDefaultOnBackPressed();
        }
    }
}
