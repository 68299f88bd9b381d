package com.alsadex.utils;

/**
 * Small shared types.
 */
public class Utils {

    /**
     * A piece of code applied to a value, e.g. custom animations set on a fragment transaction.
     */
    public interface Func<T> {
        void apply(T value);
    }
}
