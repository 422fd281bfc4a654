/*
 * A title bar that lays out an optional back button, a search text area and an optional right
 * button inside a RelativeLayout, and forwards clicks on them to listeners set by the caller. The
 * two button visibility setters re-run refreshSearchLayout, which rewrites the search area's
 * relative rules and margins so it reaches the parent edge wherever a neighbouring button is gone.
 * Text, hint, colour, focus and editor calls are handed to searchTextHost and do nothing while it
 * is null. Background colour changes go to setStatusBarMode, which caches the colour and, when
 * status bar show mode is on, adjusts the status bar text colour for the hosting activity.
 */
package com.alvabex.commonui.uikit.bar.searchbar

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

/**
 * 通用标题搜索栏。
 */
@Suppress("UNUSED")
class XGSearchBar protected constructor() : RelativeLayout(null), View.OnClickListener {

    private var backButton: XGTextView? = null

    /**
     * Its RelativeLayout params and margins are rewritten by updateSearchLayoutParams, and it also
     * receives the text background style.
     */
    private var searchTextLayout: SearchBar? = null

    /**
     * Every text, hint, font, focus and editor-listener call goes through this host, and each one
     * becomes a no-op while it is null.
     */
    private var searchTextHost: IXGSearchText? = null

    private var rightButton: XGTextView? = null

    private var bottomDivider: View? = null

    /**
     * Zero selects drawable qr for the filter button and any other value selects qs; the value is
     * also passed on to the search layout.
     */
    private var backgroundStyle = 0

    /**
     * When false, background colours are still cached in statusBarColor but are not applied to the
     * status bar.
     */
    private var statusBarShowMode = false

    /**
     * Null until the first colour arrives, so the first colour is never skipped by the equality
     * check in setStatusBarMode.
     */
    private var statusBarColor: Int? = null

    private var filterMode = 0

    /**
     * This and the following listeners are not set on views directly; onClick picks one of them by
     * the clicked view's id.
     */
    private var backClickListener: OnClickListener? = null

    private var rightClickListener: OnClickListener? = null

    private var searchTextLayoutClickListener: OnClickListener? = null

    private var searchIconClickListener: OnClickListener? = null

    private var clearClickListener: OnClickListener? = null

    /**
     * Reads the buttons' current visibility instead of taking it as arguments, so it must run
     * after a visibility change has been applied.
     */
    private fun refreshSearchLayout() {
        val backButtonVisibility = UIUtils.isViewVisible(backButton)
        val rightButtonVisibility = UIUtils.isViewVisible(rightButton)
        updateSearchLayoutParams(backButtonVisibility, rightButtonVisibility)
    }

    private fun updateSearchLayoutParams(backBtnVisibility: Boolean, rightBtnVisibility: Boolean) {
        // The labelled run lets missing or non-RelativeLayout params skip the rule update, while
        // the margin update after the block still runs.
        run {
            val params = searchTextLayout?.layoutParams as? RelativeLayout.LayoutParams ?: return@run
            // Each branch gives the search area's left edge one anchor, either the back button or
            // the parent edge; the right side below works the same way with the right button.
            if (backBtnVisibility) {
                // 有返回键，不需要搜索框左对齐
                params.addRule(RelativeLayout.RIGHT_OF, backButtonId)
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            } else {
                // 没有返回键，搜索框左对齐边框
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                params.addRule(RelativeLayout.RIGHT_OF, View.NO_ID)
            }
            if (rightBtnVisibility) {
                // 有右键，不需要搜索框右对齐
                params.addRule(RelativeLayout.LEFT_OF, rightButtonId)
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            } else {
                // 没有右键，搜索框右对齐边框
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                params.addRule(RelativeLayout.LEFT_OF, View.NO_ID)
            }
            // Assigning the params back makes the view request a new layout, so the changed rules
            // take effect.
            searchTextLayout?.layoutParams = params
        }
        updateSearchLayoutMargin(backBtnVisibility, rightBtnVisibility)
    }

    private fun updateSearchLayoutMargin(
        backBtnVisibility: Boolean,
        rightBtnVisibility: Boolean
    ) {
        // Margins follow the neighbours. For example, back visible and right hidden pass 0, 4dp,
        // 12dp, 4dp, and both hidden pass 12dp, 4dp, 12dp, 4dp.
        UIUtils.updateLayoutMargin(
            searchTextLayout,
            if (backBtnVisibility) 0 else 12.dpInt, 4.dpInt,
            if (rightBtnVisibility) 8.dpInt else 12.dpInt, 4.dpInt
        )
    }

