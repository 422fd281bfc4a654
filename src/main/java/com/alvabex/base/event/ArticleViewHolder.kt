/*
 * Builds and logs the client_show_v2 event for the article a view holder shows. The adapter reads
 * the stored article, and sendShowEvent merges the common fields with subclass-specific ones into
 * one JSONObject, which it passes to AppLogNewUtils.onEventV3.
 */
package com.alvabex.base.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.util.JsonUtil
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

open class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Must be set during binding; while it is null, sendShowEvent returns without logging.
     */
    private var clientShowArticle: Article? = null

    fun getClientShowArticle(): Article? {
        return clientShowArticle
    }

    fun setClientShowArticle(article: Article?) {
        clientShowArticle = article
    }

    open fun sendShowEvent(article: Article?) {
        if (article == null) {
            return
        }
        val jsonObject = JSONObject()
        JsonUtil.mergeJsonObject(jsonObject, buildCommonParam(article))
        JsonUtil.mergeJsonObject(jsonObject, buildSpecialParam(article))
        AppLogNewUtils.onEventV3("client_show_v2", jsonObject)
    }

    /**
     * Subclasses override this to add their own fields; the base version adds none.
     */
    open fun buildSpecialParam(article: Article?): JSONObject {
        return JSONObject()
    }

    open fun buildCommonParam(article: Article?): JSONObject {
        val jsonObject = JSONObject()
        if (article == null) {
            return jsonObject
        }
        // optString never returns null, so each ?: fallback to an article field applies only when
        // mLogPassBack itself is null. With a null log_pb, put receives null for category_name,
        // enter_from, impr_type, impr_id and log_pb, which leaves those keys out.
        val logPassBack = article.mLogPassBack
        jsonObject.put("category_name", logPassBack?.optString("category_name"))
        jsonObject.put("enter_from", logPassBack?.optString("enter_from"))
        jsonObject.put(
            "group_id",
            logPassBack?.optString("group_id") ?: article.mGroupId
        )
        jsonObject.put("impr_type", logPassBack?.optString("impr_type"))
        jsonObject.put("impr_id", logPassBack?.optString("impr_id"))
        jsonObject.put(
            "author_id",
            logPassBack?.optString("author_id") ?: article.mPgcUser?.id
        )
        jsonObject.put(
            "group_source",
            logPassBack?.optString("group_source") ?: article.mGroupSource
        )
        jsonObject.put(
            "is_following",
            logPassBack?.optString("is_following") ?: article.mPgcUser?.isFollowing
        )
        jsonObject.put("log_pb", logPassBack)
        jsonObject.put("fullscreen", "nofullscreen")
        jsonObject.put("position", "list")
        // group_type is written only for a positive mGroupType; a value of 0 leaves the key out.
        if (article.mGroupType > 0) {
            jsonObject.put(
                "group_type",
                logPassBack?.optString("group_type") ?: article.mGroupType
            )
        }
        return jsonObject
    }
}
