package com.alvabex.danmaku.like

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.alvabex.danmaku.api.IDiggLottieJsonHelper

/**
 * The digg animation the like layout plays, read from the app's assets when first asked for; the
 * same one above and below the item. release drops it, so it is read again on the next digg.
 */
class DiggLottieJsonHelper(context: Context) : IDiggLottieJsonHelper {
    private val appContext = context.applicationContext ?: context
    private var composition: LottieComposition? = null

    override fun getEnterAnimation(): LottieComposition? {
        return composition ?: LottieCompositionFactory.fromAssetSync(appContext, "danmaku_digg.json").value
            .also { composition = it }
    }

    override fun getExitAnimation(): LottieComposition? = getEnterAnimation()

    override fun release() {
        composition = null
    }
}
