/*
 * Module provider for credits; its static menuId and its getMenuId override both return "credits".
 */
package com.alsadex.providers;

import com.alsadex.providers.moduleproviders.ModuleProvider;

public class CreditsModuleProvider extends ModuleProvider {

    public static String menuId() {
        return "credits";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }
}
