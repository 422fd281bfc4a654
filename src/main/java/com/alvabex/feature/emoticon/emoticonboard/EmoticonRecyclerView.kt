/*
 * Configures the emoticon board list: it supplies no header or empty wrapper, lays items out in a
 * GridLayoutManager with a column count from EmoticonLayoutUtils, and supplies an
 * EmoticonBoardFooter built around the common list footer. The footer is placed last, and the span
 * lookup gives that last position a full row.
 */
package com.alvabex.feature.emoticon.emoticonboard

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.ListFooter
import com.alvabex.commonui.view.pullrefresh.EmptyAwareRecyclerView
import com.alvabex.commonui.view.pullrefresh.IHeaderEmptyWrapper
import com.alvabex.commonui.view.pullrefresh.LoadMoreFooterFactory
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils

class EmoticonRecyclerView : EmptyAwareRecyclerView {
    constructor(context:Context?) : super(context)
    constructor(context:Context?, attr:AttributeSet?) : super(context, attr)
    constructor(context:Context?, attr:AttributeSet?, defStyle:Int) : super(context, attr, defStyle)

    override fun createHeaderEmptyWrapper(context:Context):IHeaderEmptyWrapper? {
        return null
    }

    override fun createLayoutManager():RecyclerView.LayoutManager? {
        val spanCount = EmoticonLayoutUtils.getBestEmoticonColumns()
        val layoutManager = GridLayoutManager(context, spanCount)
        // The last item (footer) spans the full row
        layoutManager.spanSizeLookup = object:GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position:Int):Int {
                // count is read on each lookup, so the wide cell follows the current last
                // position. Example: with 5 columns and count 21, positions 0–19 take one cell
                // each (four rows) and position 20 takes all five.
                return if (position == count - 1) {
                    spanCount
                } else {
                    1
                }
            }
        }
        return layoutManager
    }

    override fun createLoadMoreFooter():ListFooter? {
        return EmoticonBoardFooter(LoadMoreFooterFactory.getCommonUiListFooter(context))
    }
}
