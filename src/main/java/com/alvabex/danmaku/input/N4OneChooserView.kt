/*
 * Builds a horizontal row of choosable items, each an image or an image with a text hint, where
 * one item at a time shows its chosen drawable and color. The addViewWith* methods load paired
 * chosen and unchosen drawables into lists indexed by position and create child views whose ids
 * encode that position: images use the position itself, hints the position plus 1000. onClick maps
 * either kind of id back to the position, repaints the previous and the new item, and reports the
 * change; selectItemById reuses that path by looking a view up by id. Locked positions are kept in
 * lockedIds, and clicks on them go to a separate listener instead of changing the selection. Every
 * method first offers the call to the static hook and skips its own body when the hook returns a
 * result.
 */
package com.alvabex.danmaku.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class N4OneChooserView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        // Hot-fix hook
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    private var itemChooseListener: OnItemChooseListener? = null
    /**
     * Serves both as the index into choosedDrawables and unchoosedDrawables and as the id of the
     * chosen image view, so it must match the child's position; it starts at 0 and each
     * addViewWith* call resets it to 0.
     */
    private var choosedIndex: Int = 0
    private var mTotalNum: Int = 0
    /**
     * Both colors are held in the same form as the R.color defaults and only go through toColor
     * when a view is painted.
     */
    private var mUnChoosedColor: Int = R.color.at
    private var mChoosedColor: Int = R.color.h
    /**
     * Positions whose clicks go to lockedItemClickListener rather than changing the selection;
     * lockItemWithText also stores the hint id here.
     */
    private val lockedIds: ArrayList<Int> = ArrayList()
    private var lockedItemClickListener: OnLockedItemClickListener? = null
    /**
     * Filled in position order by addViewWith*. A drawable that fails to load is simply not added,
     * which shifts later entries, so every resource must resolve for position indexing to line up.
     */
    private val choosedDrawables: ArrayList<Drawable> = ArrayList()
    private val unchoosedDrawables: ArrayList<Drawable> = ArrayList()

    /**
     * Returns the hook's value when it supplies one, otherwise the stored field; the other getters
     * work the same way.
     */
    fun getMChoosedColor(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("getMChoosedColor", "()I", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Int
            }
        }
        return this.mChoosedColor
    }

    /**
     * Only stores the value, so hints already shown keep their old color until the next click or
     * build repaints them.
     */
    fun setMChoosedColor(color: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setMChoosedColor", "(I)V", this, arrayOf<Any?>(color)) != null) {
            return
        }
        this.mChoosedColor = color
    }

    fun getMTotalNum(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("getMTotalNum", "()I", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Int
            }
        }
        return this.mTotalNum
    }

    fun setMTotalNum(totalNum: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setMTotalNum", "(I)V", this, arrayOf<Any?>(totalNum)) != null) {
            return
        }
        this.mTotalNum = totalNum
    }

    fun getMUnChoosedColor(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("getMUnChoosedColor", "()I", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Int
            }
        }
        return this.mUnChoosedColor
    }

    fun setMUnChoosedColor(color: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setMUnChoosedColor", "(I)V", this, arrayOf<Any?>(color)) != null) {
            return
        }
        this.mUnChoosedColor = color
    }

    private fun initImageView(view: ImageView, position: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("initImageView", "(Landroid/widget/ImageView;I)V", this, arrayOf<Any?>(view, position)) != null) {
            return
        }

        val margin: Int = 21.0f.dpInt
        val params = LinearLayout.LayoutParams(30.dpInt, 30.dpInt)
        params.bottomMargin = 0
        params.leftMargin = if (position == 0) 0 else margin
        // The view is added only after this call, so on a layout that started empty childCount
        // equals position here and the right margin is 0; the 21dp gap then comes from each
        // non-first item's left margin.
        params.rightMargin = if (position == this.childCount) 0 else margin
        params.gravity = Gravity.CENTER
        view.setLayoutParams(params)
        view.setId(position)
        view.setOnClickListener(this)
        // Right after a build choosedIndex is 0, so position 0 gets the chosen drawable and every
        // other position the unchosen one.
        view.setImageDrawable((if (position == this.choosedIndex) this.choosedDrawables else this.unchoosedDrawables)[position])
    }

    private fun initLayoutImageViewWithHint(layout: LinearLayout, position: Int, hint: String) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("initLayoutImageViewWithHint", "(Landroid/widget/LinearLayout;ILjava/lang/String;)V", this, arrayOf<Any?>(layout, position, hint)) != null) {
            return
        }

        layout.setOrientation(LinearLayout.HORIZONTAL)
        val margin: Int = 21.0f.dpInt
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.bottomMargin = 0
        layoutParams.leftMargin = if (position == 0) 0 else margin
        layoutParams.rightMargin = if (position == this.childCount) 0 else margin
        val imageView = ImageView(this.context)
        val textView = TextView(this.context)
        val imageParams = LinearLayout.LayoutParams(30.dpInt, 30.dpInt)
        imageParams.gravity = Gravity.CENTER_VERTICAL
        imageParams.topMargin = 1.dpInt
        imageView.setLayoutParams(imageParams)
        imageView.setId(position)
        imageView.setOnClickListener(this)
        val textColor: Int
        // Image and hint of one item are painted together so they always show the same chosen or
        // unchosen state.
        if (position == this.choosedIndex) {
            imageView.setImageDrawable(this.choosedDrawables[position])
            textColor = this.mChoosedColor
        } else {
            imageView.setImageDrawable(this.unchoosedDrawables[position])
            textColor = this.mUnChoosedColor
        }
        textView.setTextColor(textColor.toColor)

        val textParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textParams.gravity = Gravity.CENTER_VERTICAL
        textParams.leftMargin = 3.dpInt
        textView.setLayoutParams(textParams)
        textView.setTextSize(13.0f)
        textView.setGravity(Gravity.CENTER_VERTICAL)
        textView.setText(hint)
        // The hint's id is the image's id offset by 1000
        textView.setId(position + 1000)
        // Hint taps also reach onClick, which subtracts the 1000 to recover the position.
        textView.setOnClickListener(this)
        layout.setLayoutParams(layoutParams)
        layout.addView(imageView)
        layout.addView(textView)
    }

    fun selectItemById(itemId: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("selectItemById", "(I)V", this, arrayOf<Any?>(itemId)) != null) {
            return
        }

        // Accepts either an image id (the position) or a hint id (position + 1000). An id with no
        // matching view passes null to onClick, which then matches neither branch and changes
        // nothing.
        this.onClick(this.findViewById<View>(itemId))
    }

    fun lockItem(index: Int, drawableRes: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("lockItem", "(II)V", this, arrayOf<Any?>(index, drawableRes)) != null) {
            return
        }

        val drawable: Drawable? = XGContextCompat.getDrawable(this.context, drawableRes)
        // The position is locked even when no view has that id yet, in which case the lock
        // drawable is not shown. Locking the chosen position does not unselect it, because clicks
        // on it return early as already chosen.
        this.lockedIds.add(index)
        val imageView: ImageView? = this.findViewById(index)
        imageView?.setImageDrawable(drawable)
    }

    fun addViewWithImg(colorUnchoosedRes: ArrayList<Int>, colorChoosedRes: ArrayList<Int>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("addViewWithImg", "(Ljava/util/ArrayList;Ljava/util/ArrayList;)V", this, arrayOf<Any?>(colorUnchoosedRes, colorChoosedRes)) != null) {
            return
        }

        // Mismatched list sizes make the call do nothing. Drawables are appended rather than
        // replaced, and ids restart at 0 on each call.
        if (colorChoosedRes.size == colorUnchoosedRes.size) {
            this.choosedIndex = 0
            val size: Int = colorUnchoosedRes.size

            for (i in 0 until size) {
                val unchoosed: Drawable? = XGContextCompat.getDrawable(this.context, colorUnchoosedRes[i])
                if (unchoosed != null) {
                    this.unchoosedDrawables.add(unchoosed)
                }

                val choosed: Drawable? = XGContextCompat.getDrawable(this.context, colorChoosedRes[i])
                if (choosed != null) {
                    this.choosedDrawables.add(choosed)
                }

                val imageView = ImageView(this.context)
                this.initImageView(imageView, i)
                this.addView(imageView)
            }
        }
    }

    fun addViewWithImgAndText(colorUnchoosedRes: ArrayList<Int>, colorChoosedRes: ArrayList<Int>, hints: ArrayList<String>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("addViewWithImgAndText", "(Ljava/util/ArrayList;Ljava/util/ArrayList;Ljava/util/ArrayList;)V", this, arrayOf<Any?>(colorUnchoosedRes, colorChoosedRes, hints)) != null) {
            return
        }

        // hints must hold at least as many entries as colorChoosedRes, or hints[i] throws.
        if (colorChoosedRes.size == colorUnchoosedRes.size) {
            this.choosedIndex = 0
            val size: Int = colorChoosedRes.size

            for (i in 0 until size) {
                val unchoosed: Drawable? = XGContextCompat.getDrawable(this.context, colorUnchoosedRes[i])
                if (unchoosed != null) {
                    this.unchoosedDrawables.add(unchoosed)
                }

                val choosed: Drawable? = XGContextCompat.getDrawable(this.context, colorChoosedRes[i])
                if (choosed != null) {
                    this.choosedDrawables.add(choosed)
                }

                val layout = LinearLayout(this.context)
                this.initLayoutImageViewWithHint(layout, i, hints[i])
                this.addView(layout)
            }
        }
    }

    fun lockItemWithText(index: Int, drawableRes: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("lockItemWithText", "(II)V", this, arrayOf<Any?>(index, drawableRes)) != null) {
            return
        }

        val drawable: Drawable? = XGContextCompat.getDrawable(this.context, drawableRes)
        this.lockedIds.add(index)
        val textId: Int = index + 1000
        // onClick's hint branch checks the recovered position, so the lock already takes effect
        // through index; the hint id is recorded as well.
        this.lockedIds.add(textId)
        val imageView: ImageView? = this.findViewById(index)
        imageView?.setImageDrawable(drawable)

        val textView: TextView? = this.findViewById(textId)
        if (textView != null) {
            val params = textView.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                // Widens the gap between the lock image and the hint from 3dp and paints the hint
                // in the unchosen color.
                params.leftMargin = 6.dpInt
            }
            textView.setTextColor(this.mUnChoosedColor.toColor)
        }
    }

    override fun onClick(view: View?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(view)) != null) {
            return
        }

        // ImageView and TextView are separate View subclasses, so at most one of the two branches
        // below runs for a given view.
        val imageView = view as? ImageView
        if (imageView != null) {
            val id: Int = imageView.id
            // Tapping the item that is already chosen neither repaints anything nor notifies the
            // listener.
            if (id == this.choosedIndex) {
                return
            }

            if (this.lockedIds.contains(id)) {
                this.lockedItemClickListener?.onLockedItemClick(imageView.id)
                return
            }

            // The previous choice is repainted before choosedIndex moves. In image-only layouts no
            // 1000-offset ids exist, so lastText is null and only the image changes.
            val lastImage: ImageView? = this.findViewById(this.choosedIndex)
            val lastText: TextView? = this.findViewById(this.choosedIndex + 1000)
            lastImage?.setImageDrawable(this.unchoosedDrawables[this.choosedIndex])
            lastText?.setTextColor(this.mUnChoosedColor.toColor)

            this.choosedIndex = imageView.id
            val newText: TextView? = this.findViewById(this.choosedIndex + 1000)
            newText?.setTextColor(this.mChoosedColor.toColor)

            // The chosen drawable is set only after choosedIndex is updated, since choosedIndex is
            // the index read here.
            imageView.setImageDrawable(this.choosedDrawables[this.choosedIndex])
            this.itemChooseListener?.onItemChoose(this.choosedIndex)
        }

        val textView = view as? TextView
        if (textView != null) {
            // E.g. with position 0 chosen, tapping hint id 1002 gives index 2: image 0 and hint
            // 1000 revert to unchosen, choosedIndex becomes 2, image 2 and hint 1002 turn chosen,
            // and onItemChoose(2) fires.
            val index: Int = textView.id - 1000
            if (index == this.choosedIndex) {
                return
            }

            if (this.lockedIds.contains(index)) {
                this.lockedItemClickListener?.onLockedItemClick(index)
                return
            }

            val lastImage: ImageView? = this.findViewById(this.choosedIndex)
            val lastText: TextView? = this.findViewById(this.choosedIndex + 1000)
            lastText?.setTextColor(this.mUnChoosedColor.toColor)
            lastImage?.setImageDrawable(this.unchoosedDrawables[this.choosedIndex])

            this.choosedIndex = index
            val newImage: ImageView? = this.findViewById(index)
            newImage?.setImageDrawable(this.choosedDrawables[index])

            textView.setTextColor(this.mChoosedColor.toColor)
            this.itemChooseListener?.onItemChoose(this.choosedIndex)
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setItemChangeListener(itemChooseListener: OnItemChooseListener) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setItemChangeListener", "(Lcom/alvabex/danmaku/input/N4OneChooserView\$OnItemChooseListener;)V", this, arrayOf<Any?>(itemChooseListener)) != null) {
            return
        }

        this.itemChooseListener = itemChooseListener
    }

    fun setLockedItemClickListener(lockedItemClickListener: OnLockedItemClickListener) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setLockedItemClickListener", "(Lcom/alvabex/danmaku/input/N4OneChooserView\$OnLockedItemClickListener;)V", this, arrayOf<Any?>(lockedItemClickListener)) != null) {
            return
        }

        this.lockedItemClickListener = lockedItemClickListener
    }

    /**
     * Receives the new position after a change; it is not called when the chosen item is tapped
     * again or when a locked item is tapped.
     */
    interface OnItemChooseListener {
        fun onItemChoose(index: Int)
    }

    /**
     * Receives the position of a tapped locked item, while the current selection stays unchanged.
     */
    interface OnLockedItemClickListener {
        fun onLockedItemClick(index: Int)
    }
}
