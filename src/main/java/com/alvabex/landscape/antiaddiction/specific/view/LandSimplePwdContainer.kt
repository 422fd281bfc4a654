/*
 * A four-digit PIN field built on an EditText. The typed text is hidden: text size is 0 and there
 * is no cursor. onDraw paints four outlined boxes and a dot for each entered digit. A TextWatcher
 * maps the text length into digitStates and redraws. When the length reaches four, it passes the
 * MD5 hex of the digits to PwdSetListener and logs an event. Callers handle errors through reset,
 * startShakeHint and the try-count methods.
 */
package com.alvabex.landscape.antiaddiction.specific.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.bytedance.common.utility.DigestUtils
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.log.AppLogCompat
import com.ss.android.article.video.landscape.R

class LandSimplePwdContainer : AppCompatEditText {

    private var borderPaint : Paint? = null
    private var dotPaint : Paint? = null
    private var pwdSetListener : PwdSetListener? = null
    private var inputTryCount : Int = 0
    private var shakeAnimator: ObjectAnimator? = null
    private val boxRects : MutableList<RectF> = ArrayList()
    private val dotRects : MutableList<RectF> = ArrayList()
    /**
     * One slot per box: 1 means a digit is entered there and 0 means empty. The array size (4) is
     * also the PIN length checked in handleTextChanged.
     */
    private val digitStates = IntArray(4)


    private fun init(context: Context?) {
        initView(context)
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        inputType = InputType.TYPE_CLASS_NUMBER
        // A text size of 0 keeps the typed characters invisible, so only the drawn dots show
        // input.
        textSize = 0f
        isCursorVisible = false

        isFocusable = true
        isFocusableInTouchMode = true
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint!!.color = resources.getColor(R.color.fv)
        borderPaint!!.strokeWidth = UIUtils.dip2Px(context, 1f)
        borderPaint!!.style = Paint.Style.STROKE
        dotPaint!!.color = resources.getColor(R.color.fq)
        // 计算 digit box 的区域
        for (i in 0 until 4) {
            val boxRect = RectF()
            // Boxes are 56dp wide with a 20dp gap, so box i starts at i×76dp. For example, box 3
            // spans 228dp to 284dp, and the full row needs 284dp.
            boxRect.left = i * UIUtils.dip2Px(context, 56f + 20f)
            boxRect.bottom = UIUtils.dip2Px(context, 56f)
            boxRect.top = 0f
            boxRect.right = boxRect.left + UIUtils.dip2Px(context, 56f)
            boxRects.add(boxRect)
            val dotRect = RectF()
            // The 12dp dot sits 22dp inside its box on each side (22+12+22=56). Box 2's dot spans
            // 174dp to 186dp horizontally and 22dp to 34dp vertically.
            dotRect.left = i * UIUtils.dip2Px(context, 56f + 20f) + UIUtils.dip2Px(context, 22f)
            dotRect.top = UIUtils.dip2Px(context, 22f)
            dotRect.right = dotRect.left + UIUtils.dip2Px(context, 12f)
            dotRect.bottom = dotRect.top + UIUtils.dip2Px(context, 12f)
            dotRects.add(dotRect)
        }
    }

    private fun handleTextChanged(sequence: CharSequence?) {
        if (sequence == null) {
            return
        }
        val digitSequence = sequence
        val statesSize = digitStates.size
        for (i in 0 until statesSize) {
            // For the text "12", the states become 1,1,0,0.
            if (i < digitSequence.length) {
                digitStates[i] = 1
            } else {
                digitStates[i] = 0
            }
        }
        if (digitSequence.length < 4) {
            invalidate()
        }
        // Fires when the length equals four. The listener receives the MD5 hex digest, never the
        // raw digits.
        if (digitStates.size == digitSequence.length && pwdSetListener != null) {
            pwdSetListener!!.onPwdComplete(DigestUtils.md5Hex(digitSequence.toString()))
            antiAddictionInputPwdEvent()
        }
    }

    private fun antiAddictionInputPwdEvent() {
        AppLogCompat.onEventV3("anti_addiction_input_offset_code")
    }

    /**
     * 添加 [TextWatcher] 监听文本框输入
     */
    private fun initView(context: Context?) {
        context ?: return
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                handleTextChanged(s)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * The loop and invalidate clear the dots directly, besides the watcher reacting to the cleared
     * text.
     */
    fun reset(){
        text = null
        val statesSize = digitStates.size
        for (i in 0 until statesSize) {
            digitStates[i] = 0
        }
        invalidate()
    }

    /**
     * 抖动提示
     */
    fun startShakeHint() {
        if (shakeAnimator == null) {
            // Created once and reused. The keyframes rotate the view 0, -3, 0, 3 and 0 degrees.
            shakeAnimator = ObjectAnimator.ofFloat(this, "rotation",  0f, -3f, 0f, 3f, 0f)
        }
        // A running shake is cancelled and rewound to play time 0, so each hint starts from the
        // beginning.
        if (shakeAnimator!!.isRunning) {
            shakeAnimator!!.cancel()
        }
        shakeAnimator!!.currentPlayTime = 0
        // Two repeats of 80ms give three passes, about 240ms in total.
        shakeAnimator!!.repeatCount = 2
        shakeAnimator!!.duration = 80
        shakeAnimator!!.start()
    }

    /**
     * 增加密码框错误计数
     */
    fun increaseInputTryCount() {
        inputTryCount++
    }

    /**
     * 是否已用完输入次数
     */
    fun isUseUpTryCount() : Boolean {
        // Becomes true after two increaseInputTryCount calls and stays true until
        // clearInputTryCount resets the counter.
        return inputTryCount >= 2
    }

    /**
     * 清除密码框错误计数
     */
    fun clearInputTryCount() {
        inputTryCount = 0
    }

    override fun onDraw(canvas: Canvas) {
        //画边框
        if (borderPaint != null) {
            for (rect in boxRects) {
                canvas.drawRect(rect, borderPaint!!)
            }
        }

        if (dotPaint != null) {
            val statesSize = digitStates.size
            for (i in 0 until statesSize) {
                if (digitStates[i] > 0) {
                    // Guards the index so a states array longer than dotRects cannot throw.
                    val dotRect = if (i < dotRects.size) dotRects[i] else null
                    dotRect?.let {
                        canvas.drawOval(it, dotPaint!!)
                    }
                }
            }
        }
    }

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, including the
     * (context, attrs) form used when inflating from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    companion object

    /**
     * Called with the MD5 hex string of the four entered digits.
     */
    interface PwdSetListener {
        fun onPwdComplete(password :String)
    }

    fun setPwdSetListener(listener : PwdSetListener?) {
        this.pwdSetListener = listener
    }
}