    private fun setFilterButtonBackground(button: XGTextView) {
        button.setBackground(
            XGContextCompat.getDrawable(
                context, if (backgroundStyle != 0) R.drawable.qs else R.drawable.qr
            )
        )
    }

    private fun setStatusBarMode(bgColor: Int) {
        // An unchanged colour returns at once, so a repeated call with the same colour, as can
        // happen through setBackgroundColor and setBackgroundDrawable, does nothing.
        if (statusBarColor == bgColor) return
        // The colour is cached before the show-mode check. A colour set while show mode is off is
        // stored, and turning show mode on later does not apply it until a different colour
        // arrives.
        statusBarColor = bgColor
        if (!statusBarShowMode) return
        ImmersedStatusBarUtils.adjustStatusBarTextColorBasedOnStatusColor(XGUIUtils.safeCastActivity(context), bgColor)
    }

    // region override 区域
    override fun onClick(v: View?) {
        // Chooses a listener by view id. A null view, an unknown id or an unset listener results
        // in no call. In this class only setOnSearchTextLayoutClickListener sets this bar as a
        // view's click listener; the other setters only store theirs.
        when (v?.id) {
            backButtonId -> backClickListener
            rightButtonId -> rightClickListener
            searchTextLayoutId -> searchTextLayoutClickListener
            clearButtonId -> clearClickListener
            searchIconId -> searchIconClickListener
            else -> null
        }?.onClick(v)
    }

    override fun setBackgroundDrawable(d: Drawable?) {
        super.setBackgroundDrawable(d)
        // Only a plain ColorDrawable provides a colour; any other drawable leaves the status bar
        // as it is.
        if (d is ColorDrawable) setStatusBarMode(d.color)
    }

    override fun setBackgroundColor(i: Int) {
        super.setBackgroundColor(i)
        setStatusBarMode(i)
    }
    // endregion

    /** region method 区域 **/
    fun getBackButtonVisibility() = UIUtils.isViewVisible(backButton)

    fun getRightButtonVisibility() = UIUtils.isViewVisible(rightButton)

    /**
     * Falls back to 0 when there is no search text host.
     */
    fun getSearchFontType() = searchTextHost?.fontType ?: 0

    fun getSearchHint(): CharSequence? = searchTextHost?.hint

    fun getSearchText(): CharSequence? = searchTextHost?.text

    fun getSearchTextView() = searchTextHost?.view

    fun setBackBtnVisibility(visibility: Boolean) {
        // GONE rather than INVISIBLE lets the button give up its space, and refreshSearchLayout
        // then re-anchors the search area.
        UIUtils.setViewVisibility(backButton, if (visibility) VISIBLE else GONE)
        refreshSearchLayout()
    }

    fun setBottomDividerColor(color: Int) {
        bottomDivider?.setBackgroundColor(color)
    }

    /**
     * Takes effect only when the host's view is an EditText; otherwise the value is ignored.
     */
    fun setImerOptions(imeOptions: Int) {
        (searchTextHost?.view as? EditText)?.imeOptions = imeOptions
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        backClickListener = listener
    }

    fun setOnBackClickListener(function: (View) -> Unit) {
        // Each lambda overload wraps the function in an adapter and calls the interface setter, so
        // both forms write the same field and a later call replaces an earlier one.
        setOnBackClickListener(BackClickListenerWrapper(function))
    }

    fun setOnClearBtnClickListener(listener: OnClickListener) {
        clearClickListener = listener
    }

    fun setOnClearBtnClickListener(function: (View) -> Unit) {
        setOnClearBtnClickListener(ClearClickListenerWrapper(function))
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        searchTextHost?.setOnEditorActionListener(listener)
    }

    fun setOnEditorActionListener(function: (TextView?, Int, KeyEvent?) -> Boolean) {
        setOnEditorActionListener(EditorActionListenerWrapper(function))
    }

    fun setOnSearchIconClickListener(listener: OnClickListener) {
        searchIconClickListener = listener
    }

    fun setOnSearchIconClickListener(function: (View) -> Unit) {
        setOnSearchIconClickListener(SearchIconClickListenerWrapper(function))
    }

    fun setOnRightBtnClickListener(listener: OnClickListener) {
        rightClickListener = listener
    }

    fun setOnRightBtnClickListener(function: (View) -> Unit) {
        setOnRightBtnClickListener(RightClickListenerWrapper(function))
    }

    fun setOnSearchTextLayoutClickListener(listener: OnClickListener) {
        searchTextLayoutClickListener = listener
        searchTextLayout?.setOnClickListener(this)
    }

