/*
 * Shared, event-independent provider for the media menu entry, created on first request and
 * dropped by resetSingleton.
 */
package com.alsadex.providers.moduleproviders;

public class MediaModuleProvider extends ModuleProvider {

    private static MediaModuleProvider instance = null;

    public static MediaModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MediaModuleProvider.class) {
                // Repeated under the lock so two threads that both found no usable instance create
                // only one.
                if (instanceNullOrOld(instance)) {
                    instance = new MediaModuleProvider();
                }
            }
        }
        return instance;
    }

    protected MediaModuleProvider() {
    }

    public static String menuId() {
        return "media";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    public static void resetSingleton() {
        instance = null;
    }
}
