/*
 * Builds a JSON object recording a deep link's URI, its type, the current time in seconds and a
 * constant event flag, unless an installed fixer supplies the result first.
 */
package com.bytedance.ug.sdk.deeplink;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

class DeepLinkSchemeParams {
    private static volatile IFixer __fixer_ly06__;

    static JSONObject getSchemeParams(UriType uriType, String uriStr) {
        // Hotfix hook: a patched implementation may replace this method's result
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSchemeParams",
                    "(Lcom/bytedance/ug/sdk/deeplink/UriType;Ljava/lang/String;)Lorg/json/JSONObject;", null,
                    new Object[]{uriType, uriStr});
            // A null result from the fixer falls through to the normal build.
            if (result != null) {
                return (JSONObject) result.value;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("act_uri", uriStr);
            jsonObject.put("act_uri_type", uriType.toString());
            // Integer division truncates milliseconds to whole seconds, e.g. 1234567 ms gives
            // "1234", stored as a string.
            jsonObject.put("act_time", String.valueOf(System.currentTimeMillis() / 1000));
            jsonObject.put("growth_deepevent", "1");
        } catch (Throwable throwable) {
            // Errors are only logged, so the caller still gets whatever fields were put before the
            // failure.
            DeepLinkLogger.logE2("DeepLinkApi", "EventData getSchemeParams error", throwable);
        }
        return jsonObject;
    }

}
