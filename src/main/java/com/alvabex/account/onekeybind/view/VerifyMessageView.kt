/*
 * Builds a row of one-digit numeric boxes for typing a verification code, with their count,
 * colour, text size, background and cursor drawable read from styled attributes when the view is
 * constructed. The view listens to every box it creates. Typing a digit runs nextFocus, which
 * moves focus to the first empty box or, once every box is filled, passes the joined digits to
 * onInputFinished. Delete, or a change to a box that already holds a digit, runs backFocus, which
 * clears the last filled box and focuses it. lastBackFocusTime is shared by these paths so that a
 * clear does not set off a second clear.
 */
package com.alvabex.account.onekeybind.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alvabex.base.utils.KeyboardUtils
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

class VerifyMessageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener,
    View.OnKeyListener {
    /**
     * Stays null when no Context is given, because the attribute array is then null; initView then
     * adds no boxes.
     */
    private var inputCount: Int? = 0
    private var textColor = 0
    private var textSize = 0f
    private var backgroundRes = 0
    private var cursorDrawableRes = 0
    /**
     * Time of the last backFocus that did work, used to drop repeat calls within 50 ms.
     */
    private var lastBackFocusTime: Long = 0
    var mOnFinishListener: OnChangeListener? = null

    private fun initEditText(et: EditText, index: Int) {
        val margin = 22f.dpInt
        val params = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        params.bottomMargin = 0
        params.leftMargin = if (index == 0) 0 else margin
        // The box is added only after this call, so childCount still equals index here. The gap
        // between boxes therefore comes from leftMargin.
        params.rightMargin = if (index == childCount) 0 else margin
        params.gravity = Gravity.CENTER
        et.layoutParams = params
        et.gravity = Gravity.CENTER
        // The id equals the box's position, for example 0 to 3 with the default count of 4.
        et.id = index
        et.maxEms = 1
        et.setTextColor(textColor)
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        et.setMaxLines(1)
        // Together with the number input type, this lets each box hold at most one digit.
        et.filters = arrayOf(InputFilter.LengthFilter(1))
        et.inputType = InputType.TYPE_CLASS_NUMBER
        et.isLongClickable = false
        et.setTextIsSelectable(false)
        et.setPadding(0, 0, 0, 0)
        et.setOnKeyListener(this)
        et.isCursorVisible = false
        et.setBackgroundResource(backgroundRes)
        et.setCustomSelectionActionModeCallback(EmptySelectionCallback())
        // Apply the configured cursor drawable through TextView's hidden field
        try {
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field[et] = cursorDrawableRes
        } catch (ignored: Exception) {
        }
        et.addTextChangedListener(this)
        et.onFocusChangeListener = this
        et.setOnKeyListener(this)
    }

    private fun initView() {
        // An unread attribute count leaves the row empty instead of failing.
        val count = inputCount ?: return
        for (i in 0 until count) {
            val editText = EditText(context)
            initEditText(editText, i)
            addView(editText)
            if (i == 0) {
                editText.isFocusable = true
                editText.isCursorVisible = true
            }
        }
    }

    private fun backFocus() {
        val time = System.currentTimeMillis()
        // Calling setText("") below on a box holding one digit fires beforeTextChanged with length
        // 1, which calls backFocus again. This time check makes that nested call return at once.
        if (time - lastBackFocusTime < 50) {
            return
        }
        lastBackFocusTime = time
        // Walks from the right so that the last filled box is the one cleared. The first box is
        // taken even when it is empty, so focus always lands somewhere.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child is EditText) {
                val view = child
                if (view.length() >= 1 || i == 0) {
                    view.setText("")
                    mOnFinishListener?.onInputCleared()
                    view.isCursorVisible = true
                    view.requestFocus()
                    KeyboardUtils.showKeyboard(context, view)
                    break
                } else {
                    view.isCursorVisible = false
                }
            }
        }
    }

    /**
     * With 4 boxes and "12" typed, the loop stops at the third box and focuses it. With "1234"
     * every box is filled, the loop finds no empty box, and "1234" is passed on below.
     */
    private fun nextFocus() {
        var hasEmptyEditText = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is EditText) {
                val view = child
                if (view.length() < 1) {
                    view.isCursorVisible = true
                    view.requestFocus()
                    KeyboardUtils.showKeyboard(context, view)
                    if (i < getChildCount()) {
                        if (mOnFinishListener != null) {
                            // This runs each time an empty box is found, including just after a
                            // digit is typed.
                            mOnFinishListener!!.onInputCleared()
                        }
                    }
                    hasEmptyEditText = true
                    break
                } else {
                    view.isCursorVisible = false
                }
            }
        }
        if (!hasEmptyEditText) {
            val last = getChildAt(childCount - 1)
            if (last is EditText) {
                if (last.text.isNotEmpty()) {
                    last.requestFocus()
                    if (mOnFinishListener != null) {
                        mOnFinishListener!!.onInputFinished(result)
                    }
                }
            }
        }
    }

    private val result: String
        get() {
            val stringBuilder = StringBuilder()
            // Joins the box texts in child order, so the code reads left to right.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is EditText) {
                    stringBuilder.append(child.text)
                }
            }
            return stringBuilder.toString()
        }

    /**
     * Runs when the row is clicked. It focuses the last filled box, or the first box, without
     * clearing anything.
     */
    fun backFindFocus() {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child is EditText) {
                val view = child
                if (view.length() >= 1 || i == 0) {
                    view.isCursorVisible = true
                    view.requestFocus()
                    KeyboardUtils.showKeyboard(context, view)
                    break
                }
            }
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
            backFocus()
        }
        // Returning false lets the EditText still handle the key itself.
        return false
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Any box that gains focus sends focus on to the first empty box, so boxes cannot be
            // filled out of order.
            nextFocus()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Clearing a box gives empty text, which is skipped here so that a delete does not bounce
        // focus forward.
        if (s == null || s.isNotEmpty()) {
            nextFocus()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (s != null && s.length == 1) {
            backFocus()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Opens the keyboard for the first empty box without moving focus; does nothing when all boxes
     * are filled.
     */
    fun getKeyboard() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is EditText) {
                val view = child
                if (view.length() < 1) {
                    KeyboardUtils.showKeyboard(context, view)
                    break
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).isEnabled = enabled
        }
    }

    interface OnChangeListener {
        fun onInputFinished(input: String)
        fun onInputCleared()
    }

    init {
        val ta =
            context?.obtainStyledAttributes(attrs, R.styleable.VerifyMessageView)
        // Index 2 is the box count, with 4 as the default. The other indices give the colour, a
        // size in pixels (default 24), the background and the cursor drawable.
        inputCount = ta?.getInteger(2, 4)
        textColor = ta?.getColor(
            3,
            resources.getColor(R.color.e)
        ) ?: textColor
        textSize = ta?.getDimensionPixelSize(4, 24)
            ?.toFloat() ?: textSize
        backgroundRes = ta?.getResourceId(
            0,
            R.drawable.vj
        ) ?: backgroundRes
        cursorDrawableRes =
            ta?.getResourceId(1, R.drawable.vi)
                ?: cursorDrawableRes
        ta?.recycle()
        setOnClickListener { backFindFocus() }
        // This runs after the attributes are read, because initEditText applies textColor,
        // textSize and the drawables to each new box.
        initView()
    }
}

/**
 * Keeps the copy / paste bar off the code boxes: the action mode is never started.
 */
private class EmptySelectionCallback : android.view.ActionMode.Callback {
    override fun onCreateActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = false

    override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = false

    override fun onActionItemClicked(mode: android.view.ActionMode?, item: android.view.MenuItem?): Boolean = false

    /**
     * There is nothing to release, since creation is refused above.
     */
    override fun onDestroyActionMode(mode: android.view.ActionMode?) {
    }
}
