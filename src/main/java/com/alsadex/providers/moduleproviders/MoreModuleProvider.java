/*
 * Shared provider for the "more" menu entry, created lazily by getInstance; unlike several sibling
 * providers it offers no reset, so it is replaced only when instanceNullOrOld rejects it.
 */
package com.alsadex.providers.moduleproviders;

public class MoreModuleProvider extends ModuleProvider {

    private static MoreModuleProvider instance = null;

    public static MoreModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (MoreModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new MoreModuleProvider();
                }
            }
        }
        return instance;
    }

    protected MoreModuleProvider() {
    }

    public static String menuId() {
        return "more";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }
}
