/*
 * Keeps a WebView's vertical drags from being taken by an enclosing scrolling container until the
 * page can scroll no further. onTouchEvent asks the ancestor found by findViewParent not to
 * intercept during a move, and onOverScrolled lets it intercept again once vertical scrolling is
 * clamped at an edge. Each method first consults the companion fixer field.
 */
package com.alvabex.landscape.browser.specific.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.GridView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.viewpager.widget.ViewPager
import com.alvabex.framework.ui.slide.SlideFrameLayout
import com.veldavia.builddependencies.fixer.IFixer

class LandscapeWebView : WebView {
    companion object {
        /**
         * When set and its fix call returns non-null, each method below returns that result, or
         * returns at once if it returns nothing, and skips its own body.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Recurses up the parent chain. It returns null when the view has no parent. Otherwise it
     * returns the first parent that is one of the listed scrolling or sliding containers, or else
     * the first parent that is not a View.
     */
    private fun findViewParent(view: View): ViewParent? {
        var iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("findViewParentIfNeeds", "(Landroid/view/View;)Landroid/view/ViewParent;", this, arrayOf(view))
            if (fix != null) {
                return fix.value as ViewParent?
            }
        }
        val viewParent = view.getParent() ?: return null;

        // Walk up to the nearest scrolling container, or the topmost parent that is a view
        return if (viewParent is ViewPager || viewParent is AbsListView || viewParent is ScrollView || viewParent is HorizontalScrollView || viewParent is GridView || viewParent is SlideFrameLayout || viewParent !is View) {
            viewParent
        } else {
            findViewParent(viewParent as View)
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        var iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("onOverScrolled", "(IIZZ)V", this, arrayOf(scrollX, scrollY, clampedX, clampedY))
            if (fix != null) {
                return
            }
        }
        // clampedY means the vertical scroll hit the content's edge, so the container may take
        // over the rest of the gesture.
        if (clampedY) {
            val findViewParent = findViewParent(this)
            findViewParent?.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, arrayOf(event))
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        // ViewGroup passes this request on to its own parents and clears it again on the next
        // ACTION_DOWN.
        if (event?.getAction() == MotionEvent.ACTION_MOVE) {
            val findViewParent = findViewParent(this)
            findViewParent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
