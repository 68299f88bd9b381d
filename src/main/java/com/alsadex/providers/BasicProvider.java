package com.alsadex.providers;

import com.alsadex.Application;

/**
 * Base of every provider singleton. A provider remembers the event that was current when it was
 * built and the reset generation; getInstance methods rebuild it through instanceNullOrOld once
 * the current event changes or resetSingleton has been called.
 */
public abstract class BasicProvider {

    private static volatile int sGeneration = 0;

    private final long mProviderEventId = Application.getInstance().getEventId();
    private final int mProviderGeneration = sGeneration;

    protected BasicProvider() {
    }

    protected static boolean instanceNullOrOld(BasicProvider provider) {
        return provider == null || provider.mProviderGeneration != sGeneration
                || provider.mProviderEventId != Application.getInstance().getEventId();
    }

    /**
     * Makes every provider built so far old, so the next getInstance of each builds a new one.
     */
    public static void resetSingleton() {
        sGeneration++;
    }

    public void initData() {
    }

    protected long getCurrentId() {
        return Application.getInstance().getEventId();
    }
}
