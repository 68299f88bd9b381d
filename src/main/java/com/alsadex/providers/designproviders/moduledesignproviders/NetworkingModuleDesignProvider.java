/*
 * One shared, lazily created NetworkingModuleDesignProvider using the global design row from its
 * parent constructor; resetSingleton clears this class's field so getInstance rebuilds it.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class NetworkingModuleDesignProvider extends ModuleDesignProvider {

    private static NetworkingModuleDesignProvider instance = null;

    public static NetworkingModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (NetworkingModuleDesignProvider.class) {
                // Checked again once the lock is held.
                if (instanceNullOrOld(instance)) {
                    instance = new NetworkingModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected NetworkingModuleDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
