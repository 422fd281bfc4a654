/*
 * Provides a dialog for editing the user name, built on ProfileEditBaseDialog. A TextWatcher caps
 * input at 20 characters and updates the counter. The confirm button is enabled only when the
 * trimmed text is 2 to 20 characters long and differs from originalName. show() attaches three
 * observers to the view model's observables, and dismiss() detaches them. Those observers write to
 * views that createContentView assigns, so the content view has to exist before any of them fire.
 * When the server reports that a name already exists, recommended names appear as tappable tags,
 * and they are cleared once the user edits the text away from the snapshot.
 */
package com.alvabex.profile.edit.dialog

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.utils.ToastUtils
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.view.FollowLayout
import com.alvabex.profile.edit.ProfileEditViewModel
import com.alvabex.profile.edit.UpdateResult
import com.ss.android.account.model.UserType
import com.ss.android.article.video.landscape.R

/**
 * originalName is the baseline that the trimmed input is compared with. When viewModel is null, no
 * request is sent and no observer is attached.
 */
class UserNameEditDialog(activity: FragmentActivity, internal val viewModel: ProfileEditViewModel?, private val originalName: String?) : ProfileEditBaseDialog(activity) {
    private lateinit var edtUsername: EditText
    private lateinit var tvInputCount: TextView
    private lateinit var btnClear: View
    internal lateinit var llRandomName: View
    private lateinit var recommendGroup: FollowLayout
    private lateinit var recommendArea: View
    private lateinit var tvCountRemind: TextView
    private var textWatcher: TextWatcher? = null
    private var recommendShown = false
    /**
     * This is the trimmed input at the moment recommendations were shown. afterTextChanged
     * compares later edits against it to decide when to hide the tags.
     */
    private var trimmedName: String? = null
    private val maxNameLength = 20
    /**
     * The value stays 0 until the post in createContentView runs after layout and stores the
     * content width.
     */
    private var maxTagWidth = 0
    /**
     * RandomNameClickListener sets this flag, and requestUpdateUserInfo forwards it to
     * modifyUsername.
     */
    internal var requestPending = false
    private val hostActivity: FragmentActivity

    /**
     * On success the dialog closes through onBackPressed. On a name-exists error it shows the
     * server's recommendations and drops focus from the field.
     */
    private val updateObserver = object : Observer<UpdateResult?> {
        override fun onChanged(result: UpdateResult?) {
            if (result?.success == true) {
                onBackPressed()
            } else if (result?.error?.nameExistsResult != null) {
                addRecommendName(result.error?.nameExistsResult?.recommendNameList)
                edtUsername.clearFocus()
            }
        }
    }

    private val statusObserver = object : Observer<Boolean?> {
        override fun onChanged(pending: Boolean?) {
            showLoading(pending!!)
        }
    }

    private val auditInfoObserver = object : Observer<ProfileEditViewModel.AuditStatus?> {
        override fun onChanged(info: ProfileEditViewModel.AuditStatus?) {
            // The reminder is shown only for PGC users. A null remaining count leaves it
            // untouched.
            if (info?.userType == UserType.PGC_USER) {
                viewModel?.getPgcNameLeftUpdateTimes()?.let {
                    tvCountRemind.visibility = View.VISIBLE
                    tvCountRemind.text = activity.getString(R.string.fv, it)
                }
            }
        }
    }

    private fun updateInputNum(count: Int) {
        // The counter changes color once it reaches the cap. For example, a count of 20 uses
        // R.color.h and a count of 19 uses R.color.l5.
        tvInputCount.setTextColor(ContextCompat.getColor(mActivity, if (count >= maxNameLength) R.color.h else R.color.l5))
        tvInputCount.text = mActivity.getString(R.string.f8, count, maxNameLength)
    }

    internal fun updateNameView(name: String?) {
        edtUsername.setText(name)
        val length = name?.length ?: 0
        // The cursor is clamped to the cap. For a 25-character name, setText first lets the
        // watcher cut the text to 20, and then the selection is set to 20.
        edtUsername.setSelection(if (length <= maxNameLength) length else maxNameLength)
        updateConfirmBtnState()
    }

