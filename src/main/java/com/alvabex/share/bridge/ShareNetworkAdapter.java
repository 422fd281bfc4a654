/*
 * Supplies network hooks for the share SDK: exception checking that returns 0, a fixed host
 * string, and GET and POST calls that delegate to ShareNetUtils. Both calls pass -1 as
 * ShareNetUtils' first argument instead of the given requestType.
 */
package com.alvabex.share.bridge;

import com.alvabex.share.utils.ShareNetUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求适配，提供域名并执行GET/POST请求
 */
public class ShareNetworkAdapter implements com.bytedance.ug.sdk.share.api.a.k {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public int a(Throwable e) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("checkResponseException", "(Ljava/lang/Throwable;)I", this, new Object[]{e});
            if (fixerResult != null) {
                return (Integer) fixerResult.value;
            }
        }
        // Without a fixer result, every throwable maps to 0.
        return 0;
    }

    @Override
    public String a() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getHost", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return "https://api.example";
    }

    @Override
    public String a(int requestType, String url) throws Exception {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("executeGet", "(ILjava/lang/String;)Ljava/lang/String;", this, new Object[]{Integer.valueOf(requestType), url});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return ShareNetUtils.executeGet(-1, url);
    }

    @Override
    public String a(int requestType, String url, JSONObject jsonObject) throws Exception {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("executePost", "(ILjava/lang/String;Lorg/json/JSONObject;)Ljava/lang/String;", this, new Object[]{Integer.valueOf(requestType), url, jsonObject});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        // The POST body is flattened into a string map, since getString coerces values; for
        // example, {"a":1,"b":"x"} becomes a="1", b="x". jsonObject must be non-null, because
        // keys() is called outside the try. If something is thrown while copying, the pairs copied
        // so far are still posted.
        Map<String, String> params = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        try {
            while (iterator.hasNext()) {
                String key = iterator.next();
                params.put(key, jsonObject.getString(key));
            }
        } catch (Throwable th) {
        }
        return ShareNetUtils.executePost(-1, url, params);
    }
}
