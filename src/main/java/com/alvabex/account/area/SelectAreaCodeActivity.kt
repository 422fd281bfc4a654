/*
 * Shows a pickable list of area codes, with a letter side bar beside it. View-model data fills the
 * adapter and the bar. Touching a letter jumps the list to that section, and a user-driven scroll
 * moves the bar's highlight. Tapping a row sends code and name to a callback kept in a companion
 * field, returns the code as the activity result and closes the screen. Because start stores that
 * one callback, it is cleared when the activity is destroyed.
 */
package com.alvabex.account.area

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.AbsListView
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.view.LetterSideBar
import com.alvabex.commonui.view.PinnedHeaderListView
import com.alvabex.framework.ui.TitleBarActivity
import com.alvabex.intent.SafeIntentUtils
import com.ss.android.article.video.landscape.R

class SelectAreaCodeActivity : TitleBarActivity() {
    private lateinit var listView: PinnedHeaderListView
    private lateinit var slideBar: com.alvabex.commonui.view.LetterSideBar
    private lateinit var adapter: AreaCodeListAdapter

    /**
     * True only during a finger drag or a fling, so list moves caused by setSelection do not feed
     * back into the bar.
     */
    private var isScrolling = false

    private val viewModel = AreaCodeViewModel()

    override fun getLayout(): Int = R.layout.activity_select_area_code

    override fun init() {
        super.init()
        // Tablets follow the sensor between the two landscape orientations, and other devices stay
        // in portrait.
        requestedOrientation =
            if (PadDeviceUtils.isPad()) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initViews()
        initData()
    }

    private fun initViews() {
        setTitle(R.string.select_area_code_title)

        titleBar?.rightText?.let { AccessibilityUtils.setContentDescriptionWithButtonType(it, it.text) }

        // The layout must contain both ids, or these non-null assertions throw during init.
        listView = findViewById(R.id.list_view)!!
        slideBar = findViewById(R.id.slide_bar)!!
        adapter = AreaCodeListAdapter(this)
        listView.adapter = adapter
        slideBar.setOnStrSelectCallBack(object : com.alvabex.commonui.view.LetterSideBar.OnLetterSideBarSelectCallBack {
            override fun onLetterChanged(
                position: Int,
                percent: Float,
                index: String?,
                fromUI: Boolean
            ) {
                // Stop the running scroll before jumping to the chosen letter
                if (isScrolling) {
                    // The synthetic cancel uses the same down and event time at point 0,0, so the
                    // list ends its current gesture before the jump.
                    listView.dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_CANCEL,
                            0f,
                            0f,
                            0
                        )
                    )
                }
                when {
                    // "#" is the entry that initData puts first; it has no section of its own and
                    // scrolls to the top row.
                    index == "#" -> listView.setSelection(0)
                    else -> {
                        // Linear, case-insensitive search over section titles; if no section
                        // matches, the list does not move.
                        for (i in 0 until adapter.getSectionSize()) {
                            if (index.equals(adapter.getStringForSelectionIndex(i), true)) {
                                val selectPos = adapter.getPositionForSection(i)
                                listView.setSelection(selectPos)
                                break
                            }
                        }
                    }
                }
            }
        })
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                if (!isScrolling) {
                    return
                }

                // Headers are subtracted to get an adapter row: with one header and first visible
                // position 5, row 4's section is highlighted.
                val section =
                    adapter.getSectionStringForPosition(listView.firstVisiblePosition - listView.headerViewsCount)
                slideBar.setCurrentSelectIndex(section)
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // The idle state clears the flag, so only user-driven motion syncs the bar.
                isScrolling = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ||
                        scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
            }

        })
        // The index points into the adapter's data. The callback is called before the result is
        // set, so callers of start and of startActivityForResult both get the choice.
        adapter.setClickListener { index ->
            val areaCode = adapter.getData()[index].code
            val areaName = adapter.getData()[index].name
            selectCallback?.invoke(areaCode, areaName)
            val result = Intent()
            SafeIntentUtils.putExtra(result, "extra_area_code", areaCode)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    private fun initData() {
        // Observing with the activity as owner ties updates to its lifecycle; a null pair leaves
        // the list as it is.
        viewModel.areaCodeData.observe(this) { pair ->
            if (pair == null) {
                return@observe
            }
            val (groups, sections) = pair

            adapter.setData(groups)
            // The bar gets one more entry than there are sections: sections [A, B] become [#, A,
            // B].
            slideBar.setLetters(mutableListOf("#").also { it.addAll(sections) })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        selectCallback = null
    }

    companion object {
        /**
         * A single static slot shared by every instance, so each call to start replaces the
         * previous callback.
         */
        private var selectCallback: ((code: String, name: String) -> Unit)? = null

        @JvmStatic
        fun start(context: Context, callback: ((code: String, name: String) -> Unit)?) {
            val intent = Intent(context, SelectAreaCodeActivity::class.java)
            context.startActivity(intent)
            selectCallback = callback
        }
    }
}
