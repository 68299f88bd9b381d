/*
 * Provider singleton whose only image kind is Icon; getInstance rebuilds it when instanceNullOrOld
 * reports it missing or old.
 */
package com.alsadex.providers;

public class ImageRessourceProvider extends BasicProvider {

    /**
     * The kind of image asked for.
     */
    public enum ResType {
        Icon
    }

    private static ImageRessourceProvider instance = null;

    public static ImageRessourceProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (ImageRessourceProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new ImageRessourceProvider();
                }
            }
        }
        return instance;
    }

    protected ImageRessourceProvider() {
    }

    /**
     * Hides BasicProvider.resetSingleton: it clears only this instance, so the next getInstance
     * builds a new one.
     */
    public static void resetSingleton() {
        instance = null;
    }
}
