/*
 * Builds a panel at the bottom-right of the video layer with a title, a RecyclerView list and a
 * CheckBox, each found by id in the inflated layout. Every overridable method and the spaceItem
 * getter first asks the shared static iFixer. When it returns a non-null result, that result's
 * value is returned, or for void methods the normal body is skipped. Gravity is set once the
 * property initializers have run, and initViews then fills the title from getTitle and turns off
 * nested scrolling on the list.
 */
package com.alvabex.landscape.video.specific.tier.item

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.feature.video.utils.SpaceItemDecoration
import com.alvabex.utility.getDpInt
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

open class ApplyAllTier(
    context: Context,
    root: ViewGroup,
    layer: BaseVideoLayer
) : TierLayerView(context, root, layer) {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    override fun getLayoutId(): Int {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix("getLayoutId", "()I", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return R.layout.ig
        }

    /**
     * Open so a subclass can supply the title text. Here it returns an empty string, so initViews
     * shows a blank title unless it is overridden.
     */
    open fun getTitle(): String {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix("getTitle", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as String
                }
            }
            return ""
        }

    private val recyclerViewDelegate = findView<RecyclerView>(R.id.zt)
    val recyclerView by recyclerViewDelegate
    private val titleViewDelegate = findView<TextView>(R.id.zu)
    val titleView by titleViewDelegate
    private val applyAllViewDelegate = findView<CheckBox>(R.id.iq)
    val applyAllView by applyAllViewDelegate
    protected val spaceItem = SpaceItemDecoration(true, getDpInt(8))
        get() {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix(
                    "getSpaceItem",
                    "()Lcom/alvabex/feature/video/utils/SpaceItemDecoration;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as SpaceItemDecoration
                }
            }
            return field
        }

    init {
        setGravity(Gravity.BOTTOM or Gravity.RIGHT)
    }

    override fun initViews() {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix("initViews", "()V", this, arrayOfNulls<Any>(0)) == null) {
            // super.initViews() runs first. The title and the scrolling flag are set only after
            // it.
            super.initViews()
            titleView.text = getTitle()
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    override fun prepareShow() {
        // do nothing
    }
}
