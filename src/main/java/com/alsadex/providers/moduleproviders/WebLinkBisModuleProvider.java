/*
 * Shared provider for the "weblink-bis" menu entry, separate from the "weblink" one; getInstance
 * creates it lazily and resetSingleton discards it.
 */
package com.alsadex.providers.moduleproviders;

public class WebLinkBisModuleProvider extends ModuleProvider {

    private static WebLinkBisModuleProvider instance = null;

    public static WebLinkBisModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (WebLinkBisModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    // Built only while holding the class lock, after a second check, so concurrent
                    // first calls share one object.
                    instance = new WebLinkBisModuleProvider();
                }
            }
        }
        return instance;
    }

    protected WebLinkBisModuleProvider() {
    }

    public static String menuId() {
        return "weblink-bis";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    public static void resetSingleton() {
        instance = null;
    }
}