    fun setOnSearchTextLayoutClickListener(function: (View) -> Unit) {
        setOnSearchTextLayoutClickListener(SearchTextLayoutClickListenerWrapper(function))
    }

    fun setRightBtnEnabled(enabled: Boolean) {
        rightButton?.isEnabled = enabled
    }

    fun setRightBtnVisibility(visibility: Boolean) {
        UIUtils.setViewVisibility(rightButton, if (visibility) VISIBLE else GONE)
        refreshSearchLayout()
    }

    fun setSearchHint(resourceId: Int) {
        // Uses getText with a default, so a missing text resource gives the default instead of
        // throwing.
        setSearchHint(resources.getText(resourceId, ""))
    }

    fun setSearchHint(hint: CharSequence?) {
        searchTextHost?.hint = hint
    }

    fun setSearchHintTextColor(color: Int) {
        searchTextHost?.setHintTextColor(color)
    }

    fun setSearchText(resourceId: Int) {
        setSearchText(resources.getText(resourceId, ""))
    }

    fun setSearchText(text: CharSequence?) {
        searchTextHost?.text = text
    }

    fun setSearchTextColor(color: Int) {
        searchTextHost?.setTextColor(color)
    }

    fun setSearchTextFocusable(focus: Boolean) {
        searchTextHost?.setFocusable(focus)
    }

    fun setSearchTextFocusableInTouchMode(focus: Boolean) {
        searchTextHost?.setFocusable(focus)
    }

    fun setSearchTextFontType(fontType: Int) {
        searchTextHost?.fontType = fontType
    }

    fun setSearchTextOnFocusChangeListener(listener: OnFocusChangeListener) {
        searchTextHost?.setOnFocusChangeListener(listener)
    }

    fun setSearchTextOnFocusChangeListener(function: (View, Boolean) -> Unit) {
        setSearchTextOnFocusChangeListener(FocusChangeListenerWrapper(function))
    }

    /**
     * Has no immediate effect; it only affects the next background colour that differs from the
     * cached one.
     */
    fun setStatusBarShowMode(show: Boolean) {
        statusBarShowMode = show
    }

    fun setTextBackgroundStyle(style: Int) {
        // Setting the same style again returns early and leaves both the search layout and the
        // right button unchanged.
        if (backgroundStyle != style) {
            backgroundStyle = style
            searchTextLayout?.updateTextBackgroundStyle(style)
            // The right button's background is redrawn only when filterMode equals 3.
            if (filterMode == 3) rightButton?.let { setFilterButtonBackground(it) }
        }
    }
    // endregion

    companion object {
        /**
         * JvmField exposes these ids to Java as plain static fields. onClick matches clicks
         * against them, and updateSearchLayoutParams uses them as anchors.
         */
        @JvmField
        val backButtonId: Int = R.id.dz

        @JvmField
        val searchTextLayoutId: Int = R.id.an2

        @JvmField
        val dividerId: Int = R.id.aw

        @JvmField
        val rightButtonId: Int = R.id.a9c

        @JvmField
        val clearButtonId: Int = R.id.a8w

        @JvmField
        val searchIconId: Int = R.id.a9d
    }

    // region Listener包装类
    private class BackClickListenerWrapper(private val function: (View) -> Unit) : OnClickListener {
        override fun onClick(v: View) {
            function(v)
        }
    }

    private class ClearClickListenerWrapper(private val function: (View) -> Unit) : OnClickListener {
        override fun onClick(v: View) {
            function(v)
        }
    }

    private class EditorActionListenerWrapper(private val function: (TextView?, Int, KeyEvent?) -> Boolean) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return function(v, actionId, event)
        }
    }

    private class RightClickListenerWrapper(private val function: (View) -> Unit) : OnClickListener {
        override fun onClick(v: View?) {
            // The non-null assertion throws NullPointerException if the framework passes a null
            // view.
            function(v!!)
        }
    }

    private class SearchIconClickListenerWrapper(private val function: (View) -> Unit) : OnClickListener {
        override fun onClick(v: View?) {
            function(v!!)
        }
    }

    private class SearchTextLayoutClickListenerWrapper(private val function: (View) -> Unit) : OnClickListener {
        override fun onClick(v: View) {
            function(v)
        }
    }

    private class FocusChangeListenerWrapper(private val function: (View, Boolean) -> Unit) : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // The cast throws if the view is null, because the wrapped function only accepts a
            // non-null View.
            function(v as View, hasFocus)
        }
    }
    // endregion
}
