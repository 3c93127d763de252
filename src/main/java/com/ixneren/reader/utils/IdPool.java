/*
 * Returns distinct small integers from static state shared by all calls: takeIds refills a set
 * with size consecutive values starting at the current time, then removes entries and returns each
 * minus that start, so every result lies in 0 to size minus one.
 */
package com.ixneren.reader.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class IdPool {
    private static HashSet<Long> idSet = new HashSet<>();
    private static long poolSize = 100;
    private static long startTime;
    public static List<Long> takeIds(int count, int size) {
        poolSize = size;
        List<Long> ids = new ArrayList<>();
        // 每次都重新填充ID池
        refillPool();
        for (Iterator<Long> it = idSet.iterator(); it.hasNext();) {
            ids.add(it.next()-startTime);
            it.remove();
            // Order follows HashSet iteration, not ascending; a count above size yields size
            // values, and a count of zero or less never meets this test, so every value is
            // returned.
            if (ids.size() == count) {
                break;
            }
        }
        return ids;
    }

    /**
     * 刷新id池
     */
    private static void refillPool() {
        startTime = System.currentTimeMillis();
        idSet.clear();
        for (int i = 0; i < poolSize; i++) {
            idSet.add(startTime + i);
        }
    }
}
