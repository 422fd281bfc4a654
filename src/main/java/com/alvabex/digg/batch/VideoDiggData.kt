/*
 * Adapts an Article to the IDiggData contract used by the digg (like) flow. It reads the article's
 * mGroupId, mDiggCount, mUserDigg and mUserSuperDigg to build a fresh DiggEvent or DiggState on
 * each access, and onDigg and onSuperDigg change those same fields in place, so later reads
 * reflect the toggles. It also builds analytics parameter maps from the article's mLogPassBack and
 * resolves remote styles and animations from mDiggControl and mSuperDiggControl. Every member
 * first reads the shared static `__fixer_ly06__` hook; when that hook is set and returns a
 * non-null result, the result's value is used instead of the local logic.
 */
package com.alvabex.digg.batch

import android.content.Context
import android.graphics.Color
import com.bytedance.gecko.GeckoManager
import com.alvabex.account.LogParams
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.commonui.view.digg.SuperAnimDiggConfig
import com.alvabex.commonui.view.digg.SuperDiggAnimHelper
import com.alvabex.digg.DiggState
import com.alvabex.digg.batch.config.DiggAnimeRegistry
import com.alvabex.digg.data.IDiggData
import com.alvabex.digg.batch.config.DiggStyle
import com.alvabex.digg.batch.config.DiggTextStyle
import com.alvabex.digg.binding.DiggEvent
import com.alvabex.framework.entity.feed.Article
import com.veldavia.builddependencies.fixer.IFixer

data class VideoDiggData(val article: Article, val diggReqParams: VideoDiggReqParams?) : IDiggData<Article> {

