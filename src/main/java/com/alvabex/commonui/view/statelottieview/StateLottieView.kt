/*
 * Switches an animation view's content by state. Drawables are keyed by state alone, while lottie
 * names and paths are keyed by a (status, state) pair whose status may be null. updateStatus shows
 * only drawables. updateStatusWithLottie prefers a registered path, then a name, then the
 * drawable. A state with no drawable falls back to defaultDrawable, and the register methods
 * return this so calls can be chained.
 */
package com.alvabex.commonui.view.statelottieview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.commonui.view.lottie.ResetWhenDetachedLottieAnimationView
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

/**
 * @brief 多状态图标切换：按状态注册 drawable 或 lottie 资源（名称 / 路径），
 * 切换状态时显示对应的资源，没有注册时显示默认 drawable。
 */
open class StateLottieView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ResetWhenDetachedLottieAnimationView(context, attributeSet, defStyleAttr) {

    private val drawableMap = HashMap<Int, Drawable>()
    /**
     * A null status is its own key: Pair(null, 1) never matches Pair(0, 1).
     */
    private val lottieNameMap = HashMap<Pair<Int?, Int>, String>()
    private val lottiePathMap = HashMap<Pair<Int?, Int>, String>()
    private val defaultDrawable = XGContextCompat.getDrawable(context, R.drawable.t4)

    fun registerStateWithDrawable(state: Int, drawable: Drawable): StateLottieView {
        drawableMap[state] = drawable
        return this
    }

    fun clearDrawableMap() {
        drawableMap.clear()
    }

    fun clearStateForDrawable(state: Int) {
        if (drawableMap.containsKey(state)) {
            drawableMap.remove(state)
        }
    }

    fun clearStateForLottie(status: Int?, state: Int) {
        val key = Pair(status, state)
        if (lottieNameMap.containsKey(key)) {
            lottieNameMap.remove(key)
        }
        if (lottiePathMap.containsKey(key)) {
            lottiePathMap.remove(key)
        }
    }

    fun clearLottieMap() {
        lottieNameMap.clear()
        lottiePathMap.clear()
    }

    fun registerStateWithLottieName(
        status: Int?,
        state: Int,
        lottieName: String?
    ): StateLottieView {
        // A null name is stored as "", which updateStatusWithLottie treats as not registered, so
        // that state falls back to the next source.
        lottieNameMap[Pair(status, state)] = lottieName ?: ""
        return this
    }

    fun registerStateWithLottiePath(
        status: Int?,
        state: Int,
        lottiePath: String?
    ): StateLottieView {
        lottiePathMap[Pair(status, state)] = lottiePath ?: ""
        return this
    }

    fun getStateDrawable(state: Int): Drawable? {
        return drawableMap[state]
    }

    fun updateStatus(state: Int) {
        setImageDrawable(drawableMap[state] ?: defaultDrawable)
    }

    /**
     * Example: with no path, name "a" for (null, 2) and no drawable for 2, this loads name "a" and
     * passes defaultDrawable along.
     */
    fun updateStatusWithLottie(status: Int?, state: Int) {
        val drawable = drawableMap[state]
        val drawableSource = drawable ?: defaultDrawable
        var lottieName = ""
        var lottiePath = ""
        // Keys are unique, so the scan matches at most one entry, the same result as a direct
        // lookup. When nothing matches, the value stays "".
        lottieNameMap.entries.forEach {
            if (it.key.first == status && it.key.second == state) {
                lottieName = it.value
            }
        }
        lottiePathMap.entries.forEach {
            if (it.key.first == status && it.key.second == state) {
                lottiePath = it.value
            }
        }
        // 路径优先于名称，都没有时显示 drawable
        when {
            lottiePath.isNotEmpty() -> {
                loadLottieByPath(lottiePath, drawableSource)
            }
            lottieName.isNotEmpty() -> {
                loadLottieByName(lottieName, drawableSource)
            }
            else -> {
                setImageDrawable(drawableSource)
            }
        }
    }
}
