/*
 * Inflates the layout resource given by layoutId into a new View each time it is invoked, as a
 * no-argument function. It uses the root layout's context and measures against the video layer's
 * main container.
 */
package com.alvabex.feature.video.player.layout

import android.view.LayoutInflater
import android.view.View
import com.veldavia.builddependencies.fixer.IFixer

class PlayerLayoutInflater(private val rootLayout: PlayerRootLayout, private val layoutId: Int) : () -> View {
    override fun invoke(): View {
        val fix = iFixer?.fix("invoke", "()Landroid/view/View;", this, arrayOf<Any>())
        return if (fix != null) {
            fix.value as View
        } else {
            LayoutInflater.from(rootLayout.context)
                    .inflate(
                        layoutId,
                        PlayerRootLayout.getVideoLayer(rootLayout).layerMainContainer, false)
        }
    }

    companion object {
        // Hotfix hook; when set, its result replaces the normal one.
        @Volatile
        private var iFixer: IFixer? = null
    }
}
