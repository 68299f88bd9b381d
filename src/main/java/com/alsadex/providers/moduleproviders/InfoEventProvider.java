/*
 * Keeps one lazily created InfoEventProvider, with a second instanceNullOrOld check under the
 * class lock so a waiting thread doesn't build another; resetSingleton clears it for the next
 * getInstance.
 */
package com.alsadex.providers.moduleproviders;

import com.alsadex.providers.BasicProvider;

public class InfoEventProvider extends BasicProvider {

    private static InfoEventProvider instance = null;

    public static InfoEventProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (InfoEventProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new InfoEventProvider();
                }
            }
        }
        return instance;
    }

    protected InfoEventProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
