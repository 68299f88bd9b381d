/*
 * Shared provider for the "weblink" menu entry, created lazily with double-checked locking.
 */
package com.alsadex.providers.moduleproviders;

public class WebLinkModuleProvider extends ModuleProvider {

    private static WebLinkModuleProvider instance = null;

    public static WebLinkModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (WebLinkModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new WebLinkModuleProvider();
                }
            }
        }
        return instance;
    }

    protected WebLinkModuleProvider() {
    }

    public static String menuId() {
        return "weblink";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    /**
     * After this, the next getInstance call creates a new provider even if the old one would still
     * pass instanceNullOrOld.
     */
    public static void resetSingleton() {
        instance = null;
    }
}
