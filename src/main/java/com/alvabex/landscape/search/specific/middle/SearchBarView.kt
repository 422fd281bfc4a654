/*
 * Runs a search bar whose layout is inflated into a given parent: an auto-complete input with a
 * suggestion drop-down, a cancel button that clears the text, a close button and a search trigger.
 * Tapping the search text or pressing the keyboard action sends the keyword to ISearchMiddleView
 * through setKeyword and search. When the input is empty, it falls back to the default word set by
 * setDefaultSuggestSearchText. Show and dismiss transitions are built once, on first request, as
 * animator lists that the caller runs and that onDestroy pauses.
 */
package com.alvabex.landscape.search.specific.middle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.android.standard.tools.string.StringUtils as StringUtils2
import com.bytedance.android.standard.tools.ui.UIUtils
import com.bytedance.common.utility.reflect.Reflect
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.inputMethodManager
import com.alvabex.commonui.uikit.basic.SSAutoCompleteTextView
import com.alvabex.framework.ui.transition.SoftKeyboardUtils
import com.alvabex.landscape.search.specific.SearchPanelCallback
import com.alvabex.landscape.search.specific.base.TrendingEventLogger
import com.alvabex.landscape.search.specific.middle.data.SearchSuggestAdapter
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.setPaddingLeft
import com.ss.android.article.video.landscape.R

import org.json.JSONException
import org.json.JSONObject

class SearchBarView(mContext: Context, mParentView: ViewGroup, mSearchConfig: ISearchMiddleView) : SearchPanelCallback.SearchPanelCallbackAdapter() {
    private val context: Context = mContext
    private val searchConfig: ISearchMiddleView = mSearchConfig
    /**
     * inflate with a non-null parent attaches the layout to that parent and returns the parent
     * itself, so rootView is mParentView and the margin animators below move the parent.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.gs, mParentView)
    private val realContentView: View = rootView.findViewById(R.id.a6p)
    private val closeButton: ImageView = rootView.findViewById(R.id.l6)
    private val searchTextView: TextView = rootView.findViewById(R.id.agh)
    private val cancelSearchButton: ImageView = rootView.findViewById(R.id.iy)
    private val searchInput: SSAutoCompleteTextView = rootView.findViewById(R.id.a94)
    private val searchInputLayout: FrameLayout = rootView.findViewById(R.id.a95)
    /**
     * Both animator lists stay empty until the matching collect method first runs; after that the
     * same animators are returned again.
     */
    private val dismissAnimators = mutableListOf<ValueAnimator>()
    private val showAnimators = mutableListOf<ValueAnimator>()
    private var channel = "media"

    /**
     * Holds the left padding read after the safe-zone inset is applied; it is the dismiss start
     * value and the show end value.
     */
    private var paddingLeft:Int = 0

    //搜索框默认提词
    private var keywords: String? = null
    /**
     * Kept only for the click event, which is logged only when both this and keywords are
     * non-null.
     */
    private var groupId: String? = null

    private val inputMethodManager = context.inputMethodManager

    /**
     * initView must run first so that paddingLeft and the click handlers are set before the input
     * and its adapter are configured.
     */
    init {
        initView()
        initSearchInput()
    }

    private lateinit var suggestAdapter: SearchSuggestAdapter
    private fun initView() {
        // Applied before paddingLeft is read so that the stored padding already includes the
        // inset.
        ImmersedStatusBarUtils.setFullScreenSafeZone(realContentView, 8.getDpInt())
        paddingLeft = realContentView.paddingLeft
        // Passing false stops the cleared text from refiltering the suggestions; the text watcher
        // then hides this button.
        cancelSearchButton.setOnClickListener { searchInput.setText("",false) }
        closeButton.setOnClickListener { searchConfig.dismiss() }
        realContentView.setOnClickListener {
            SoftKeyboardUtils.hideSoftInputFromWindow(rootView)
        }
        // If the input is empty and a default word exists, the word is typed in and logged, and
        // the search is flagged as not from input. For example, with empty input and keywords
        // "abc" the result is search(false); any typed text gives search(true).
        searchTextView.setOnClickListener {
            var fromInput = true
            val searchKeyWord = keywords
            if(this.getInputWords().isEmpty() && searchKeyWord != null){
                setSearchText(searchKeyWord)
                hotWordTrendingWordClickEvent()
                fromInput = false
            }
            dismissDropDown()
            searchConfig.search(fromInput)
        }
        // This hint is replaced later if setDefaultSuggestSearchText is called.
        searchInput.hint =
            if (LandscapeSettings.instance.grSettings.isEnabled()) {
                XGContextCompat.getString(context, R.string.a40)
            } else {
                XGContextCompat.getString(context, R.string.a4b)
            }
    }

