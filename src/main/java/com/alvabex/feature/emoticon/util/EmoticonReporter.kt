/*
 * Reports emoticon request results and emoji panel outcomes to UserQualityReport under "comment",
 * with one event name per method. Request reporters send the result code, or -1 when it is null,
 * with parameters from getCommonParams. The panel reporter sends 0 or 1 and may add an error
 * message. Each method first offers its arguments to __fixer_ly06__ and runs its own body only
 * when that field is null or the fix call returns null.
 */
package com.alvabex.feature.emoticon.util

import com.alvabex.base.monitor.UserQualityReport
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object EmoticonReporter {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * Puts the scene string under request_type. When data or its categoryName is null, org.json's
     * put with a null value leaves category_name out.
     */
    private fun getCommonParams(requestType: String, data: EmoticonLogData?): JSONObject {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getCommonParams",
                "(Ljava/lang/String;Lcom/alvabex/emoticon/protocol/EmoticonLogData;)Lorg/json/JSONObject;",
                this,
                arrayOf<Any?>(requestType, data)
            )
            if (result != null) {
                return result.value as JSONObject
            }
        }
        return JSONObject().apply {
            this.put("request_type", requestType)
            this.put("category_name", data?.categoryName)
        }
    }

    fun reportTrendingRequest(scene: String, code: Int?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onTrendingRequest",
                "(Ljava/lang/String;Ljava/lang/Integer;)V",
                this,
                arrayOf<Any?>(scene, code)
            ) == null
        ) {
            // Trending requests pass no log data, so only request_type is set.
            UserQualityReport.result(
                "comment",
                "trending_emoticon_request_event",
                code ?: -1,
                getCommonParams(scene, null),
                null
            )
        }
    }

    fun reportCollectRequest(scene: String, code: Int?, data: EmoticonLogData?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onCollectRequest",
                "(Ljava/lang/String;Ljava/lang/Integer;Lcom/alvabex/emoticon/protocol/EmoticonLogData;)V",
                this,
                arrayOf<Any?>(scene, code, data)
            ) == null
        ) {
            // Of these reporters, only this one passes its EmoticonLogData on, so only its events
            // can carry category_name.
            UserQualityReport.result(
                "comment",
                "collect_emoticon_request_event",
                code ?: -1,
                getCommonParams(scene, data),
                null
            )
        }
    }

    fun reportEmojiDialogShowResult(success: Boolean, errMsg: String = "") {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onEmojiDialogShowResult",
                "(ZLjava/lang/String;)V",
                this,
                arrayOf<Any?>(success, errMsg)
            ) == null
        ) {
            UserQualityReport.result(
                "comment",
                "comment_emoji_board_show_result",
                if (success) 0 else 1,
                JSONObject().apply {
                    // The message is added only when the caller passed something other than the
                    // default.
                    if (errMsg != "") this.put("errMsg", errMsg)
                },
                null
            )
        }
    }

    fun reportSearchRequest(scene: String, code: Int?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onSearchRequest",
                "(Ljava/lang/String;Ljava/lang/Integer;)V",
                this,
                arrayOf<Any?>(scene, code)
            ) == null
        ) {
            // Handles the code and parameters the same way as reportTrendingRequest; only the
            // event name differs.
            UserQualityReport.result(
                "comment",
                "search_emoticon_request_event",
                code ?: -1,
                getCommonParams(scene, null),
                null
            )
        }
    }

    fun reportCustomizeTabRequest(scene: String, code: Int?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onCustomizeTabRequest",
                "(Ljava/lang/String;Ljava/lang/Integer;)V",
                this,
                arrayOf<Any?>(scene, code)
            ) == null
        ) {
            // A null code is reported as -1, the same as in the other request reporters.
            UserQualityReport.result(
                "comment",
                "customize_emoticon_tab_list_event",
                code ?: -1,
                getCommonParams(scene, null),
                null
            )
        }
    }

    fun reportPackageStickerListRequest(scene: String, code: Int?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onGetPackagesStickerList",
                "(Ljava/lang/String;Ljava/lang/Integer;)V",
                this,
                arrayOf<Any?>(scene, code)
            ) == null
        ) {
            // Here the key given to the fix call is onGetPackagesStickerList, which differs from
            // this method's name.
            UserQualityReport.result(
                "comment",
                "customize_package_sticker_list_event",
                code ?: -1,
                getCommonParams(scene, null),
                null
            )
        }
    }
}
