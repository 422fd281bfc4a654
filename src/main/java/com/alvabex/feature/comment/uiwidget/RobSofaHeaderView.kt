/*
 * Header view for a comment list with no comments, showing either the robSofaText view or an
 * empty-state image with a message. The constructor inflates the layout into itself and, when a
 * CommentStyle is given, picks text colours and a background by style: 1 versus any other value.
 * setVisible stores a flag that setBanComment reads, so setVisible should be called first.
 * setIsAwemeStyle toggles between the same two views, each with its own message string.
 */
package com.alvabex.feature.comment.uiwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.alvabex.comment.protocol.RobSofaView
import com.alvabex.comment.protocol.preload.style.CommentStyle
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

class RobSofaHeaderView(context: Context, config: CommentStyle?) : FrameLayout(context), RobSofaView {
    private var visible = false
    private val robSofaText: TextView
    /**
     * inflate with a non-null root returns that root, so this is the FrameLayout itself. Hiding it
     * therefore hides the whole header.
     */
    val robSofaContainer: View
    private val noCommentsText: TextView
    private val noDataImage: ImageView
    override fun setIsAwemeStyle(awemeStyle: Boolean) {
        if (awemeStyle) {
            UIUtils.setViewVisibility(robSofaText, GONE)
            UIUtils.setViewVisibility(noDataImage, VISIBLE)
            UIUtils.setText(noCommentsText, context.getString(R.string.nc))
        } else {
            UIUtils.setViewVisibility(robSofaText, VISIBLE)
            UIUtils.setViewVisibility(noDataImage, GONE)
            UIUtils.setText(noCommentsText, context.getString(R.string.vn))
        }
    }

    /**
     * Banned and visible: text gone, image shown. Not banned and visible: text shown, image gone.
     * Not visible: both gone, whatever the ban state.
     */
    fun setBanComment(banCommentState: Boolean) {
        if (banCommentState && visible) {
            UIUtils.setViewVisibility(robSofaText, GONE)
            UIUtils.setViewVisibility(noDataImage, VISIBLE)
        } else {
            UIUtils.setViewVisibility(robSofaText, if (visible) VISIBLE else GONE)
            UIUtils.setViewVisibility(noDataImage, GONE)
        }
    }

    override fun setRobSofaClickListener(clickListener: OnClickListener?) {
        // A null listener leaves any listener set earlier in place.
        if (clickListener != null) {
            robSofaText.setOnClickListener(clickListener)
        }
    }

    override fun setVisible(s: Boolean) {
        visible = s
        if (s) {
            robSofaContainer.setVisibilityVisible()
        } else {
            robSofaContainer.setVisibilityGone()
        }
    }

    init {
        robSofaContainer = LayoutInflater.from(context).inflate(R.layout.cu, this)
        robSofaText = findViewById(R.id.a8c)
        noCommentsText = findViewById(R.id.ag6)
        noDataImage = findViewById(R.id.jq)
        // With a null config, the colours and background from the layout stay as they are.
        if (config != null) {
            if (config.getStyle() == 1) {
                noCommentsText.setTextColor(ContextCompat.getColor(context, R.color.l5))
                robSofaText.setTextColor(ContextCompat.getColor(context, R.color.l5))
                robSofaText.setBackground(ContextCompat.getDrawable(context, R.drawable.e9))
            } else {
                noCommentsText.setTextColor(ContextCompat.getColor(context, R.color.fq))
                robSofaText.setTextColor(ContextCompat.getColor(context, R.color.fq))
                robSofaText.setBackground(ContextCompat.getDrawable(context, R.drawable.e_))
            }
        }
    }
}
