/*
 * Builds and shows a menu dialog anchored to the bottom of the screen. A Builder collects an
 * optional title, the menu options, listeners and display settings, and create() passes itself to
 * the private constructor, which copies those values into the dialog's fields. On onCreate the
 * dialog inflates its layout, wires the cancel button, inserts a title block when a title is set,
 * and binds the options to a recycler view through XGBottomMenuAdapter. Option taps go from the
 * adapter to the dialog, which skips disabled options, moves the selection, calls the item
 * listener, and dismisses unless that listener returns true. The dialog holds the builder's own
 * option list, so selection flags set on those options are visible through both.
 */
package com.alvabex.commonui.uikit.panel

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.common.utility.Logger
import com.alvabex.commonui.clickable.CommonClickableBackground
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

class XGBottomMenuDialog private constructor(private val builder: Builder) : SSDialog(builder.context, builder.theme) {

    /**
     * Each setter returns the same Builder, so calls can be chained and then finished with
     * create().
     */
    class Builder(val context: Context, internal val theme: Int = R.style.qp) {

        private var title: CharSequence? = null

        private val options = mutableListOf<MenuOption>()

        /**
         * Holds the option whose selected flag was set last. When a newly added option arrives
         * already selected, addItem clears the flag on the previous holder.
         */
        private var selectedOption: MenuOption? = null

        private var dismissListener: DialogInterface.OnDismissListener? = null
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private var keyListener: DialogInterface.OnKeyListener? = null
        private var cancelClickListener: View.OnClickListener? = null
        private var itemClickListener: BottomMenuItemClickListener? = null
        private var visibleFlag: Boolean = true
        private var dimAlpha = 0.54f
        private var scrollable: Boolean = false

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setTitle(titleRes: Int): Builder {
            return setTitle(context.getString(titleRes))
        }

        fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener): Builder {
            this.cancelListener = onCancelListener
            return this
        }

        /**
         * Two options count as duplicates when their ids match, whatever their text. A duplicate
         * is logged and dropped, even if it is marked selected. Example: adding A (selected) and
         * then B (selected) leaves A's flag false and selectedOption set to B.
         */
        fun addItem(option: MenuOption): Builder {
            if (!options.contains(option)) {
                this.options.add(option)
                if (option.getSelected()) {
                    selectedOption?.setSelected(false)
                    selectedOption = option
                }
            } else {
                Logger.alertErrorInfo("duplicated id of MenuOption")
            }
            return this
        }

        /**
         * Replaces the current list by running addItem on each entry. Duplicates inside the new
         * list are also dropped, and the first occurrence is kept.
         */
        fun setItems(options: List<MenuOption>): Builder {
            this.options.clear()
            options.forEach {
                this.addItem(it)
            }
            return this
        }

        /**
         * Once this is set, CancelClickListener calls the lambda instead of dismissing. The lambda
         * must therefore dismiss the dialog itself if that is wanted.
         */
        fun setBottomMenuCancelClickListener(listener: (View) -> Unit): Builder {
            this.cancelClickListener = BottomCancelClickListener(listener)
            return this
        }

        /**
         * The lambda's return value decides dismissal after a tap: true keeps the dialog open and
         * false dismisses it.
         */
        fun setBottomMenuItemClickListener(listener: (dialog: XGBottomMenuDialog, option: MenuOption, index: Int) -> Boolean): Builder {
            this.itemClickListener = BottomItemClickListener(listener)
            return this
        }

        internal fun getBottomMenuCancelClickListener(): View.OnClickListener? {
            return cancelClickListener
        }

        internal fun getBottomMenuItemClickListener(): BottomMenuItemClickListener? {
            return itemClickListener
        }

        internal fun getTitle(): CharSequence? {
            return title
        }

        internal fun getOptions(): List<MenuOption> {
            return options
        }

        internal fun getSelectedOption(): MenuOption? {
            return selectedOption
        }

