/*
 * Helpers for ad logging: sendLog packs its arguments into an AdEventModel and passes it to
 * MobAdClickCombiner2, and buildSceneAdExtraData builds a small JSON of scene fields.
 */
package com.alvabex.ad.log

import com.alvabex.ad.MobAdClickCombiner2
import com.alvabex.ad.model.AdEventModel
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object AdLogHelper {
    // Set by the hotfix framework by name
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    fun sendLog(tag: String, label: String, id: Long, logExtra: String?, adExtraData: JSONObject?, refer: String?) {
        var fixValue = __fixer_ly06__?.fix("sendLog", "(Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;)V", this, arrayOf<Any?>(tag, label, id, logExtra, adExtraData, refer))
        // When the fixer returns a result, the event is not sent at all.
        if (fixValue == null) {
            MobAdClickCombiner2.onAdCompoundEvent(
                AdEventModel.Builder()
                    .setTag(tag)
                    .setLabel(label)
                    .setAdId(id)
                    .setLogExtra(logExtra)
                    .setRefer(refer)
                    .setAdExtraData(adExtraData)
                    .build()
            )
        }
    }



    fun buildSceneAdExtraData(scene: String?, businessType: String?): JSONObject {
        var fixValue = __fixer_ly06__?.fix("buildSceneAdExtraData", "(Ljava/lang/String;Ljava/lang/String;)Lorg/json/JSONObject;", this, arrayOf<Any?>(scene, businessType))
        if (fixValue != null) {
            return fixValue.value as JSONObject
        }

        // Each key is written only when its argument is non-null, so with both null the result is
        // an empty JSONObject; for example scene feed with a null type gives only a scene key.
        return JSONObject().apply {
            scene?.let {
                put("scene", it)
            }
            businessType?.let { put("business_type", it) }
        }
    }
}
