/*
 * Shared provider for the search menu entry, built on first use by getInstance.
 */
package com.alsadex.providers.moduleproviders;

public class SearchModuleProvider extends ModuleProvider {

    private static SearchModuleProvider instance = null;

    public static SearchModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (SearchModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new SearchModuleProvider();
                }
            }
        }
        return instance;
    }

    protected SearchModuleProvider() {
    }

    public static String menuId() {
        return "search";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    /**
     * Clearing the field makes the next getInstance call build a fresh provider, whatever
     * instanceNullOrOld would report.
     */
    public static void resetSingleton() {
        instance = null;
    }
}