        /**
         * The key, cancel and dismiss listeners are attached only after the dialog is constructed,
         * and only those that are non-null.
         */
        fun create(): XGBottomMenuDialog {
            val dialog = XGBottomMenuDialog(this)
            keyListener?.run { dialog.setOnKeyListener(this) }
            cancelListener?.run { dialog.setOnCancelListener(this) }
            dismissListener?.run { dialog.setOnDismissListener(this) }
            return dialog
        }

        internal fun getDimAlpha() = dimAlpha

        internal fun isScrollable(): Boolean {
            return scrollable
        }
    }

    /**
     * These values are read from the builder once, at construction. options is the builder's own
     * list object, not a new list.
     */
    private val itemClickListener: BottomMenuItemClickListener? = builder.getBottomMenuItemClickListener()
    private val cancelClickListener: View.OnClickListener? = builder.getBottomMenuCancelClickListener()
    private val options: List<MenuOption> = builder.getOptions()
    private var selectedOption: MenuOption? = builder.getSelectedOption()
    private val title = builder.getTitle()
    private val dimAlpha = builder.getDimAlpha()
    private var scrollable = builder.isScrollable()

    class MenuOption(val text: CharSequence, val id: String,
                     private var textColor: MenuOptionStyle = MenuOptionStyle.DEFAULT,
                     private var iconResources: Int = 0,
                     private var selected: Boolean = false) {
        fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        fun getTextColor() = textColor

        fun getIconResources() = iconResources

        fun getSelected() = this.selected

        // Equality depends on id alone, compared with TextUtils.equals. Builder.addItem's
        // duplicate check and the dialog's selectedOption != option test both rely on this.
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is MenuOption -> {
                    TextUtils.equals(other.id, this.id)
                }
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + textColor.hashCode()
            result = 31 * result + iconResources
            result = 31 * result + if (selected) 1 else 0
            return result
        }

        override fun toString(): String {
            return "MenuOption(text=$text, id=$id, textColor=$textColor, iconResources=$iconResources, selected=$selected)"
        }
    }


    class BottomItemClickListener(private val listener: (dialog: XGBottomMenuDialog, option: MenuOption, index: Int) -> Boolean) : BottomMenuItemClickListener {
        override fun onItemClick(dialog: XGBottomMenuDialog, option: MenuOption, position: Int) = listener(dialog, option, position)
    }

    class BottomCancelClickListener(private val listener: (cancel: View) -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) = listener(v!!)
    }

    /**
     * Handles taps on the cancel button. A listener set on the Builder replaces the default
     * dismiss; it does not run alongside it.
     */
    class CancelClickListener(private val cancelButton: XGTextView, private val dialog: XGBottomMenuDialog): View.OnClickListener {
        override fun onClick(v: View?) {
            if (dialog.cancelClickListener != null) {
                dialog.cancelClickListener?.onClick(v)
            } else {
                dialog.dismiss()
            }

        }
    }

    enum class MenuOptionStyle {
        DEFAULT, DISABLED, ALERT
    }

    interface BottomMenuItemClickListener {
        fun onItemClick(dialog: XGBottomMenuDialog, option: MenuOption, index: Int): Boolean
    }

    private var adapter: XGBottomMenuAdapter? = null

    /**
     * Runs from onCreate. setContentView must come first, because the cancel button, the title
     * container and the recycler view are all looked up in the inflated layout.
     */
    private fun initView() {
        val v = LayoutInflater.from(context).inflate(R.layout.l4, null)
        setContentView(v)
        setCancelClickListener()
        initTitle(v.findViewById<ViewGroup>(R.id.kf)!!)
        initRecyclerView()
    }

    // The selection only moves when some option is already selected.
    private fun selectOption(option: MenuOption): Boolean {
        return selectedOption?.run {
            this.setSelected(false)
            option.setSelected(true)
            selectedOption = option
            // Rebinding the whole list lets both the old and the new option redraw their selected
            // state.
            adapter?.notifyDataSetChanged()
            true
        } ?: false
    }

    private fun setCancelClickListener() {
        findViewById<XGTextView>(R.id.ke)?.run {
            this.setOnClickListener(CancelClickListener(this, this@XGBottomMenuDialog))
            CommonClickableBackground.setCommonClickableBackground(this, false)
        }
    }

    private fun initTitle(root: ViewGroup) {
        // A null or empty title adds nothing, and the layout stays as inflated.
        if (title.isNullOrEmpty()) {
            return
        }
        createTitleLayout().run {
            this.addView(createTitleText())
            this.addView(createTitleDivider())
            // Index 0 places the title and its divider above the existing children of root.
            root.addView(this, 0)
        }
    }

    private fun initRecyclerView() {
        // With no options and no title, no adapter is created, and the recycler view gets neither
        // an adapter nor a layout manager.
        if (this.options.isEmpty() && title.isNullOrEmpty()) {
            return
        }
        adapter = XGBottomMenuAdapter(options).apply {
            this.setItemClickListener(object : XGBottomMenuAdapter.BottomOptionClickListener {
                override fun onItemClick(option: MenuOption, position: Int) {
                    // Taps on DISABLED options are ignored: the selection does not change, no
                    // listener is called and the dialog stays open.
                    if (option.getTextColor() == MenuOptionStyle.DISABLED){
                        return
                    }
                    if (selectedOption != option) {
                        selectOption(option)
                    }
                    // When no item listener is set, the call yields null, and null != true, so the
                    // dialog dismisses in that case too. Only an explicit true keeps it open.
                    itemClickListener?.onItemClick(this@XGBottomMenuDialog, option, position).run {
                        if (this != true) {
                            dismiss()
                        }
                    }
                }
            })
        }
        findViewById<ExtendRecyclerView>(R.id.mf)?.run {
            if (this.visibility == View.VISIBLE) {
                this@XGBottomMenuDialog.findViewById<View>(R.id.rh)?.setVisibilityVisible()
            }
            this.setHasFixedSize(true)
            this.adapter = this@XGBottomMenuDialog.adapter
            val layoutManager = HeightLimitLinearLayoutManager(this@XGBottomMenuDialog.context)
            // Long scrollable lists get a capped height.
            if (scrollable && this.count >= 8) {
                // Example: with scrollable set and a count of 10, a 308 dp maximum height is
                // passed to the layout manager. With a count of 7, no cap is set.
                layoutManager.setMaxHeight(getDpInt(308))
            }
            this.layoutManager = layoutManager
        }
    }

    private fun createTitleLayout(): ViewGroup {
        return LinearLayout(context).apply {
            this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.orientation = LinearLayout.VERTICAL
        }
    }

    private fun createTitleText(): XGTextView {
        // The first dimension gives both the left and right margins, and the second gives both the
        // top and bottom margins.
        val paddingLeft = context.resources.getDimensionPixelSize(R.dimen.ix)
        val paddingTop = context.resources.getDimensionPixelSize(R.dimen.iw)
        return XGTextView(context).apply {
            this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setFontType(5)
                this.gravity = Gravity.CENTER_HORIZONTAL
                this.setMargins(paddingLeft, paddingTop, paddingLeft, paddingTop)
            }
            this.setFontType(5)
            this.text = title
            this.setTextColor(context.resources.getColor(R.color.c))
            this.gravity = Gravity.CENTER
            // A long title is cut to two lines and ends with an ellipsis.
            this.maxLines = 2
            this.ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun createTitleDivider(): View {
        return View(context).apply {
            // The divider is half a dp tall, converted to pixels by getDpInt.
            this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDpInt(0.5f))
            this.setBackgroundColor(context.resources.getColor(R.color.q))
        }
    }

    /**
     * This runs when initView's setContentView installs the layout. -1 and -2 are MATCH_PARENT
     * width and WRAP_CONTENT height, so the window spans the full width and sits at the bottom. It
     * is dimmed by dimAlpha, which is 0.54 by the Builder's default.
     */
    override fun onContentChanged() {
        window?.run {
            setLayout(-1, -2)
            setGravity(Gravity.BOTTOM)
            setDimAmount(dimAlpha)
        }
        super.onContentChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs before initView, so setContentView is called only after the dialog's
        // own creation steps have finished.
        super.onCreate(savedInstanceState)
        initView()
    }
}
