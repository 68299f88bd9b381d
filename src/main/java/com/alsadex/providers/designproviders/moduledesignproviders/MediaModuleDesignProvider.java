/*
 * One shared, lazily created MediaModuleDesignProvider using the global design row from its parent
 * constructor; resetSingleton clears this class's field for a later rebuild.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class MediaModuleDesignProvider extends ModuleDesignProvider {

    private static MediaModuleDesignProvider instance = null;

    public static MediaModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MediaModuleDesignProvider.class) {
                // Checked again once the lock is held.
                if (instanceNullOrOld(instance)) {
                    instance = new MediaModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected MediaModuleDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
