/*
 * Forwards an event name and its JSON params to ShareManager's onEvent, unless the static IFixer
 * field is set and its fix call, keyed "onEventV3", returns a result, which then stands in for the
 * forwarding.
 */
package com.bytedance.ug.sdk.share.impl.support;

import com.bytedance.ug.sdk.share.impl.manager.ShareManager;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class EventReporter {

    private static volatile IFixer __fixer_ly06__;

    public static void sendEvent(String event, JSONObject params) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer
            .fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{event, params})
            == null) {
            ShareManager.getInstance().onEvent(event, params);
        }
    }
}
