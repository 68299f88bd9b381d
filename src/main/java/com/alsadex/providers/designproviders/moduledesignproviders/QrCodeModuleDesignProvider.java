/*
 * One shared, lazily created QrCodeModuleDesignProvider using the global design row from its
 * parent constructor; resetSingleton clears this class's field for a later rebuild.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

public class QrCodeModuleDesignProvider extends ModuleDesignProvider {

    private static QrCodeModuleDesignProvider instance = null;

    public static QrCodeModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (QrCodeModuleDesignProvider.class) {
                // Checked again once the lock is held.
                if (instanceNullOrOld(instance)) {
                    instance = new QrCodeModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    protected QrCodeModuleDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
