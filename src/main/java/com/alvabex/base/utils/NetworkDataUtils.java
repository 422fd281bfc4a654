/*
 * Reads network-related strings from a store shared across processes and parses the SSID string
 * into a map. getData picks a key by numeric type, and getSSIDs calls it with type 1 and fills the
 * caller's map.
 */
package com.alvabex.base.utils;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

public class NetworkDataUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Type 1 reads "ssids", 2 reads "dns" and 3 reads "https_dns". Any other type, a null store or
     * any exception yields the empty string, and a missing key yields it through the default.
     */
    public static String getData(Context context, int type) {
        String data;
        IFixer iFixer = __fixer_ly06__;
        String defaultValue = "";
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getData", "(Landroid/content/Context;I)Ljava/lang/String;", null, new Object[]{context, Integer.valueOf(type)});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        try {
            MultiProcessSharedProvider.MultiProcessShared shared = MultiProcessSharedProvider.getMultiProcessShared(context);
            if (shared == null) {
                return defaultValue;
            }
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        data = shared.getString("https_dns", defaultValue);
                    } else {
                        data = defaultValue;
                    }
                } else {
                    data = shared.getString("dns", defaultValue);
                }
            } else {
                data = shared.getString("ssids", defaultValue);
            }
        } catch (Exception e) {
            data = defaultValue;
        }
        // A null data value fails the instanceof check, so the empty string is returned instead of
        // null.
        return data instanceof String ? String.valueOf(data) : defaultValue;
    }

    /**
     * Adds parsed entries to the given map without clearing it first. A null argument or an empty
     * stored string leaves the map unchanged, and parse errors are ignored.
     */
    public static void getSSIDs(Context context, Map<String, String> map) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("getSSIDs", "(Landroid/content/Context;Ljava/util/Map;)V", null, new Object[]{context, map}) == null) {
            if (context != null && map != null) {
                if (Logger.debug()) {
                    Logger.d("PushService", "getSSIDs start");
                }
                try {
                    String data = getData(context, 1);
                    if (!StringUtils.isEmpty(data)) {
                        StringUtils.stringToMap(data, map);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
