// Replacement for the baiiu DropDownMenu's CommonUtil: the empty-list check.
package com.baiiu.filter.util;

import java.util.Collection;

public final class CommonUtil {

    private CommonUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
