// Stand-in for React Native's ReactRootView (no JS engine runs on the JVM): an empty FrameLayout
// that keeps the instance manager, component name and props of the application started in it.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    private ReactInstanceManager mReactInstanceManager;
    private String mModuleName;
    private Bundle mInitialProps;

    public ReactRootView(Context context) {
        super(context);
    }

    /**
     * A view runs one application at a time: starting again before unmountReactApplication throws
     * AssertionError.
     */
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProps) {
        if (mReactInstanceManager != null) {
            throw new AssertionError("This root view has already been started with " + mModuleName);
        }
        mReactInstanceManager = reactInstanceManager;
        mModuleName = moduleName;
        mInitialProps = initialProps;
    }

    public void unmountReactApplication() {
        mReactInstanceManager = null;
        mModuleName = null;
        mInitialProps = null;
    }
}
