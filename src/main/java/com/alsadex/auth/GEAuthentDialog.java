package com.alsadex.auth;

/**
 * The sign-in prompt of a module that needs an account. The module name tells which module
 * asks, for example "leads".
 */
public class GEAuthentDialog {

    private static String sModuleName;

    public static void setModuleName(String moduleName) {
        sModuleName = moduleName;
    }
}
