/*
 * Null-tolerant emptiness checks: a null collection or map counts as empty, the same as one with
 * no elements.
 */
package com.email.outlookmail.hotmail.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {
    public static boolean isEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(Map m) {
        return m == null || m.isEmpty();
    }
}
