/*
 * Keeps one lazily created SplashDesignProvider on top of DesignProvider's colour parsing;
 * resetSingleton clears the field so a later getInstance call rebuilds it.
 */
package com.alsadex.providers.designproviders;

public class SplashDesignProvider extends DesignProvider {

    private static SplashDesignProvider instance = null;

    public static SplashDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (SplashDesignProvider.class) {
                // Checked again under the lock, as another thread may have built it while this one
                // waited.
                if (instanceNullOrOld(instance)) {
                    instance = new SplashDesignProvider();
                }
            }
        }
        return instance;
    }

    protected SplashDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
