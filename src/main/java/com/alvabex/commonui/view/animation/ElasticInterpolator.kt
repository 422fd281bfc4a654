/*
 * Maps animation progress to an elastic ease-out curve that overshoots 1 and oscillates back
 * toward it, with period setting the length of each wave.
 */
package com.alvabex.commonui.view.animation

import android.view.animation.Interpolator
import com.veldavia.builddependencies.fixer.IFixer
import kotlin.math.pow
import kotlin.math.sin

class ElasticInterpolator @JvmOverloads constructor(private val period: Float = 1f) :
    Interpolator {

    companion object {
        @Volatile
        @JvmStatic
        private var __fixer_ly06__: IFixer? = null
    }

    override fun getInterpolation(input: Float): Float {
        var input = input
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "getInterpolation",
                "(F)F",
                this,
                arrayOf<Any?>(input)
            )
            if (fixValue != null) {
                return fixValue.value as Float
            }
        }
        if (input != 0.0f && input != 1.0f) {
            // Evaluates 2^(-10t)·sin((t − period/4)·2π/period) + 1; with period 1, t = 0.5 gives
            // 0.03125·1 + 1 = 1.03125. Inputs of exactly 0 and 1 bypass it, so the curve ends at
            // exactly 1 rather than 1 − 1/1024.
            input = (2.0.pow(-10 * input.toDouble()) * sin((input.toDouble() - period / 4.0) * (2 * Math.PI) / period) + 1).toFloat()
        }
        return input
    }
}
