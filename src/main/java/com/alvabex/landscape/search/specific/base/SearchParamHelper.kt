/*
 * Turns search metadata into string values for analytics reporting. A keyword type becomes a
 * section label, and the server-supplied search type and source fall back to fixed defaults when
 * they are null or empty.
 */
package com.alvabex.landscape.search.specific.base

import android.text.TextUtils
import com.alvabex.landscape.search.specific.result.SearchServerParams
import kotlin.jvm.JvmStatic

/**
 * 横屏搜索参数处理逻辑
 */
object SearchParamHelper {

    @JvmStatic
    fun getSection(keywordType: String?): String {
        // Only the exact string "hotlist" yields "istop"; null or any other value yields "normal".
        return if ("hotlist" == keywordType) "istop" else "normal"
    }

    /**
     * 获取埋点上报的type
     */
    @JvmStatic
    fun getTypeValue(serverParams: SearchServerParams?): String {
        return if (!TextUtils.isEmpty(serverParams?.searchType)) {
            serverParams?.searchType!!
        } else {
            "input_video"
        }
    }

    /**
     * 获取埋点上报的source
     */
    @JvmStatic
    fun getSourceValue(serverParams: SearchServerParams?): String {
        return if (!TextUtils.isEmpty(serverParams?.searchSource)) {
            serverParams?.searchSource!!
        } else {
            "input"
        }
    }

}
