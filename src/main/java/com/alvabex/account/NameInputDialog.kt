/*
 * A full-screen, transparent dialog for entering a name, created only through Builder, which
 * copies the old name, callback and length limits into the dialog before it is shown. onCreate
 * sets up the window and then calls initView, which wires the buttons, installs the input filters
 * and adds a text watcher that enables confirm only while the text is non-empty. Confirm passes
 * non-empty text to CallBack.onConfirm and then dismisses. The cancel and close buttons dismiss
 * and then call onCancel, while a back press or an outside touch reaches onCancel through the
 * cancel listener.
 */
package com.alvabex.account

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alvabex.base.utils.ByteLengthInputFilter
import com.alvabex.base.utils.NameInputFilter
import com.alvabex.base.utils.VUIUtils
import com.alvabex.commonui.view.dialog.SSDialog
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R

/**
 * 起名弹窗
 */
class NameInputDialog private constructor(context: Context) : SSDialog(context, R.style.o0) {

    /**
     * onConfirm always receives non-empty text, while onCancel receives whatever is in the field,
     * which may be empty.
     */
    interface CallBack {
        fun onConfirm(content: String?)
        fun onCancel(content: String?)
    }

    private var clearIcon: ImageView? = null
    private var cancelButton: View?  = null
    private var closeButton: ImageView? = null
    private var nameEditText: EditText? = null
    private var confirmButton: TextView? = null
    private var oldName: String? = ""
    /**
     * Holds the value from AccountUtils.getStrBytesLenGbk, and only whether it is above zero is
     * used.
     */
    private var currentLength : Int = 0
    private var callBack: CallBack? = null

    // 最大允许长度
    private var maxTextLength: Int = DEFAULT_MAX_TEXT_LENGTH
    private var minTextLength: Int = DEFAULT_MIN_TEXT_LENGTH
    companion object {
        const val DEFAULT_MIN_TEXT_LENGTH = 1
        const val DEFAULT_MAX_TEXT_LENGTH = 20
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b4)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Opens the soft keyboard together with the dialog, so typing can start at once.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            setBackgroundDrawableResource(R.color.l7) // 透明背景
            setDimAmount(0f) // 完全取消遮罩层
        }
        setCanceledOnTouchOutside(true)
        initView()
        // Runs when the dialog is cancelled, for example by back or an outside touch. The button
        // paths call dismiss, which does not fire this listener, so onCancel is reported once per
        // close.
        setOnCancelListener { callBack?.onCancel(nameEditText?.text?.toString()) }
    }

    private fun initView() {
        cancelButton = findViewById(R.id.sz)
        closeButton = findViewById(R.id.jy)
        nameEditText = findViewById(R.id.vr)
        VUIUtils.changeEditTextCursorDrawable(nameEditText, R.drawable.l4)
        clearIcon = findViewById(R.id.e)
        confirmButton = findViewById(R.id.a33)
        nameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                updateNum()
            }
        })
        // Caps input by GBK byte length at maxTextLength. This runs during onCreate, so the value
        // from build is already set by then.
        nameEditText?.filters = createInputFilters()

        // Dismisses first and then reports the current text. Both the cancel and close buttons
        // share this lambda.
        val cancel = {
            this@NameInputDialog.dismiss()
            callBack?.onCancel(nameEditText?.text?.toString())
        }
        cancelButton?.setOnClickListener {
            cancel.invoke()
        }
        closeButton?.setOnClickListener {
            cancel.invoke()
        }
        clearIcon?.setOnClickListener {
            nameEditText?.setText("")
        }
        confirmButton?.setOnClickListener {
            val name = nameEditText?.text?.toString()
            // Empty or null text leaves the dialog open without a callback.
            if (name.isNullOrEmpty()) {
                return@setOnClickListener
            }
            callBack?.onConfirm(name)
            dismiss()
        }
        // setText fires the watcher added above. The extra updateNum covers a null oldName, where
        // setEditContent does nothing: the text stays empty and confirm stays disabled.
        setEditContent(oldName)
        updateNum()
    }

    private fun setEditContent(name: String?) {
        if (name != null && nameEditText != null) {
            nameEditText?.setText(name)
            // Uses the field's length instead of name.length because the filters may shorten the
            // text on setText, and a longer index would be out of range.
            nameEditText?.setSelection(nameEditText?.text?.toString()?.length?:0)
        }
    }

    private fun updateNum() {
        nameEditText?.text?.apply {
            // 更新字数统计
            currentLength = AccountUtils.getStrBytesLenGbk(toString())
            // For example, "" gives 0, which disables confirm; any non-empty text enables it.
            confirmButton?.isEnabled = currentLength > 0
        }
    }


    private fun createInputFilters(): Array<InputFilter> {
        return arrayOf(
            ByteLengthInputFilter(maxTextLength, "gbk"),
            NameInputFilter()
        )
    }

    /**
     * Starts from the defaults of 20 and 1 and an empty old name. Lengths are passed through the
     * range-checked setters.
     */
    class Builder {
        private var maxTextLength: Int = DEFAULT_MAX_TEXT_LENGTH
        private var minTextLength: Int = DEFAULT_MIN_TEXT_LENGTH
        private var oldName: String? = ""
        private var callBack: CallBack? = null
        fun setCallBack(callBack: CallBack?): Builder {
            this.callBack = callBack
            return this
        }
        fun setOldName(name: String?): Builder {
            this.oldName = name
            return this
        }
        // 长度通过setter赋值，非法值时保留默认值
        fun build(context: Context): NameInputDialog {
            return NameInputDialog(context).apply {
                this.oldName = this@Builder.oldName
                this.callBack = this@Builder.callBack
                this.setMMaxTextLen(this@Builder.maxTextLength)
                this.setMMinTextLen(this@Builder.minTextLength)
            }
        }
    }

    /**
     * A negative value is ignored and the default of 1 is kept, while 0 is accepted.
     */
    private fun setMMinTextLen(minLen: Int) {
        if (minLen < 0) {
            return
        }
        this.minTextLength = minLen
    }

    /**
     * For example, -1 keeps the default of 20, while 0 is stored and passed to the byte-length
     * filter.
     */
    private fun setMMaxTextLen(maxLen: Int) {
        if (maxLen < 0) {
            return
        }
        this.maxTextLength = maxLen
    }
}