    private fun addRecommendName(names: List<String?>?) {
        // The snapshot is taken even when names is null. In that case the existing tags and the
        // area's visibility stay as they were.
        val origin = edtUsername.text.toString()
        trimmedName = origin.trim()
        names?.let {
            recommendGroup.removeAllViews()
            for (name in it) {
                val tag = generateTag(name)
                recommendGroup.addView(tag, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            recommendShown = true
            recommendArea.visibility = View.VISIBLE
        }
    }

    private fun requestUpdateUserInfo(name: String) {
        hideIme()
        // The keyboard is hidden before the rename request is sent.
        viewModel?.modifyUsername(mActivity, name, requestPending)
    }

    private fun generateTag(name: String?): View {
        val tv = TextView(mActivity)
        // Each tag is limited to the dialog's content width, shown on one line and ellipsized at
        // the end.
        tv.maxWidth = maxTagWidth
        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        ViewCompat.setBackground(tv, ContextCompat.getDrawable(hostActivity, R.drawable.pb))
        // Vertical padding is 6.5dp and horizontal padding is 12dp, each converted to pixels.
        val vtop = UIUtils.dip2Px(hostActivity, 6.5f).toInt()
        val vhorizontal = UIUtils.dip2Px(hostActivity, 12f).toInt()
        tv.setPadding(vhorizontal, vtop, vhorizontal, vtop)
        tv.setTextColor(ContextCompat.getColor(hostActivity, R.color.i1))
        tv.textSize = 13f
        tv.setText(name)
        tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A tap copies the tag into the field. If that differs from the snapshot,
                // afterTextChanged then hides the recommendations.
                updateNameView(name)
            }
        })
        return tv
    }

    private fun isUserNameLengthValid(dealName: String?): Boolean {
        // Valid lengths are 2 to 20 inclusive. For example, "a" fails and "ab" passes.
        return dealName != null && dealName.isNotEmpty() && dealName.length >= 2 && dealName.length <= 20
    }

    private fun updateConfirmBtnState() {
        val textTrim = edtUsername.text.toString().trim()
        // With originalName "Tom", the input " Tom " trims to "Tom", so the button stays disabled.
        val shouldEnable = isUserNameLengthValid(textTrim) && textTrim != originalName
        updateRightBtnEnableStatus(shouldEnable)
    }

    private fun showIme() {
        // The request to show the keyboard runs 200 ms later on the edit text's message queue.
        edtUsername.postDelayed({
            val imm = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edtUsername, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    private fun hideIme() {
        val imm = hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edtUsername.windowToken, 0)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val contentView = inflater.inflate(R.layout.ha, container, false)
        edtUsername = contentView.findViewById(R.id.edt_user_name)
        tvInputCount = contentView.findViewById(R.id.tv_input_count)
        btnClear = contentView.findViewById(R.id.btn_clear)
        llRandomName = contentView.findViewById(R.id.ll_random_name)
        recommendGroup = contentView.findViewById(R.id.group_container)
        recommendArea = contentView.findViewById(R.id.fl_recommend_nickname_area)
        tvCountRemind = contentView.findViewById(R.id.tv_count_remind)
        // The post runs after the first layout pass, when the width is known.
        contentView.post(object : Runnable {
            override fun run() {
                maxTagWidth = contentView.width
            }
        })
        // Tapping the background hides the keyboard and moves focus to the random-name button.
        contentView.setOnClickListener({
            hideIme()
            edtUsername.clearFocus()
            llRandomName.requestFocus()
        })
        // Clearing the field runs the watcher, which resets the counter to 0 and disables confirm.
        btnClear.setOnClickListener({ edtUsername.setText("") })
        llRandomName.setOnClickListener(RandomNameClickListener(this))
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This reads the field's current text rather than the callback argument.
                val s = edtUsername.text
                val len = s.length
                // For example, a paste that leaves 23 characters with the cursor at 23 cuts the
                // text to 20, moves the cursor to 20, shows 20 on the counter and shows a toast.
                // The setText call re-enters this method with length 20, which takes the else
                // branch.
                if (len > maxNameLength) {
                    val selEndIndex = Selection.getSelectionEnd(s)
                    val text = s.toString()
                    //截取新字符串
                    val newStr = text.substring(0, maxNameLength)
                    edtUsername.setText(newStr)
                    val newEditable = edtUsername.text
                    //新字符串的长度
                    val newLen = newEditable.length
                    //旧光标位置超过字符串长度
                    val setEnd = if (selEndIndex > newLen) newEditable.length else selEndIndex
                    //新字符串的光标位置
                    Selection.setSelection(newEditable, setEnd)
                    updateInputNum(newLen)
                    //提示
                    ToastUtils.showToast(getActivity(), R.string.y_)
                } else {
                    updateInputNum(len)
                }
            }

            override fun afterTextChanged(s: Editable) {
                val origin = trimmedName
                // Edits that only add or remove surrounding whitespace keep the recommendations
                // visible.
                if (recommendShown && origin != null && origin != s.toString().trim()) {
                    recommendGroup.removeAllViews()
                    recommendArea.visibility = View.GONE
                    recommendShown = false
                    trimmedName = null
                }
                updateConfirmBtnState()
            }
        }
        edtUsername.addTextChangedListener(textWatcher)
        // Focus is requested here so the delayed showIme has a focused field to target.
        edtUsername.requestFocus()
        viewModel?.let {
            // The field is left empty only when the view model reports a default name and its user
            // name equals originalName.
            if (!it.isDefaultName() || it.getUserName() != originalName) {
                updateNameView(originalName)
            }
            //0时也展示
            it.getPgcNameLeftUpdateTimes()?.let { n ->
                tvCountRemind.visibility = View.VISIBLE
                tvCountRemind.text = hostActivity.getString(R.string.fv, n)
            }
        }
        showIme()

        return contentView
    }

    override fun getTitle(): String {
        return mActivity.getString(R.string.account_edit_name_title)
    }

    override fun onRightBtnClick() {
        // This guards against a click that arrives before createContentView has run.
        if (this::edtUsername.isInitialized) {
            requestUpdateUserInfo(edtUsername.text.toString().trim())
        }
    }

    override fun onBackBtnClick() {
        // If the view is not built yet, the empty string fails the length check, so the base back
        // handling runs.
        val origin = if (this::edtUsername.isInitialized) edtUsername.text.toString().trim() else ""
        if (isUserNameLengthValid(origin) && origin != originalName) {
            // A valid, changed name triggers a prompt. One button discards the change through
            // onBackPressed, and the other saves the trimmed text.
            LandscapeDialog.Builder(mActivity)
                .setTitle(R.string.d2)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .addButton(3, mActivity.getString(R.string.d1)) { _, _ ->
                    onBackPressed()
                }
                .addButton(2, mActivity.getString(R.string.d3)) { _, _ ->
                    requestUpdateUserInfo(origin)
                }
                .create().show()
        } else {
            super.onBackBtnClick()
        }
    }

    fun getActivity(): FragmentActivity {
        return hostActivity
    }

    /**
     * The observers are bound to the host activity's lifecycle, not to the dialog's, so they are
     * removed here when the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel?.run {
            nameUpdateResultObservable.removeObserver(updateObserver)
            nameUpdateStatusObservable.removeObserver(statusObserver)
            auditStatusObservable.removeObserver(auditInfoObserver)
        }
    }

    override fun show() {
        super.show()
        viewModel?.run {
            // FragmentActivity implements LifecycleOwner, so the cast succeeds.
            nameUpdateResultObservable.observe(hostActivity as LifecycleOwner, updateObserver)
            nameUpdateStatusObservable.observe(hostActivity as LifecycleOwner, statusObserver)
            auditStatusObservable.observe(hostActivity as LifecycleOwner, auditInfoObserver)
        }
    }

    init {
        // getActivity returns this value, and showIme and the back prompt's strings read the host
        // through it.
        hostActivity = activity
    }
}
