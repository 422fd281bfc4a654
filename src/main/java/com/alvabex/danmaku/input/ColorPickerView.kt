/*
 * Shows a horizontal row of color swatches where each ImageView's id equals its index, so
 * findViewById(index) and the two drawable lists share one index space. addViewWithDrawables must
 * run first to load the chosen and unchosen drawables and add the views. onClick then moves the
 * selection by restoring the old item's unchosen image and giving the new one its chosen image and
 * highlight background. Locked indices reject selection and report to the locked-item listener
 * instead, while successful picks go to the color listener.
 */
package com.alvabex.danmaku.input

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R

class ColorPickerView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet?,
                                                defStyle: Int = 0
) : LinearLayout(context,
        attrs, defStyle), View.OnClickListener {

    /**
     * Index of the selected swatch, which is also its view id.
     */
    private var selectedId = 0
    private var selectedBackground: Drawable? = null
    private val backgroundRes = R.drawable.m8
    private var colorChooseListener: OnColorChooseListener? = null
    private var lockedItemClickListener: OnLockedItemClickListener? = null
    private val lockedIds = ArrayList<Int>()
    private val chosenDrawables: ArrayList<Drawable> = ArrayList()
    private val unchosenDrawables: ArrayList<Drawable> = ArrayList()
    private var itemCount = 0

    private fun initImageView(imageView: ImageView, index: Int) {
        val margin = getDpInt(15)
        imageView.apply {
            // Zero width with weight 1 splits the row evenly; with three items, index 0 gets only
            // a right margin, index 2 only a left one, and index 1 both.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                bottomMargin = 0
                leftMargin = if (index == 0) 0 else margin
                rightMargin = if (index == itemCount - 1) 0 else margin
                gravity = Gravity.CENTER
            }
            setPadding(getDpInt(2), getDpInt(2), getDpInt(2), getDpInt(2))
            // The branch sets the background as a side effect and yields the list that is then
            // indexed by index.
            setImageDrawable(if (index == selectedId) {
                background = selectedBackground
                chosenDrawables
            } else {
                setBackgroundColor(Color.TRANSPARENT)
                unchosenDrawables
            }[index])
            id = index
            setOnClickListener(this@ColorPickerView)
        }
    }

    fun selectItemById(@IdRes id: Int){
        // Goes through onClick, so a locked or already-selected id behaves exactly as a tap on it
        // would.
        onClick(findViewById(id))
    }

    fun lockItem(@IdRes index: Int, @DrawableRes lockedLockedBg: Int) {
        val lockedDrawable: Drawable? = XGContextCompat.getDrawable(context, lockedLockedBg)
        // Locking only records the id and swaps the image; an item that is already selected stays
        // selected.
        lockedIds.add(index)
        findViewById<ImageView>(index)?.setImageDrawable(lockedDrawable)
    }

    /**
     * Adds one ImageView per color; both resource lists must have the same size,
     * otherwise nothing is added.
     */
    fun addViewWithDrawables(@DrawableRes colorUnchoosedRes: ArrayList<Int>, @DrawableRes colorChoosedRes: ArrayList<Int>) {
        if (colorChoosedRes.size != colorUnchoosedRes.size) return
        // Resets the selection to the first item, so that item is drawn chosen when its view is
        // built.
        selectedId = 0
        selectedBackground = XGContextCompat.getDrawable(context, backgroundRes)
        itemCount = colorUnchoosedRes.size
        for (index in 0 until colorUnchoosedRes.size) {
            XGContextCompat.getDrawable(context, colorUnchoosedRes[index])?.let {
                this.unchosenDrawables.add(it)
            }
            XGContextCompat.getDrawable(context, colorChoosedRes[index])?.let {
                this.chosenDrawables.add(it)
            }
            addView(ImageView(context).apply {
                initImageView(this, index)
            })
        }
    }

    override fun onClick(v: View?) {
        // Anything that is not an ImageView is ignored.
        val newClicked = v as? ImageView
        if (newClicked != null) {
            val newId = newClicked.id
            // Tapping the selected item again does nothing and does not notify the listener.
            if (newId == selectedId) return
            else {
                // Locked items leave the selection unchanged and only notify the locked-item
                // listener.
                if (lockedIds.contains(newId)) {
                    lockedItemClickListener?.onLockedItemClick(newClicked.id)
                    return
                }

                val lastSelected = findViewById<ImageView>(selectedId)
                lastSelected?.setBackgroundColor(Color.TRANSPARENT)
                if (lastSelected != null) {
                    lastSelected.setImageDrawable(unchosenDrawables[selectedId])
                }
                selectedId = newClicked.id
                newClicked.setImageDrawable(chosenDrawables[selectedId])
                newClicked.background = selectedBackground
                colorChooseListener?.onColorChoose(selectedId)
            }
        }
    }

    fun setColorChooseListener(colorChooseListener: OnColorChooseListener) {
        this.colorChooseListener = colorChooseListener
    }

    fun setLockedItemClickListener(lockedItemClickListener: OnLockedItemClickListener) {
        this.lockedItemClickListener = lockedItemClickListener
    }

    interface OnLockedItemClickListener{
        fun onLockedItemClick(index : Int)
    }

    interface OnColorChooseListener{
        fun onColorChoose(index : Int)
    }
}
