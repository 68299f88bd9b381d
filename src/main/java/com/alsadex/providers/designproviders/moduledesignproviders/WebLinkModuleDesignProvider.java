/*
 * One shared, lazily created WebLinkModuleDesignProvider using the global design row from its
 * parent constructor; resetSingleton clears this class's field for a later rebuild.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class WebLinkModuleDesignProvider extends ModuleDesignProvider {

    private static WebLinkModuleDesignProvider instance = null;

    public static WebLinkModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (WebLinkModuleDesignProvider.class) {
                // Checked again once the lock is held.
                if (instanceNullOrOld(instance)) {
                    instance = new WebLinkModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected WebLinkModuleDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
