/*
 * Turns single layout attribute keys into CardView setter calls, one translate call per attribute,
 * and returns whether the key was handled, falling back to AttrUtils.translateByDefault for keys
 * it does not match. Per-side content padding is buffered in instance fields and applied only in
 * onTranslateEnd, so that method has to run after all of a view's attributes are translated. The
 * padding fields keep their values after onTranslateEnd, so state stays on the instance between
 * calls.
 */
package com.alvabex.landscape.preload.specific.attribute

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.by.vallaro.utils.AttrUtils
import com.by.vallaro.data.ParamsType
import com.veldavia.builddependencies.fixer.IFixer

class CardViewAttrTranslator {

    fun translate(
        attrKey: String,
        params: ParamsType,
        view: CardView,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        val result = iFixer?.fix("translate", "(Ljava/lang/String;Lcom/by/vallaro/data/ParamsType;Landroidx/cardview/widget/CardView;Landroid/view/ViewGroup\$LayoutParams;)Z", this, arrayOf<Any>(attrKey, params, view, layoutParams))
        if (result != null) {
            return result.value as Boolean
        }

        // A false from translateInner is passed to the fallback with the raw attrKey.
        return if (!translateInner(
                attrKey, params, view, layoutParams
            )
        ) {
            // The fallback gets the class's simple name and the raw key, and its Boolean becomes
            // the result of translate.
            AttrUtils.translateByDefault(view.context, this::class.java.simpleName, attrKey)
        } else true
    }

    /**
     * If no padding key was translated, this sets the content padding to (0, 0, 0, 0).
     */
    fun onTranslateEnd(view: CardView, layoutParams: ViewGroup.LayoutParams) {
        if (iFixer?.fix("onTranslateEnd", "(Landroidx/cardview/widget/CardView;Landroid/view/ViewGroup\$LayoutParams;)V", this, arrayOf<Any>(view, layoutParams)) != null) {
            return
        }
        // Sides never given keep the contentPadding value. For example, contentPadding 8
        // followed by contentPaddingTop 4 ends as (8, 4, 8, 8).
        view.setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    // Single padding sides are collected while translating and applied together in onTranslateEnd
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0
    private fun translateInner(
        attrKey: String,
        params: ParamsType,
        view: CardView,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        val result = iFixer?.fix("translateInner", "(Ljava/lang/String;Lcom/by/vallaro/data/ParamsType;Landroidx/cardview/widget/CardView;Landroid/view/ViewGroup\$LayoutParams;)Z", this, arrayOf<Any>(attrKey, params, view, layoutParams))
        if (result != null) {
            return result.value as Boolean
        }

        // The key is normalised before matching.
        when (AttrUtils.normalizeAttrKey(attrKey)) {

            "cardBackgroundColor" -> {
                view.setCardBackgroundColor(AttrUtils.getColor(view.context, params))
            }
            "cardCornerRadius" -> {
                view.radius = AttrUtils.getDimension(view.context, params)
            }
            "cardUseCompatPadding" -> {
                // Boolean attributes are read from the raw params through AttrUtils.getBoolean,
                // with no context needed.
                view.useCompatPadding = AttrUtils.getBoolean(params)
            }

            "cardMaxElevation" -> {
                view.maxCardElevation = AttrUtils.getDimension(view.context, params)
            }
            "cardPreventCornerOverlap" -> {
                view.setPreventCornerOverlap(AttrUtils.getBoolean(params))
            }
            "cardElevation" -> {
                view.cardElevation = AttrUtils.getDimension(view.context, params)
            }
            "contentPadding" -> {
                // The dimension is truncated by toInt, so 8.7 becomes 8.
                val padding = AttrUtils.getDimension(view.context, params).toInt()
                // The padding is applied at once and also stored in all four fields, so
                // onTranslateEnd repeats it with any single sides layered on top.
                view.setContentPadding(padding, padding, padding, padding)
                // Order matters: contentPaddingLeft 4 followed by contentPadding 8 leaves left at
                // 8, because this case overwrites every side.
                paddingLeft = padding
                paddingTop = padding
                paddingRight = padding
                paddingBottom = padding
            }
            "contentPaddingLeft" -> {
                // Single sides only update the buffer, and the view sees them in onTranslateEnd.
                paddingLeft = AttrUtils.getDimension(view.context, params).toInt()
            }
            "contentPaddingTop" -> {
                paddingTop = AttrUtils.getDimension(view.context, params).toInt()
            }
            "contentPaddingRight" -> {
                paddingRight = AttrUtils.getDimension(view.context, params).toInt()
            }
            "contentPaddingBottom" -> {
                paddingBottom = AttrUtils.getDimension(view.context, params).toInt()
            }
            else -> {
                // Unknown keys return false, which sends them to the fallback in translate.
                return false
            }
        }
        return true
    }

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }
}