    override val model: Article
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getModel", "()Lcom/alvabex/framework/entity/feed/Article;", this, arrayOfNulls(0))
                if (fix != null) return fix.value as Article
            }
            return article
        }

    override val diggEvent: DiggEvent
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getDiggEvent", "()Lcom/alvabex/digg/sync/DiggEvent;", this, arrayOfNulls(0))
                if (fix != null) return fix.value as DiggEvent
            }
            // A new snapshot is built on every access, so a DiggEvent held by a caller does not
            // follow later changes to the article.
            return DiggEvent(article.mGroupId, article.mDiggCount, article.mUserDigg, article.mUserSuperDigg)
        }

    override val id: Long
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getId", "()J", this, arrayOfNulls(0))
                if (fix != null) return fix.value as Long
            }
            return article.mGroupId
        }

    override fun diggNeedLogin(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("diggNeedLogin", "()Z", this, arrayOfNulls(0))
            if (fix != null) return fix.value as Boolean
        }
        // A plain digg does not require login unless the hook says otherwise.
        return false
    }

    override val diggLoginParams: LogParams
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getDiggLoginParams", "()Lcom/alvabex/account/LogParams;", this, arrayOfNulls(0))
                if (fix != null) return fix.value as LogParams
            }
            // A new LogParams is created on each read, so callers may add to it without affecting
            // other reads.
            return LogParams().addSourceParams("digg").addSubSourceParams("article_digg").addPosition("digg")
        }

    override val superDiggLoginParams: LogParams
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getSuperDiggLoginParams", "()Lcom/alvabex/account/LogParams;", this, arrayOfNulls(0))
                if (fix != null) return fix.value as LogParams
            }
            return LogParams().addSourceParams("superdigg").addSubSourceParams("article_superdigg")
                .addPosition("superdigg")
        }

    override fun getDiggState(): DiggState? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("getDiggState", "()Lcom/alvabex/digg/DiggState;", this, arrayOfNulls(0))
            if (fix != null) return fix.value as DiggState?
        }
        // The checks run in priority order: ban (only while the mBanVideoToDetailView setting is
        // enabled), then super digg, then digg, then undigged. Each state carries mDiggCount; for
        // example, isBan false with both user flags true yields SuperDiggedState.
        return if (article.isBan && AppSettings.inst().mBanVideoToDetailView.enable()) DiggState.DiggBanState(article.statusText, article.mDiggCount) else if (article.mUserSuperDigg) DiggState.SuperDiggedState(article.mDiggCount) else if (article.mUserDigg) DiggState.DiggedState(article.mDiggCount) else DiggState.UndiggedState(article.mDiggCount)
    }

    /**
     * 设置点赞状态
     */
    override fun onDigg() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "onDigg",
                "()V",
                this,
                arrayOfNulls(0)
            ) == null
        ) {
            // The result is the new value of mUserDigg. Undoing a super digg also removes the
            // plain digg: count 11 with both flags true ends with both false and count 10.
            // Otherwise mUserDigg flips: false with count 10 becomes true with count 11.
            val userSuperDigg = if (article.mUserSuperDigg) {
                article.mUserSuperDigg = false
                false
            } else !article.mUserDigg
            article.mUserDigg = userSuperDigg
            article.mDiggCount += if (userSuperDigg) 1 else -1
        }
    }

    override fun onSuperDigg() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "onSuperDigg",
                "()V",
                this,
                arrayOfNulls(0)
            ) == null
        ) {
            // A super digg only moves one way, so an article that is already super-digged is left
            // unchanged. From an undigged article with count 5, both flags become true and the
            // count becomes 6.
            if (!article.mUserSuperDigg) {
                if (article.mUserDigg) {
                    article.mUserSuperDigg = true
                    // An existing plain digg was already counted, so only the super flag is set
                    // and the count is not incremented again.
                    return
                }
                article.mUserSuperDigg = true
                article.mUserDigg = true
                article.mDiggCount++
            }
        }
    }

    /**
     * Values are copied out of mLogPassBack with optString, which yields an empty string for
     * absent keys. "section" is fixed to "player", and the whole log_pb object is attached. A new
     * mutable map is returned each time so that callers can add their own keys.
     */
    private fun getCommonEventParams(context: Context): MutableMap<String, Any?> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("getCommonEventParams", "(Landroid/content/Context;)Ljava/util/Map;", this, arrayOf<Any?>(context))
            if (fix != null) return fix.value as MutableMap<String, Any?>
        }
        return mutableMapOf(
            "impr_id" to article.mLogPassBack.optString("impr_id"),
            "impr_type" to article.mLogPassBack.optString("impr_type"),
            "category_name" to article.mLogPassBack.optString("category_name"),
            "group_id" to article.mLogPassBack.optString("group_id"),
            "group_source" to article.mLogPassBack.optString("group_source"),
            "author_id" to article.mLogPassBack.optString("author_id"),
            "is_following" to article.mLogPassBack.optString("is_following"),
            "enter_from" to article.mLogPassBack.optString("enter_from"),
            "section" to "player",
            "log_pb" to article.mLogPassBack
        )
    }

    fun getDiggEventParams(context: Context): MutableMap<String, Any?> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix(
                "getDiggEventParams",
                "(Landroid/content/Context;)Ljava/util/Map;",
                this,
                arrayOf<Any?>(context)
            )
            if (fix != null) return fix.value as MutableMap<String, Any?>
        }
        // Marks a plain digg as a one-click action on top of the common parameters.
        return getCommonEventParams(context).also { it["digg_action"] = "one_click" }
    }

    fun getSuperDiggEventParams(context: Context): MutableMap<String, Any?> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix(
                "getSuperDiggEventParams",
                "(Landroid/content/Context;)Ljava/util/Map;",
                this,
                arrayOf<Any?>(context)
            )
            if (fix != null) return fix.value as MutableMap<String, Any?>
        }
        // Marks a super digg as a long-click action. Both audio fields fall back to an empty
        // string when mSuperDiggControl or its audio is null.
        return getCommonEventParams(context).also { params ->
            params["digg_action"] = "long_click"
            params["audio_type"] = article.mSuperDiggControl?.audio?.audioType ?: ""
            params["audio_name"] = article.mSuperDiggControl?.audio?.audioName ?: ""
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, and that case
     * becomes null; for example, "#FF0000" yields 0xFFFF0000.
     */
    private fun String.parseColor(): Int? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("parseColor", "(Ljava/lang/String;)Ljava/lang/Integer;", this@VideoDiggData, arrayOf<Any?>(this))
            if (fix != null) return fix.value as Int?
        }
        return try {
            Color.parseColor(this)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun getRemoteDiggStyleConfig(): DiggStyle? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("getRemoteDiggStyleConfig", "()Lcom/alvabex/digg/data/config/RemoteDiggStyleConfig;", this, arrayOfNulls(0))
            if (fix != null) return fix.value as DiggStyle?
        }
        // The result is null when no anime config exists for the key, or when the first or last
        // text color is absent or cannot be parsed. A one-element color list gives the same from
        // and to color.
        return DiggAnimeRegistry.instance.getAnimeConfig(article.mDiggControl?.animeKey)?.let { config ->
            val fromColor = article.mDiggControl?.diggedTextColors?.firstOrNull()?.parseColor() ?: return@let null
            val toColor = article.mDiggControl?.diggedTextColors?.lastOrNull()?.parseColor() ?: return@let null
            DiggStyle(fromColor, toColor, config.getDiggAnim())
        }
    }

    fun getRemoteUnDiggStyleConfig(): DiggTextStyle? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("getRemoteUnDiggStyleConfig", "()Lcom/alvabex/digg/data/config/RemoteUnDiggStyleConfig;", this, arrayOfNulls(0))
            if (fix != null) return fix.value as DiggTextStyle?
        }
        // Text color and size come from the registry config. The result is null if there is no
        // config or no unDiggedText.
        return DiggAnimeRegistry.instance.getAnimeConfig(article.mDiggControl?.animeKey)?.let { config ->
            DiggTextStyle(config.getTextColor(), article.mDiggControl?.unDiggedText ?: return@let null, config.getTextSize())
        }
    }

    val superDiggGeckoConfig: SuperAnimDiggConfig?
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix("getSuperDiggGeckoConfig", "()Lcom/alvabex/commonui/view/digg/SuperAnimDiggConfig;", this, arrayOfNulls(0))
                if (fix != null) return fix.value as SuperAnimDiggConfig?
            }
            // The animeKey may be null when mSuperDiggControl is absent and is passed through
            // as-is, alongside the "super_digg" Gecko channel directory.
            return SuperDiggAnimHelper.generateSuperDiggAnimConfig(article.mSuperDiggControl?.animeKey, GeckoManager.getGeckoChannelDir("super_digg"))
        }

    companion object {
        @JvmStatic
        @Volatile
        private var `__fixer_ly06__`: IFixer? = null
    }
}
