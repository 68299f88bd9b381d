/*
 * Keeps one lazily created AttendeeDirectoryModuleDesignProvider; its empty constructor leaves the
 * global design row loaded by ModuleDesignProvider, so it styles with that.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class AttendeeDirectoryModuleDesignProvider extends ModuleDesignProvider {

    private static AttendeeDirectoryModuleDesignProvider instance = null;

    public static AttendeeDirectoryModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (AttendeeDirectoryModuleDesignProvider.class) {
                // Rechecked under the lock in case another thread created it meanwhile.
                if (instanceNullOrOld(instance)) {
                    instance = new AttendeeDirectoryModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected AttendeeDirectoryModuleDesignProvider() {
    }
}
