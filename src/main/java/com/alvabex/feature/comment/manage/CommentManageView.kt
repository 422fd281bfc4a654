/*
 * Builds a comment-management panel that inflates its layout, slides its content in when created,
 * and shows up to five action buttons. Callers wire it up through showManageAction or
 * setAuthorManageListener. Both install click handlers on the same buttons, so whichever runs
 * later decides what four of them do. Action handlers report dismissal through the
 * OnCommentBusinessListener set by setOnBusinessListener. The close button and dismiss area play
 * the hide animation before reporting it. With no business listener set, only the hide path and
 * the fourth button fall back to the full-screen outer comment listener held by
 * CommentSessionHolder.
 */
package com.alvabex.feature.comment.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.alvabex.account.IAccountService
import com.alvabex.base.log.AppLogCompat
import com.alvabex.comment.protocol.IAuthorCommentManageListener
import com.alvabex.comment.protocol.ICommentManageView
import com.alvabex.comment.protocol.OnCommentBusinessListener
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

/**
 * The whole view is built in init, so it is inflated and already animating in as soon as it is
 * constructed.
 */
class CommentManageView(mContext: Context, private val isAuthorView: Boolean) :
    FrameLayout(mContext), ICommentManageView {
    private val context: Context = mContext
    private var commentItem: CommentItem? = null
    private var authorManageListener: IAuthorCommentManageListener? = null
    private var businessListener: OnCommentBusinessListener? = null
    /**
     * Both animations are loaded once in initContentAnimation, and hideAnimation is reused for
     * every close.
     */
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    private var dismissArea: View? = null
    private var maskView: View? = null
    private var contentView: View? = null
    private var stickButton: TextView? = null
    private var secondButton: TextView? = null
    private var firstButton: TextView? = null
    private var thirdButton: TextView? = null
    private var fourthButton: TextView? = null
    private var closeButton: View? = null

    init {
        // Inflates into this FrameLayout itself, so the findViewById calls below search its
        // children. An id not found leaves its field null, and the safe calls later skip that view
        // without error.
        LayoutInflater.from(context).inflate(R.layout.cx, this)
        dismissArea = findViewById<View>(R.id.amq)
        maskView = findViewById<View>(R.id.k7)
        contentView = findViewById<View>(R.id.f)

        stickButton = findViewById<TextView>(R.id.ac2)
        secondButton = findViewById<TextView>(R.id.a7l)
        firstButton = findViewById<TextView>(R.id.qa)
        thirdButton = findViewById<TextView>(R.id.k9)
        fourthButton = findViewById<TextView>(R.id.p7)
        closeButton = findViewById<View>(R.id.jy)

        // 动画
        initContentAnimation()
        // Only contentView is animated; the dismiss area and mask stay still.
        if (showAnimation != null && contentView != null) {
            contentView?.startAnimation(showAnimation)
        }
    }

    private fun initContentAnimation() {
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.b0);
        // fillAfter keeps the content at the animation's final frame instead of snapping back when
        // it ends.
        showAnimation?.fillAfter = true
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.b1);
        hideAnimation?.fillAfter = true
    }

    /**
     * Dismissal is reported from onAnimationEnd rather than right away, so the panel finishes
     * hiding first. setAnimationListener replaces the previous listener, so repeated taps do not
     * stack callbacks.
     */
    private fun closeDialog() {
        hideAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                businessListener?.let { it.onDismiss() }
                // Without a business listener, fall back to the full-screen outer comment listener
                if (businessListener == null) {
                    CommentSessionHolder.INSTANCE.getFullScreenOuterCommentListener()
                        ?.let { it.onDismiss() }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        if (hideAnimation != null && contentView != null) {
            // Clearing first stops a show animation that may still be running, so the hide
            // animation takes over cleanly.
            contentView!!.clearAnimation()
            contentView!!.startAnimation(hideAnimation)
        }
    }

    private fun setStickBtnText(isStick: Boolean) {
        // Maps true to R.string.np and false to R.string.nu; setCommentItem derives the flag.
        val resourceId = if (isStick) R.string.np else R.string.nu
        stickButton?.text = XGContextCompat.getString(context, resourceId)
    }

    override fun showManageAction(
        title: String?,
        stickAction: (() -> Unit)?,
        firstAction: (() -> Unit)?,
        secondAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        fourthAction: (() -> Unit)?,
    ) {
        // The stick button needs both an action and a non-empty title, because the title replaces
        // its text. A null or empty title hides the button even when an action is given.
        if (stickAction != null && !title.isNullOrEmpty()) {
            stickButton?.text = title
            stickButton?.setVisibilityVisible()

            // Each handler runs its action, reports dismissal, then removes itself, so a second
            // tap does nothing until showManageAction runs again.
            stickButton?.setOnClickListener {
                stickAction()
                businessListener?.onDismiss()
                stickButton?.setOnClickListener(null)
            }
        } else {
            stickButton?.setVisibilityGone()
        }

        if (firstAction != null) {
            firstButton?.setVisibilityVisible()
            firstButton?.setOnClickListener {
                firstAction()
                businessListener?.onDismiss()
                firstButton?.setOnClickListener(null)

            }
        } else {
            firstButton?.setVisibilityGone()

        }

        if (secondAction != null) {
            secondButton?.setVisibilityVisible()
            secondButton?.setOnClickListener {
                secondAction()
                businessListener?.onDismiss()
                secondButton?.setOnClickListener(null)
            }

        } else {
            secondButton?.setVisibilityGone()
        }

        if (thirdAction != null) {
            thirdButton?.setVisibilityVisible()
            thirdButton?.setOnClickListener {
                thirdAction()
                businessListener?.onDismiss()
                thirdButton?.setOnClickListener(null)
            }
        } else {
            thirdButton?.setVisibilityGone()
        }

        if (fourthAction != null) {
            fourthButton?.setVisibilityVisible()
            fourthButton?.setOnClickListener {
                fourthAction()
                // Unlike the other buttons, this handler clears itself before dismissing. It also
                // falls back to the outer full-screen listener when no business listener is set.
                fourthButton?.setOnClickListener(null)
                businessListener?.onDismiss()
                if (businessListener == null) {
                    CommentSessionHolder.INSTANCE.getFullScreenOuterCommentListener()?.onDismiss()
                }
            }
        } else {
            fourthButton?.setVisibilityGone()
        }

    }

    /**
     * Overwrites the handlers on the stick, first, second and third buttons, replacing any set by
     * showManageAction; the fourth button is untouched. Handlers read commentItem at tap time, so
     * setCommentItem may run before or after this call.
     */
    fun setAuthorManageListener(listener: IAuthorCommentManageListener?) {
        authorManageListener = listener
        stickButton?.setOnClickListener {
            // Dismissal is reported before the dialog opens or the listener callback runs.
            businessListener?.onDismiss()
            CommentManageDialogs.showAuthorStickDialog(context, commentItem, listener)
        }

        secondButton?.setOnClickListener {
            businessListener?.onDismiss()
            listener?.onCommentReported(commentItem)
        }

        firstButton?.setOnClickListener {
            businessListener?.onDismiss()
            CommentManageDialogs.showAuthorDeleteDialog(context, commentItem, listener)
        }

        thirdButton?.setOnClickListener {
            businessListener?.onDismiss()
            listener?.onCommentBlocked(commentItem)
        }

        // Forces the stick button visible even if showManageAction hid it.
        setStickBtnVisible(true)
    }

    fun setCommentItem(item: CommentItem?) {
        // A null item is ignored, leaving any earlier item and button text in place.
        if (item != null) {
            commentItem = item
            // For an item whose mId equals getStickCommentId(), this passes false and the button
            // shows R.string.nu. Any other item passes true and gets R.string.np.
            setStickBtnText(item.mId != CommentSessionHolder.INSTANCE.getStickCommentId())

            // Logs a comment_status_click event on every call with a non-null item. The event
            // pairs the comment's author, group and comment ids with the user id from the account
            // service.
            AppLogCompat.onEventV3(
                "comment_status_click",
                "author_id",
                item.mUserId.toString(),
                "user_id",
                ServiceManager.getService(IAccountService::class.java).iSpipeData.userId
                    .toString(),
                "group_id",
                item.mGroupId.toString(),
                "comment_id",
                item.mId.toString()
            )

        }
    }

    /**
     * Until this runs, neither the close button nor the dismiss area has a handler from this
     * class. The listener field is read at tap time, so replacing it later also changes handlers
     * already installed.
     */
    override fun setOnBusinessListener(listener: OnCommentBusinessListener?) {
        businessListener = listener
        closeButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                this@CommentManageView.closeDialog()
            }
        })

        dismissArea?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                this@CommentManageView.closeDialog()
            }
        })
    }


    fun setStickBtnVisible(visible: Boolean) {
        if (visible) stickButton?.setVisibilityVisible() else stickButton?.setVisibilityGone()
    }
}
