/*
 * Small collection helpers that join array items into one delimited string, test a list for null
 * or empty, and turn string pairs into a map. listToMap relies on isEmpty for its empty case, and
 * each method checks the hook first.
 */
package com.bytedance.apm6.util;

import android.util.Pair;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtils2 {
    private static volatile IFixer __fixer_ly06__;

    /**
     * 将数组拼接成1个字符串，delimiter为分隔符，参照SQL中的in (xx,xx,xx)
     */
    public static String arrayToString(Object[] array, String delimiter) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("arrayToString", "([Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/String;",
                    null, new Object[]{array, delimiter});
            if (result != null) {
                return (String) result.value;
            }
        }
        // A null array gives "", and an empty array also yields "" through the loop.
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // The delimiter goes before every item but the first, so {1, 2, 3} with "," gives "1,2,3".
        // A null item throws at toString, and a null delimiter is appended as "null".
        for (Object item : array) {
            if (first) {
                first = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(item.toString());
        }
        return sb.toString();
    }

    public static boolean isEmpty(List<?> list) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isEmpty", "(Ljava/util/List;)Z", null, new Object[]{list});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return (list == null) || (list.size() == 0);
    }

    public static Map<String, String> listToMap(List<Pair<String, String>> list) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("listToMap", "(Ljava/util/List;)Ljava/util/Map;", null, new Object[]{list});
            if (result != null) {
                return (Map<String, String>) result.value;
            }
        }
        if (isEmpty(list)) {
            // This map is immutable, unlike the HashMap returned otherwise.
            return Collections.emptyMap();
        }
        Map<String, String> map = new HashMap<String, String>();
        // Null pairs and null keys are skipped, and on duplicate keys the later pair wins.
        for (Pair<String, String> item : list) {
            if (item != null && item.first != null) {
                map.put(item.first, item.second);
            }
        }
        return map;
    }
}
