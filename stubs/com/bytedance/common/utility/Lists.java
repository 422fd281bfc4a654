// Stands in for the vendor base library's list helpers.
package com.bytedance.common.utility;

import java.util.Collection;

public class Lists {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
