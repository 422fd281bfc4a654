/*
 * Holds a video layer, a lazily built root view and a context, and exposes the view and context
 * through getters that a hotfix hook can override.
 */
package com.alvabex.feature.video.player.layout

import android.content.Context
import android.view.View
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class PlayerRootLayout {
    /**
     * Each lateinit field must be assigned before it is read, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoLayer: BaseVideoLayer
    private lateinit var rootViewDelegate: Lazy<View>
    private lateinit var mContext: Context

    val rootView: View
        get() {
            val fix =
                iFixer?.fix("getRootView", "()Landroid/view/View;", this, arrayOf<Any?>())
            // Lazy builds the view on the first read and returns that same instance afterwards.
            return (if (fix != null) fix.value as View else rootViewDelegate.value)
        }

    companion object {
        // Hotfix hook; when set, its result replaces the normal one.
        @Volatile
        private var iFixer: IFixer? = null

        @JvmStatic
        fun getVideoLayer(playerRootLayout: PlayerRootLayout): BaseVideoLayer {
            return playerRootLayout.videoLayer
        }
    }

    val context: Context
        get() {
            val fix = iFixer?.fix("getContext", "()Landroid/content/Context;", this, arrayOf<Any?>())
            return (if (fix != null) fix.value as Context else mContext)
        }
}
