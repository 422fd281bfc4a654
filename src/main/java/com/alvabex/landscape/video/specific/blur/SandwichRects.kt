/*
 * Computes a crop rectangle, called the sandwich, in 0..1 frame coordinates for clipping a video,
 * reading it from JSON carried in an article's cached video URL. The PlayEntity overload resolves
 * the article through PlayEntityUtils and delegates to the Article overload. A null article,
 * clipping switched off or empty data yield the full frame 0,0,1,1.
 */
package com.alvabex.landscape.video.specific.blur

import android.graphics.RectF
import android.text.TextUtils
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.framework.entity.feed.Article
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity
import org.json.JSONObject

class SandwichRects {
    companion object SandwichResolver {
        @Volatile
        private var iFixer: IFixer? = null

        fun getSandWich(article: Article?): RectF {
            val fixer = iFixer
            if (fixer != null) {
                val fix =
                    fixer.fix("getSandWich", "(Lcom/alvabex/framework/entity/feed/Article;)Landroid/graphics/RectF;", this, arrayOf<Any?>(article))
                if (fix != null) {
                    return fix.value as RectF
                }
            }
            if (article == null || !article.isNeedClipVideo) {
                return RectF(0f, 0f, 1f, 1f)
            }
            // The first element of cachedVideoUrl is read as a JSON string; a null or empty value
            // means there is nothing to clip.
            val data = article.cachedVideoUrl?.first as String?
            if (TextUtils.isEmpty(data)) {
                return RectF(0f, 0f, 1f, 1f)
            }
            // Declared outside the try so the outer catch can keep a top value already parsed; if
            // the JSON itself fails to parse, top is still 0 and the result is 0,0,1,1.
            var top = 0f
            return try {
                val rootJsonObject = JSONObject(data)
                if (!rootJsonObject.has("sandwich")) {
                    // No "sandwich" entry: use the default band
                    return RectF(0f, 0.25f, 1f, 0.68f)
                }
                // A sandwich key whose value is not a JSON object, such as null or a number, falls
                // back to the full frame.
                val sandwichJsonObj = rootJsonObject.optJSONObject("sandwich") ?: return RectF(
                    0f,
                    0f,
                    1f,
                    1f
                )
                // optDouble returns NaN for a missing or non-numeric key, so an absent top,
                // bottom, left or right becomes a NaN edge rather than an exception.
                top = sandwichJsonObj.optDouble("top").toFloat()
                val bottom = sandwichJsonObj.optDouble("bottom").toFloat()
                try {
                    val left = sandwichJsonObj.optDouble("left").toFloat()
                    val right = sandwichJsonObj.optDouble("right").toFloat()
                    RectF(left, top, right, bottom)
                } catch (ignored: Exception) {
                    RectF(0f, top, 1f, bottom)
                }
            } catch (e: Exception) {
                RectF(0f, top, 1f, 1f)
            }
        }

        fun getSandWich(playEntity: PlayEntity): RectF {
            val fixer = iFixer
            if (fixer != null) {
                val fix =
                    fixer.fix("getSandWich", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Landroid/graphics/RectF;", this, arrayOf<Any?>(playEntity))
                if (fix != null) {
                    return fix.value as RectF
                }
            }
            val videoEntity = PlayEntityUtils.getVideoEntity(playEntity)
            var sandwich = RectF(0f, 0f, 1f, 1f)
            // A play entity with no video entity keeps the full-frame default.
            if (videoEntity != null) {
                sandwich = getSandWich(videoEntity.originArticle as? Article)
            }
            return sandwich
        }
    }
}
