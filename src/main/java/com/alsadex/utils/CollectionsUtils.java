package com.alsadex.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Iterator;

public class CollectionsUtils {

    /**
     * Null or no element.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Null or no element.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Lets a for-each loop walk the iterator. The result can be iterated only once.
     */
    public static <T> Iterable<T> asIterable(final Iterator<T> iterator) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return iterator;
            }
        };
    }

    /**
     * The elements' texts in iteration order, separated by the separator: ["12", "15"] with ";"
     * gives "12;15". Null or empty gives "".
     */
    public static String join(String separator, Collection<?> collection) {
        return isEmpty(collection) ? "" : TextUtils.join(separator, collection);
    }
}
