/*
 * One shared, lazily created MyVisitModuleDesignProvider using the global design row from its
 * parent constructor; resetSingleton clears this class's field for a later rebuild.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class MyVisitModuleDesignProvider extends ModuleDesignProvider {

    private static MyVisitModuleDesignProvider instance = null;

    public static MyVisitModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MyVisitModuleDesignProvider.class) {
                // Checked again once the lock is held.
                if (instanceNullOrOld(instance)) {
                    instance = new MyVisitModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected MyVisitModuleDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
