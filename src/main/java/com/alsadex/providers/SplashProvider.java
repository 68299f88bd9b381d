/*
 * Holds one shared SplashProvider, created lazily under the class lock; resetSingleton clears it
 * so the next getInstance call can build a fresh one.
 */
package com.alsadex.providers;

public class SplashProvider extends BasicProvider {

    private static SplashProvider instance = null;

    public static SplashProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (SplashProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new SplashProvider();
                }
            }
        }
        return instance;
    }

    protected SplashProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
