/*
 * Builds a JSON object of channel keys for sharing, read from ShareUtils, with weibo as a nested
 * object holding key, direct_url and scope; a non-null fixer result replaces it.
 */
package com.alvabex.share.bridge;

import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareKeysProvider implements com.bytedance.ug.sdk.share.api.a.i {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public JSONObject a() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getKeys", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fixerResult != null) {
                return (JSONObject) fixerResult.value;
            }
        }
        // A JSONException from any put returns null rather than a partial object; a null value
        // from ShareUtils leaves that key absent, since Android's JSONObject.put with a null value
        // removes the mapping.
        try {
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("wechat", ShareUtils.getWXAppId());
            paramsObject.put("qq", "YOUR_QQ_APP_ID");
            JSONObject weiboObject = new JSONObject();
            weiboObject.put("key", ShareUtils.getWeiboKey());
            weiboObject.put("direct_url", ShareUtils.getWeiboRedirectUrl());
            weiboObject.put("scope", ShareUtils.getWeiboScope());
            paramsObject.put("weibo", weiboObject);
            paramsObject.put("douyin", ShareUtils.getDouyinKey());
            return paramsObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
