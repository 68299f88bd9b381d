/*
 * Keeps one lazily created EventsListDesignProvider, with DesignProvider's resource-colour
 * fallbacks; resetSingleton drops it so the next getInstance call can build another.
 */
package com.alsadex.providers.designproviders;

public class EventsListDesignProvider extends DesignProvider {

    private static EventsListDesignProvider instance = null;

    public static EventsListDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (EventsListDesignProvider.class) {
                // Checked again once the lock is held, in case another thread created it
                // meanwhile.
                if (instanceNullOrOld(instance)) {
                    instance = new EventsListDesignProvider();
                }
            }
        }
        return instance;
    }

    protected EventsListDesignProvider() {
    }

    public static void resetSingleton() {
        instance = null;
    }
}
