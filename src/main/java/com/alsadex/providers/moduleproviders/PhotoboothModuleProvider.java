/*
 * Menu entry provider for the photobooth; it keeps no state, so any instance serves.
 */
package com.alsadex.providers.moduleproviders;

public class PhotoboothModuleProvider extends ModuleProvider {

    public static String menuId() {
        return "photobooth";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }
}
