/*
 * Lazily creates one shared MoreModuleDesignProvider, which styles with the global design row its
 * parent constructor loads.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class MoreModuleDesignProvider extends ModuleDesignProvider {

    private static MoreModuleDesignProvider instance = null;

    public static MoreModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MoreModuleDesignProvider.class) {
                // Rechecked under the lock in case another thread created it meanwhile.
                if (instanceNullOrOld(instance)) {
                    instance = new MoreModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected MoreModuleDesignProvider() {
    }
}
