/*
 * Inflates a button layout into this RelativeLayout and keeps a reference to its
 * AdProgressTextView, which the getter returns unless the fixer supplies a replacement.
 */
package com.alvabex.ad.component.radical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.alvabex.ad.ui.AdProgressTextView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class RadicalAdButtonWidget(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    var adButton: AdProgressTextView? = null
        get() {
            var fixValue = __fixer_ly06__?.fix("getAdButton", "()Lcom/alvabex/ad/ui/AdProgressTextView;", this, arrayOf<Any?>())
            return (if (fixValue == null) field else fixValue.value as AdProgressTextView?)
        }
        private set


    init {
        LayoutInflater.from(context).inflate(R.layout.ju, this)

        // Set only here, after inflation; it stays null if the layout has no view with that id, so
        // callers must handle null.
        adButton = findViewById(R.id.a6f)
    }


    companion object {
        // Set by the hotfix framework by name
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
