/*
 * Provides a looping Lottie loading animation that can be used as a standard Animatable drawable.
 * Every instance loads the same asset and reuses a composition already loaded by another instance
 * through a weakly held cache shared by all instances. On each repeat it stops itself if no
 * drawable callback is set.
 */
package com.alvabex.landscape.feed.specific.list.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import java.lang.ref.WeakReference

class LoadingAnimationDrawable(context: Context) : LottieDrawable(), Animatable {

    private val assetName = "loading_animator.json"
    private var animatorListener: AnimatorListenerAdapter? = null

    companion object {
        // Loaded compositions, weakly cached by asset name
        private val compositionCache = HashMap<String, WeakReference<LottieComposition>>()
    }

    init {
        // -1 is Lottie's infinite repeat count, so playback ends only through stop or the repeat
        // listener.
        repeatCount = -1
        val cache = compositionCache[assetName]?.get()
        if (cache != null) {
            setComposition(cache)
        } else {
            try {
                // Loading is asynchronous. The composition is cached and applied only when the
                // task delivers it, so no composition is set until then.
                LottieCompositionFactory.fromAsset(context, assetName).addListener { composition ->
                    compositionCache[assetName] = WeakReference<LottieComposition>(composition)
                    setComposition(composition)
                }
            } catch (t: Throwable) {
                // Failures while loading the animation are ignored
            }
        }

        initAnimatorListener()
    }

    private fun initAnimatorListener() {
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // A null callback means no view is hosting the drawable, so the loop is stopped on
                // the main thread rather than left running.
                if (callback == null) {
                    Handler(Looper.getMainLooper()).post {
                        stop()
                    }
                }
            }
        }
        animatorListener = listener
        this.addAnimatorListener(listener)
    }

    override fun isRunning(): Boolean {
        return isAnimating
    }

    override fun start() {
        // stop cancels any playback and detaches the listener, so the listener is attached again
        // before playing.
        stop()
        animatorListener?.let { addAnimatorListener(it) }
        playAnimation()
    }

    override fun stop() {
        cancelAnimation()
        removeAnimatorListener(animatorListener)
    }

}
