/*
 * Sends an "embeded_ad" receive log event through AdLogHelper for a received ad, carrying the ad's
 * id and log extra. A fixer hook can take over the call instead.
 */
package com.alvabex.ad.log;

import com.alvabex.ad.model.BaseAd;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public final class AdReporter {
    private static volatile IFixer __fixer_ly06__;
    public static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public final void reportAdReceive(BaseAd ad, String scene) {
        IFixer iFixer = __fixer_ly06__;
        // The fixer is asked under the key "onAdReceive". The log is sent only when no fixer
        // exists or it returns null, and the ad is non-null.
        if ((iFixer == null || iFixer.fix("onAdReceive", "(Lcom/alvabex/ad/model/BaseAd;Ljava/lang/String;)V", this, new Object[]{ad, scene}) == null) && ad != null) {
            // scene and the ad's button type build the extra data sent with the receive event.
            JSONObject buildSceneAdExtraData = AdLogHelper.INSTANCE.buildSceneAdExtraData(scene, ad.mBtnType);
            AdLogHelper.INSTANCE.sendLog("embeded_ad", "receive", ad.mId, ad.mLogExtra, buildSceneAdExtraData, null);
        }
    }
}
