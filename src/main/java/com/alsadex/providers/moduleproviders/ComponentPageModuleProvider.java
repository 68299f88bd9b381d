/*
 * Module provider whose static and instance menu ids are both "component-page".
 */
package com.alsadex.providers.moduleproviders;

public class ComponentPageModuleProvider extends ModuleProvider {

    public static String menuId() {
        return "component-page";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }
}
