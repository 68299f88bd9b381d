/*
 * One shared, lazily created MapModuleDesignProvider using the parent's global design row;
 * resetSingleton drops this class's instance so the next getInstance can rebuild it.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class MapModuleDesignProvider extends ModuleDesignProvider {

    private static MapModuleDesignProvider instance = null;

    public static MapModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MapModuleDesignProvider.class) {
                // Checked again once the lock is held.
                if (instanceNullOrOld(instance)) {
                    instance = new MapModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected MapModuleDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
