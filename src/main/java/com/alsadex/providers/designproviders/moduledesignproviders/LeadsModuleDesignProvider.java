/*
 * Lazily creates one shared LeadsModuleDesignProvider, which styles with the global design row its
 * parent constructor loads.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class LeadsModuleDesignProvider extends ModuleDesignProvider {

    private static LeadsModuleDesignProvider instance = null;

    public static LeadsModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (LeadsModuleDesignProvider.class) {
                // Rechecked under the lock in case another thread created it meanwhile.
                if (instanceNullOrOld(instance)) {
                    instance = new LeadsModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected LeadsModuleDesignProvider() {
    }
}
