/*
 * Handles two Lottie attribute keys for an AsyncLottieAnimationView. One is a file name that
 * becomes the animation source, and the other is a loop flag that can make playback repeat
 * forever. translate reports true for those keys and otherwise lets the fallback decide, and
 * onTranslateEnd has no deferred work.
 */
package com.alvabex.landscape.preload.specific.attribute

import android.view.ViewGroup
import com.airbnb.lottie.LottieDrawable
import com.by.vallaro.utils.AttrUtils
import com.by.vallaro.data.ParamsType
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Applies Lottie attributes to an AsyncLottieAnimationView. Unhandled keys go to the AttrUtils fallback,
 * which gets this class's simple name.
 */
class LottieAttrTranslator {

    /**
     * Nothing is buffered during translate, so once the hook check returns null this method does
     * nothing.
     */
    fun onTranslateEnd(view: AsyncLottieAnimationView, layoutParams: ViewGroup.LayoutParams) {
        if (iFixer?.fix("onTranslateEnd", "(Lcom/alvabex/commonui/view/lottie/AsyncLottieAnimationView;Landroid/view/ViewGroup\$LayoutParams;)V", this, arrayOf<Any>(view, layoutParams)) != null) {
            return
        }
    }

    fun translate(
        attrKey: String,
        params: ParamsType,
        view: AsyncLottieAnimationView,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        val result = iFixer?.fix("translate", "(Ljava/lang/String;Lcom/by/vallaro/data/ParamsType;Lcom/alvabex/commonui/view/lottie/AsyncLottieAnimationView;Landroid/view/ViewGroup\$LayoutParams;)Z", this, arrayOf<Any>(attrKey, params, view, layoutParams))
        if (result != null) {
            return result.value as Boolean
        }

        // A false from translateInner gets a pass through the fallback, and that result is
        // returned as is.
        return if (!translateInner(
                attrKey, params, view, layoutParams
            )
        ) {
            AttrUtils.translateByDefault(view.context, this::class.java.simpleName, attrKey)
        } else true
    }

    private fun translateInner(
        attrKey: String,
        params: ParamsType,
        view: AsyncLottieAnimationView,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        val result = iFixer?.fix("translateInner", "(Ljava/lang/String;Lcom/by/vallaro/data/ParamsType;Lcom/alvabex/commonui/view/lottie/AsyncLottieAnimationView;Landroid/view/ViewGroup\$LayoutParams;)Z", this, arrayOf<Any>(attrKey, params, view, layoutParams))
        if (result != null) {
            return result.value as Boolean
        }

        // The key is normalised before matching, so the cases below match its result.
        when (AttrUtils.normalizeAttrKey(attrKey)) {
            "lottie_fileName" -> {
                // params.value is passed unchanged as the animation name.
                view.setAnimation(params.value)
                return true
            }
            "lottie_loop" -> {
                // Only a true value changes repeatCount. A false loop value leaves it as it was
                // but still counts as handled.
                if (AttrUtils.getBoolean(params)) {
                    view.repeatCount = LottieDrawable.INFINITE
                }
                return true
            }
        }
        // Any other normalised key returns false here, so translate tries the fallback.
        return false
    }

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }
}
