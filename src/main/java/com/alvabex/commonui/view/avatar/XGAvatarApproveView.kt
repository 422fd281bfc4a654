/*
 * Manages the verification badge drawn over an avatar: a ShiningImageView held by this object,
 * which is not a view itself, and built through createView. Callers set the width, height and
 * border width first; updateShiningViewForLongVideo then turns them into RelativeLayout params
 * pinned to the bottom-right of the view with id R.id.o3. setLayoutParams moves the badge into a
 * given parent. Shining turns on when the auth type string parses to 1, and visibility changes can
 * be routed to the main thread. Methods other than detachFromGroup first ask the companion's
 * IFixer hook and return its non-null result in place of their own work.
 */
package com.alvabex.commonui.view.avatar

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.jupiter.WeakViewHolder
import com.veldavia.builddependencies.fixer.IFixer
import com.veldavia.builddependencies.log.StackTraces
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference

/**
 * 头像上的认证标识视图
 */
class XGAvatarApproveView private constructor(private var viewType: Int,
                                              private val context: Context
) {
    /**
     * Badge size in pixels, read only by updateShiningViewForLongVideo; left at 0, the params it
     * builds give a zero-sized badge, so setShiningWidth and setShiningHeight must run first.
     */
    private var shiningWidth = 0
    private var shiningHeight = 0
    private val logger: TagLogger = TagLogger.create(TAG_XG_AVATAR_APPROVE_VIEW)
    /**
     * Last value from setBorderWidth, reused as negative bottom and right margins so that the
     * badge overlaps the anchor's border.
     */
    private var borderWidth = 0
    /**
     * Assigned only in init; whenever it is null, the calls that reach it do nothing.
     */
    private var shiningView: ShiningImageView? = null

    init {
        if (viewType == TYPE_DEFAULT) {
            shiningView = ShiningImageView(context)
        } else if (viewType == TYPE_OTHER) {

        }
    }

    /**
     * Forwards the border width to the image view; setBorderWidth stores the int first so that the
     * later layout step can reuse it.
     */
    private fun setRoundBorder(width:Float) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setRoundBorder",
                "(F)V",
                this,
                arrayOf<Any?>(width)
            )
            if (fixValue != null) {
                return
            }
        }
        if (viewType == TYPE_DEFAULT || viewType == TYPE_OTHER) {
            shiningView?.let {view ->
                view.setBorderWidth(width)
            }
        }
    }

    /**
     * updateLayoutMargin, setLiveShiningStatus and the two main-thread visibility methods reach
     * the view through this getter, while the other methods read shiningView directly, so a hook
     * result here redirects only those callers.
     */
    val rootView: ShiningImageView?
        get() {
            val fix = __fixer_ly06__
            if (fix != null) {
                val fixValue = fix.fix(
                    "getRootView",
                    "()Lcom/alvabex/commonui/view/avatar/ShiningImageView;",
                    this,
                    arrayOf()
                )
                if (fixValue != null) {
                    return fixValue.value as ShiningImageView?
                }
            }
            return shiningView
        }

    fun setShiningWidth(width: Int) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setShiningWidth",
                "(I)V",
                this,
                arrayOf<Any?>(width)
            )
            if (fixValue != null) {
                return
            }
        }
        this.shiningWidth = width
    }

    fun updateLayoutMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "updateLayoutMargin",
                "(IIII)V",
                this,
                arrayOf<Any?>(left, top, right, bottom)
            )
            if (fixValue != null) {
                return
            }
        }
        // A single negative value cancels the whole update rather than being clamped, so (4, 0,
        // -1, 0) leaves every margin as it was.
        if (left < 0 || top < 0 || right < 0 || bottom < 0) {
            return
        }
        UIUtils.updateLayoutMargin(rootView, left, top, right, bottom)
    }

    fun setLayoutParams(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setLayoutParams",
                "(Landroid/view/ViewGroup;Landroid/view/ViewGroup\$LayoutParams;)V",
                this,
                arrayOf<Any?>(parent, layoutParams)
            )
            if (fixValue != null) {
                return
            }
        }
        // Removes the badge from its current parent before adding it, since ViewGroup.addView
        // throws when the child already has a parent; with no badge, the call returns at once.
        val view = shiningView ?: return
        (view.parent as? ViewGroup)?.detachFromGroup(view)
        parent.addView(view, layoutParams)
    }

    fun setShiningStatusByType(authVType: String?) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setShiningStatusByType",
                "(Ljava/lang/String;)V",
                this,
                arrayOf<Any?>(authVType)
            )
            if (fixValue != null) {
                return
            }
        }
        // Shining follows checkAuthVType and changes only for the default type;
        // setNewShiningStatusByAuthV applies the same rule.
        if (viewType == TYPE_DEFAULT) {
            shiningView?.setShiningEnabled(checkAuthVType(authVType))
        }
    }

    fun setVisibility(visible: Boolean) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setVisibility",
                "(Z)V",
                this,
                arrayOf<Any?>(visible)
            )
            if (fixValue != null) {
                return
            }
        }
        // Hiding uses GONE rather than INVISIBLE, so the badge gives up its layout space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        if (viewType == TYPE_DEFAULT) {
            shiningView?.visibility = visibility
        } else if (viewType == TYPE_OTHER) {
            shiningView?.visibility = visibility
        }
    }

    fun updateShiningViewForLongVideo() {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "updateShiningViewForLongVideo",
                "()V",
                this,
                arrayOf()
            )
            if (fixValue != null) {
                return
            }
        }
        // Pins the badge's bottom-right corner to that of view R.id.o3 and pushes it outward by
        // the border width: with a 2 px border, both margins are -2, so the badge extends 2 px
        // past the anchor's right and bottom edges.
        val layoutParams = RelativeLayout.LayoutParams(shiningWidth, shiningHeight).apply {
            addRule(RelativeLayout.ALIGN_RIGHT, R.id.o3)
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.o3)
            bottomMargin = -borderWidth
            rightMargin = -borderWidth
        }
        // viewType values other than the two known types leave the params unapplied.
        when (viewType) {
            TYPE_OTHER -> {
                shiningView?.let { view ->
                    view.setLayoutParams(layoutParams)
                }
                return
            }

            TYPE_DEFAULT -> {
                shiningView?.let { view ->
                    view.setLayoutParams(layoutParams)
                }
                return
            }

            else -> {}
        }
    }

    fun setShiningHeight(height: Int) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setShiningHeight",
                "(I)V",
                this,
                arrayOf<Any?>(height)
            )
            if (fixValue != null) {
                return
            }
        }
        this.shiningHeight = height
    }

    fun setNewShiningStatusByAuthV(authVtype: String?) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setNewShiningStatusByAuthV",
                "(Ljava/lang/String;)V",
                this,
                arrayOf<Any?>(authVtype)
            )
            if (fixValue != null) {
                return
            }
        }

        if (viewType == TYPE_DEFAULT) {
            shiningView?.setShiningEnabled(checkAuthVType(authVtype))
        }
    }

    fun setShiningEnabled(enabled: Boolean) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setShiningEnabled",
                "(Z)V",
                this,
                arrayOf<Any?>(enabled)
            )
            if (fixValue != null) {
                return
            }
        }

        if (viewType == TYPE_DEFAULT) {
            shiningView?.setShiningEnabled(enabled)
        }
    }

    fun setBorderWidth(width: Int) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setBorderWidth",
                "(I)V",
                this,
                arrayOf<Any?>(width)
            )
            if (fixValue != null) {
                return
            }
        }
        this.borderWidth = width
        // Stored before forwarding because updateShiningViewForLongVideo reads borderWidth later
        // for its margins.
        setRoundBorder(width.toFloat())
    }

    fun setLiveShiningStatus(isLive: Boolean) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setLiveShiningStatus",
                "(Z)V",
                this,
                arrayOf<Any?>(isLive)
            )
            if (fixValue != null) {
                return
            }
        }
        // Only hides: a live status turns a visible badge to GONE, while false leaves the current
        // visibility alone rather than restoring it.
        if (!isLive) return
        rootView?.let {
            if (it.visibility == View.VISIBLE) {
                UIUtils.setViewVisibility(it, View.GONE)
            }
        }
    }

    fun checkAuthVType(authVtype: String?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "checkAuthVType",
                "(Ljava/lang/String;)Z",
                this,
                arrayOf<Any?>(authVtype)
            )
            if (fixValue != null) {
                return fixValue.value as Boolean
            }
        }
        // Blank or null input returns false without parsing. Otherwise the string must parse to
        // the integer 1, so "1" and "01" give true and "2" gives false. " 1" or "abc" throw inside
        // toInt, get logged and give false.
        return try {
            !authVtype.isNullOrBlank() && authVtype.toInt() == 1
        } catch (error: NumberFormatException) {
            Logger.e(StackTraces.getStackTrace(error))
            false
        }
    }

    fun setRoundBorderColor(color: Int) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setRoundBorderColor",
                "(I)V",
                this,
                arrayOf<Any?>(color)
            )
            if (fixValue != null) {
                return
            }
        }
        shiningView?.setBorderColor(color)
    }

    fun setApproveUrl(url: String?) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setApproveUrl",
                "(Ljava/lang/String;)V",
                this,
                arrayOf<Any?>(url)
            )
            if (fixValue != null) {
                return
            }
        }

        // A null or blank URL hides the badge and a non-blank one shows it; the visibility change
        // is requested before the image is set.
        setViewVisibleMainThread(!url.isNullOrBlank())
        val image = shiningView
        image?.setImageURI(url)
        // The diagnostic string, with the badge's size, visibility, id and parent classes, is
        // built only when Logger debug mode is on.
        if (Logger.debug()) {
            logger.info(
                "加载认证url:$url image.size:width:${image?.width}  height:  ${image?.height}  visible: ${image?.visibility} id=${image?.id}"
                        + " view.parent=${image?.parent?.javaClass?.name}" +
                        " view.getChild(0)=${(image?.parent as? ViewGroup)?.getChildAt(0)?.javaClass?.name}"
            )
        }
    }

    fun setViewVisibleMainThread(visible: Boolean) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setViewVisibleMainThread",
                "(Z)V",
                this,
                arrayOf<Any?>(visible)
            )
            if (fixValue != null) {
                return
            }
        }
        // Runs at once on the main thread; from another thread it posts to the badge's message
        // queue, and if rootView is null the change is dropped.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setViewVisibleInternal(visible)
        } else {
            rootView?.post { this.setViewVisibleInternal(visible) }
        }
    }

    private fun setViewVisibleInternal(visible: Boolean) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setViewVisibleInternal",
                "(Z)V",
                this,
                arrayOf<Any?>(visible)
            )
            if (fixValue != null) {
                return
            }
        }
        // Skips setVisibility when the badge already has the target state; hiding a badge that is
        // INVISIBLE still moves it to GONE.
        if (visible) {
            if (rootView?.visibility == View.VISIBLE) {
                return
            }
            rootView?.setVisibility(View.VISIBLE)
        } else {
            if (rootView?.visibility == View.GONE) {
                return
            }
            rootView?.setVisibility(View.GONE)
        }
    }

    companion object Factory {
        /**
         * Shared by the class and its factory; while it is unset, each method falls straight
         * through to its normal body.
         */
        @Volatile
        @JvmStatic
        private var __fixer_ly06__: IFixer? = null
        /**
         * Public read of the private TYPE_DEFAULT constant for callers of createView.
         */
        val typeDefault: Int
            get() {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "getAPPROVEVIEW_TYPE_DEFAULT",
                "()I",
                this,
                arrayOf()
            )
            if (fixValue != null) {
                return fixValue.value as Int
            }
        }
        return TYPE_DEFAULT
    }
    /**
     * Public read of the tag that the instance logger is created with.
     */
    val TAG: String
        get() {
            val fix = __fixer_ly06__
            if (fix != null) {
                val fixValue = fix.fix(
                    "getXG_AVATAR_APPROVE_VIEW",
                    "()Ljava/lang/String;",
                    this,
                    arrayOf()
                )
                if (fixValue != null) {
                    return fixValue.value as String
                }
            }
            return TAG_XG_AVATAR_APPROVE_VIEW
        }
        /**
         * The only way to build an instance, since the constructor is private; viewType is passed
         * through unchecked.
         */
        fun createView(viewType: Int, context: Context): XGAvatarApproveView {
            val fix = __fixer_ly06__
            if (fix != null) {
                val fixValue = fix.fix(
                    "createView",
                    "(ILandroid/content/Context;)Lcom/alvabex/commonui/view/avatar/XGAvatarApproveView;",
                    this,
                    arrayOf<Any?>(viewType, context)
                )
                if (fixValue != null) {
                    return fixValue.value as XGAvatarApproveView
                }
            }
            return XGAvatarApproveView(viewType, context)
        }

        /** 基础数据区  **/
        private const val TYPE_DEFAULT = 0
        /**
         * No ShiningImageView is created for this type.
         */
        private const val TYPE_OTHER = 1
        private const val TAG_XG_AVATAR_APPROVE_VIEW = "XGAvatarApproveView"

        /** 基础方法区 **/
        private fun ViewGroup.detachFromGroup(view: View) {
            WeakViewHolder.viewRef = WeakReference(view)
            this.removeView(view)
        }
    }
}
