/*
 * Lazily built home module provider with the menu id "home", rebuilt by getInstance once
 * instanceNullOrOld finds it missing or old.
 */
package com.alsadex.providers;

import com.alsadex.providers.moduleproviders.ModuleProvider;

public class HomeProvider extends ModuleProvider {

    private static HomeProvider instance = null;

    public static HomeProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (HomeProvider.class) {
                // Checked again under the lock, so two threads that both saw an old instance build
                // only one.
                if (instanceNullOrOld(instance)) {
                    instance = new HomeProvider();
                }
            }
        }
        return instance;
    }

    protected HomeProvider() {
    }

    public static String menuId() {
        return "home";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    public static void resetSingleton() {
        instance = null;
    }
}
