/*
 * Keeps one lazily created BadgeModuleDesignProvider, styled by the global design row its parent
 * constructor loads; resetSingleton clears only this class's field.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class BadgeModuleDesignProvider extends ModuleDesignProvider {

    private static BadgeModuleDesignProvider instance = null;

    public static BadgeModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (BadgeModuleDesignProvider.class) {
                // Rechecked under the lock in case another thread built it meanwhile.
                if (instanceNullOrOld(instance)) {
                    instance = new BadgeModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected BadgeModuleDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
