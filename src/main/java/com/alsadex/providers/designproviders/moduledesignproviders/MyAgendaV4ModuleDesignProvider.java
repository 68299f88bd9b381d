/*
 * Lazily creates one shared MyAgendaV4ModuleDesignProvider; its empty constructor leaves the
 * global design row loaded by ModuleDesignProvider.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class MyAgendaV4ModuleDesignProvider extends ModuleDesignProvider {

    private static MyAgendaV4ModuleDesignProvider instance = null;

    public static MyAgendaV4ModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MyAgendaV4ModuleDesignProvider.class) {
                // Rechecked under the lock in case another thread created it meanwhile.
                if (instanceNullOrOld(instance)) {
                    instance = new MyAgendaV4ModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected MyAgendaV4ModuleDesignProvider() {
    }
}