    private fun initSearchInput() {
        // Writes back the trimmed current text without filtering, so no drop-down opens during
        // setup.
        searchInput.setText(getInputWords(), false)
        suggestAdapter = SearchSuggestAdapter(context, searchConfig, 0, channel)
        searchInput.setAdapter(suggestAdapter)
        // A threshold of 1 makes suggestions appear after the first typed character.
        searchInput.threshold = 1
        searchInput.setDropDownBackgroundResource(R.color.a4)
        // Calls a non-public setter by reflection; any failure is swallowed, so the bar still
        // works with the normal drop-down behaviour.
        try {
            val ref = Reflect.on(searchInput)
            ref.call(
                "setDropDownAlwaysVisible",
                arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!),
                true
            )
        } catch (e: Throwable) {
            //ignore
        }
        searchInput.setDropDownBackgroundResource(R.color.a4)
        // Deferred until the view has been laid out, so the offset and the full screen width apply
        // to the attached drop-down.
        searchInput.post {
            searchInput.setDropDownVerticalOffset(2.getDpInt())
            searchInput.setDropDownWidth(UIUtils.getScreenWidth(context))
        }
        // Unlike a tap on the search text, this path always reports search(true) and logs no click
        // event, even when it fills in the default word; returning true consumes the action.
        searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val searchKeyWord = keywords
                if (getInputWords().isEmpty() && searchKeyWord != null) {
                    setSearchText(searchKeyWord)
                }
                dismissDropDown()
                searchConfig.search(true)
                return true
            }

        })
        // Only ever shows the cancel button when focus arrives with text present; hiding it is
        // left to the text watcher.
        searchInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus && !TextUtils.isEmpty(
                        searchInput.text)) {
                    cancelSearchButton.setVisibilityVisible()
                }
            }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Checks the input's current text rather than s, so an empty field hides the cancel
            // button and any text shows it.
            override fun afterTextChanged(s: Editable) {
                if (StringUtils2.isEmpty(searchInput.text.toString())) {
                    cancelSearchButton.setVisibilityGone()
                } else {
                    cancelSearchButton.setVisibilityVisible()
                }
            }

        })
    }

    /**
     * Builds three animators: background colour from black to the dismissed colour, left padding
     * from paddingLeft to 0, and root left margin down to the configured target. Start values are
     * read once here, because the list is cached.
     */
    private fun createDismissAnimators(){
        // The close icon is swapped when the colour animation starts, not when it ends.
        dismissAnimators.add(ObjectAnimator.ofArgb(realContentView, "backgroundColor", Color.BLACK, ContextCompat.getColor(context,R.color.hd)).apply {
            addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator) {
                    closeButton.setImageResource(R.drawable.ju)
                }
            })
        })
        dismissAnimators.add(ValueAnimator.ofInt(paddingLeft,0.getDpInt()).apply {
            addUpdateListener {
                realContentView.setPaddingLeft(it.animatedValue as Int)
            }
        })
        // The cast requires the parent to sit in a FrameLayout; any other parent layout params
        // throw ClassCastException.
        with(rootView.layoutParams as FrameLayout.LayoutParams){
            // On dismiss, leftMargin moves from its current value to getRootViewTargetMargin(). The
            // show animator brings it back to 0.
            val end = searchConfig.getRootViewTargetMargin()
            dismissAnimators.add(ValueAnimator.ofInt(leftMargin,end).apply {
                // Each frame rewrites the margin on the shared params object and requests a
                // layout, because changing the field alone does not trigger one.
                addUpdateListener {
                    leftMargin = it.animatedValue as Int
                    rootView.requestLayout()
                }
            })
        }
    }

    /**
     * Mirrors the dismiss animators: colour back to black, padding from 0 back to paddingLeft, and
     * margin back to 0.
     */
    private fun createShowAnimator(){
        showAnimators.add(ObjectAnimator.ofArgb(realContentView, "backgroundColor", ContextCompat.getColor(context,R.color.hd),Color.BLACK).apply {
            addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    closeButton.setImageResource(R.drawable.ru)
                }
            })
        })
        showAnimators.add(ValueAnimator.ofInt(0.getDpInt(),paddingLeft).apply {
            addUpdateListener {
                realContentView.setPaddingLeft(it.animatedValue as Int)
            }
        })
        with(rootView.layoutParams as FrameLayout.LayoutParams){
            // The start margin is whatever leftMargin holds when this list is first built, and it
            // stays fixed while the cached animators are reused.
            showAnimators.add(ValueAnimator.ofInt(leftMargin,0).apply {
                addUpdateListener {
                    leftMargin = it.animatedValue as Int
                    rootView.requestLayout()
                }
            })
        }
    }

    /**
     * Copies the fields into locals so that the null checks smart-cast. If a put throws, the event
     * is still sent with the fields added so far.
     */
    private fun hotWordTrendingWordClickEvent() {
        val searchKeyWord = keywords
        val groupIdLandscape = groupId
        if (searchKeyWord != null && groupIdLandscape != null) {
            val logpb = JSONObject()
            try {
                logpb.put("tab_name", "video")
                logpb.put("group_id", groupIdLandscape)
                logpb.put("words_source", "search_bar_inner")
                logpb.put("words_position", 0)
                logpb.put("words_content", searchKeyWord)
                logpb.put("search_position", searchConfig.getSearchPosition())
            } catch (e: JSONException) {
                // do nothing
            }
            TrendingEventLogger.onTrendingWordClickEvent(logpb)
        }
    }

    fun dismissDropDown() {
        searchInput.dismissDropDown()
    }

    /**
     * Sets the text without filtering, so the drop-down stays closed, and gives the same word to
     * the search config.
     */
    fun setSearchText(keywords: String) {
        searchInput.setText(keywords, false)
        searchConfig.setKeyword(keywords)
    }

    /**
     * Stores the word and group id for later empty-input fallbacks, shows the word as the hint,
     * and logs two show events. A null groupId makes JSONObject.put remove the key instead of
     * storing null.
     */
    fun setDefaultSuggestSearchText(keywords: String, groupId: String?) {
        this.keywords = keywords
        this.groupId = groupId
        // default keywords
        searchInput.hint = keywords
        searchConfig.setKeyword(keywords)
        val logpb = JSONObject()
        try {
            logpb.put("words_num", 1)
            logpb.put("trending_position", "search_bar_inner")
            logpb.put("search_position", "top_bar")
            TrendingEventLogger.onTrendingShowEvent(logpb)
        } catch (e: JSONException) {
            // do nothing
        }
        val logpb2 = JSONObject()
        try {
            logpb2.put("tab_name", "video")
            logpb2.put("group_id", groupId)
            logpb2.put("words_source", "search_bar_inner")
            logpb2.put("words_position", "0")
            logpb2.put("words_content", keywords)
            logpb2.put("search_position", "top_bar")
        } catch (e: JSONException) {
            // do nothing
        }
        TrendingEventLogger.onTrendingWordShowEvent(logpb2)
    }

    /**
     * With true, moves the caret to the end, requests focus and shows the keyboard; with false,
     * clears focus and hides the keyboard. The result is the input method manager's boolean, or
     * false when there is no manager.
     */
    fun focusEditTextViewOrNot(isFocus: Boolean): Boolean {
        return if (isFocus) {
            val textLength: Int = searchInput.text.length
            if (textLength >= 0) {
                searchInput.setSelection(textLength)
            }
            searchInput.requestFocus()
            inputMethodManager?.showSoftInput(searchInput, 0) ?: false
        } else {
            searchInput.clearFocus()
            inputMethodManager?.hideSoftInputFromWindow(
                searchInput.windowToken,
                0
            ) ?: false
        }
    }

    /** 获取输入的词  */
    fun getInputWords(): String {
        // Trimming means input made only of whitespace counts as empty in both fallback checks.
        val text = searchInput.text.toString()
        return text.trim()
    }

    /**
     * Pauses any running show or dismiss animators but does not cancel them or remove their
     * listeners.
     */
    fun onDestroy() {
        dismissAnimators.forEach {
            it.pause()
        }
        showAnimators.forEach {
            it.pause()
        }
    }

    fun dismissSuggestList() {
        searchInput.dismissDropDown()
    }

    /**
     * Returns the live backing list, so the caller shares the same animator instances on every
     * call.
     */
    fun collectShowSearchTransitViewAnimators(): List<ValueAnimator> {
        if (showAnimators.isEmpty()){
            createShowAnimator()
        }
        return showAnimators
    }

    fun collectDismissSearchTransitViewAnimators(): List<ValueAnimator> {
        if (dismissAnimators.isEmpty()){
            createDismissAnimators()
        }
        return dismissAnimators
    }

    companion object

}
