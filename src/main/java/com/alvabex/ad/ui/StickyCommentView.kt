/*
 * Relative layout that shows an ad comment: an icon, the comment text, a time, a title and a digg
 * control. It also stores a callback.
 */
package com.alvabex.ad.ui

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alvabex.ad.callback.AdMarker
import com.alvabex.commonui.view.digg.DiggLayoutCompat
import com.alvabex.commonui.view.textview.SpanableTextView
import com.alvabex.image.AsyncImageView
import com.ss.android.article.video.landscape.R

class StickyCommentView protected constructor(): RelativeLayout(null) {
    private lateinit var rootView: View
    /**
     * Each view is looked up in rootView on first access. Reading one before rootView is assigned
     * throws, and a view of another type at that id fails the cast.
     */
    private val mAdIcon: AsyncImageView by lazy { rootView.findViewById<View>(R.id.h9) as AsyncImageView }
    private val mComment: SpanableTextView by lazy { rootView.findViewById<View>(R.id.n_) as SpanableTextView }
    private val mTime: TextView by lazy { rootView.findViewById<View>(R.id.an9) as TextView }
    private val mAdTitle: TextView by lazy { rootView.findViewById<View>(R.id.amt) as TextView }
    private val mDiggLayout: DiggLayoutCompat by lazy { rootView.findViewById<View>(R.id.r4) as DiggLayoutCompat }
    private var digCallback: AdMarker? = null

    /**
     * Passing null clears the stored callback.
     */
    fun setDigCallback(digCallback: AdMarker?) {
        this.digCallback = digCallback
    }
}
