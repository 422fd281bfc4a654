/*
 * Reads a boolean from JSON that may store it either as a number or as a boolean.
 */
package com.alvabex.base.utils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class JsonOptUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * A numeric value of 1 or more gives true and 0 gives false. Negative and non-numeric values
     * fall through to optBoolean, so "true" gives true. A null object, a missing key or JSON null
     * gives fallback.
     */
    public static boolean optBoolean(JSONObject jsonObject, String name, boolean fallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("optBoolean", "(Lorg/json/JSONObject;Ljava/lang/String;Z)Z", null, new Object[]{jsonObject, name, Boolean.valueOf(fallback)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (jsonObject != null && !jsonObject.isNull(name)) {
            int optInt = jsonObject.optInt(name, -1);
            if (optInt >= 1) {
                return true;
            }
            if (optInt == 0) {
                return false;
            }
            return jsonObject.optBoolean(name, fallback);
        }
        return fallback;
    }
}
