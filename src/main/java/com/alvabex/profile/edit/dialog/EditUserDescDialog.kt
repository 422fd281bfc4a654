/*
 * Shows a dialog for editing the user's profile description and hands the trimmed text to
 * ProfileEditViewModel for saving. createContentView binds the views, installs a TextWatcher that
 * keeps the character counter and confirm button in step with the text, adds a length filter, and
 * pre-fills the starting description. Tapping a recommended tag inserts its text at the cursor.
 * show() registers LiveData observers with the activity as owner and dismiss() removes them. A
 * successful update closes the dialog, the update status toggles the loading state, and audit data
 * can reveal a remaining-updates notice. createContentView must run before the methods that read
 * the lateinit views.
 */
package com.alvabex.profile.edit.dialog

import android.content.Context
import android.text.Editable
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
import androidx.lifecycle.Observer
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.utils.ToastUtils
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.view.FollowLayout
import com.alvabex.profile.edit.LengthLimitFilter
import com.alvabex.profile.edit.ProfileEditViewModel
import com.alvabex.profile.edit.UpdateResult
import com.ss.android.account.model.UserType
import com.ss.android.article.video.landscape.R

class EditUserDescDialog(
    private val activity: FragmentActivity,
    private val viewModel: ProfileEditViewModel?,
    private val initialDesc: String?
): ProfileEditBaseDialog(activity){

    /**
     * One limit drives the counter colour, the validity check and the input filter. For example,
     * 70 characters is still valid, but 71 is not.
     */
    private var maxLength = 70
    private lateinit var edtUserDesc: EditText
    private lateinit var textWatcher: TextWatcher
    private lateinit var tvInputCount: TextView
    private lateinit var recommendGroup: FollowLayout
    private lateinit var tvCountRemind: TextView

    private var tagMaxWidth: Int = 0
    /**
     * Built at construction time; each entry becomes one clickable tag.
     */
    private val recommendNames: ArrayList<String> = arrayListOf(
        mActivity.getString(R.string.db),
        mActivity.getString(R.string.dc),
        mActivity.getString(R.string.dd)
    )

    /**
     * The counter switches to R.color.h once the text reaches the limit. For example, 70 of 70
     * already uses the alert colour.
     */
    private fun updateInputNum(length: Int) {
        tvInputCount.setTextColor(
            ContextCompat.getColor(
                mActivity,
                if (length >= maxLength) R.color.h else R.color.l5
            )
        )
        tvInputCount.text = mActivity.getString(R.string.f8, length, maxLength)
    }

    private fun requestUpdateUserInfo(desc: String) {
        hideIme()
        viewModel?.modifyUserDesc(mActivity,desc)
    }

    /**
     * With insert true, text goes in at the cursor only when the cursor lies strictly inside the
     * text. A cursor at the end, an empty field, or a selectionStart of -1 all fall through to
     * append. Otherwise the whole text is replaced, and the cursor moves to its end, or to 0 for
     * null.
     */
    private fun updateUserDesc(desc: String?, insert: Boolean) {
        if (insert) {
            val selection = edtUserDesc.selectionStart
            val editable = edtUserDesc.editableText
            if (selection in 0 until editable.length) {
                editable.insert(selection, desc)
            } else {
                editable.append(desc)
            }
        } else {
            edtUserDesc.setText(desc)
            edtUserDesc.setSelection(desc?.length ?: 0)
        }
        updateConfirmBtnState()
    }

    /**
     * A null list leaves the group untouched. Clearing first keeps repeated calls from stacking
     * duplicate tags.
     */
    private fun addRecommendName(recommendNames: List<String>?) {
        recommendNames?.let {
            recommendGroup.removeAllViews()
            for (name in it) {
                val tag = generateTag(name)
                recommendGroup.addView(tag, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * maxWidth is 0 until the posted layout callback sets tagMaxWidth, which is why tags are only
     * built inside that callback. A click inserts the name followed by a full-width colon.
     */
    private fun generateTag(content: String): View {
        val tv = TextView(mActivity)
        tv.maxWidth = tagMaxWidth
        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        ViewCompat.setBackground(tv, ContextCompat.getDrawable(activity, R.drawable.pb))
        val vTB = UIUtils.dip2Px(activity, 6.5f).toInt()
        val hP = UIUtils.dip2Px(activity, 12.0f).toInt()
        tv.setPadding(hP, vTB, hP, vTB)
        tv.setTextColor(ContextCompat.getColor(activity, R.color.i1))
        tv.textSize = 13.0f
        tv.text = content
        tv.setOnClickListener { updateUserDesc(content+"：", true) }
        return tv
    }

    /**
     * Callers pass trimmed text, so whitespace-only input counts as empty and is rejected.
     */
    private fun isUserDescLengthValid(userDescription: String?): Boolean {
        return !userDescription.isNullOrEmpty() && userDescription.length <= maxLength
    }

    private fun updateConfirmBtnState() {
        val editable = edtUserDesc.text
        val userDesc = editable.toString().trim()
        // The text must be valid and also differ from the starting value. For example, with
        // initialDesc "abc", typing " abc " trims to "abc" and leaves the button disabled.
        val isSelected = isUserDescLengthValid(userDesc) && userDesc != this.initialDesc
        updateRightBtnEnableStatus(isSelected)
    }

    private fun showIme() {
        // Posting with a 200 ms delay defers the keyboard request until after the field has taken
        // focus in createContentView.
        edtUserDesc.postDelayed({
            val imm = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edtUserDesc, 1)
        }, 200)
    }

    private fun hideIme() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edtUserDesc.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        val view = inflater.inflate(R.layout.h_, container, false)
        edtUserDesc = view.findViewById(R.id.s_)
        tvInputCount = view.findViewById(R.id.ag0)
        recommendGroup = view.findViewById(R.id.v4)
        tvCountRemind = view.findViewById(R.id.afp)
        // Tags can only be sized once the content view has been laid out
        view.post(Runnable {
            tagMaxWidth = view.width
            addRecommendName(recommendNames)
        })
        // Tapping anywhere in the content outside the field dismisses the keyboard and drops
        // focus.
        view.setOnClickListener {
            hideIme()
            edtUserDesc.clearFocus()
        }
        // The counter starts at zero before any text is set.
        updateInputNum(0)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateInputNum(s.length)
            }

            override fun afterTextChanged(s: Editable) {
                updateConfirmBtnState()
            }
        }
        edtUserDesc.addTextChangedListener(textWatcher)
        edtUserDesc.requestFocus()
        // This assignment replaces any existing filters. It is installed before the pre-fill
        // below, so the pre-filled text also passes through LengthLimitFilter, whose callback
        // shows a toast.
        edtUserDesc.filters = arrayOf(LengthLimitFilter(
                initialDesc,
                maxLength,
                object : () -> Unit {
                    override fun invoke() {
                        ToastUtils.showToast(getActivity(), R.string.df)
                    }
                }
            )
        )
        showIme()
        viewModel?.apply {
            // Pre-fills the field when the description is not the default one, or when initialDesc
            // differs from the view model's userDescription(). The setText call fires the watcher,
            // which updates the counter.
            if (!isDefaultDesc() || initialDesc != userDescription()) {
                updateUserDesc(initialDesc, false)
            }
            // The notice appears only when the view model reports a non-null remaining count.
            getPgcDescLeftUpdateTimes()?.let { remindTimes ->
                tvCountRemind.visibility = View.VISIBLE
                tvCountRemind.text = activity.getString(R.string.fu, remindTimes)
            }
        }
        return view
    }

    override fun getTitle(): String {
        return mActivity.getString(2131230888)
    }

    override fun onRightBtnClick() {
        // Guarded because the button can be pressed before the content view exists.
        if (::edtUserDesc.isInitialized){
            requestUpdateUserInfo(edtUserDesc.text.toString().trim())
        }
    }

    override fun onBackBtnClick() {
        // An unbuilt view yields an empty string, which fails validation and falls through to the
        // default back handling.
        val userDesc = if (::edtUserDesc.isInitialized) edtUserDesc.text.toString().trim() else ""
        // Ask before leaving when a changed, valid description has not been saved
        if (this.isUserDescLengthValid(userDesc) && userDesc != this.initialDesc) {
            // One button leaves without saving through onBackPressed, and the other saves the
            // already-trimmed text.
            LandscapeDialog.Builder(mActivity)
                .setTitle(R.string.d2)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .addButton(3, mActivity.getString(R.string.d1)) { dialog, which ->
                    onBackPressed()
                }
                .addButton(2, mActivity.getString(R.string.d3)) { dialog, which ->
                    requestUpdateUserInfo(userDesc)
                }
                .create().show()
        } else {
            super.onBackBtnClick()
        }
    }

    fun getActivity(): FragmentActivity {
        return activity
    }

    override fun dismiss() {
        // The observers are registered with the activity as lifecycle owner, so removing them here
        // stops them from outliving the dialog.
        super.dismiss()
        viewModel?.apply {
            descUpdateResultObservable.removeObserver(updateResultObserver)
            descUpdateStatusObservable.removeObserver(enabledObserver)
            auditStatusObservable.removeObserver(auditInfoObserver)
        }
    }

    override fun show() {
        // Each show() registers all three observers, and dismiss() undoes this.
        super.show()
        viewModel?.apply {
            descUpdateResultObservable.observe(activity, updateResultObserver)
            descUpdateStatusObservable.observe(activity, enabledObserver)
            auditStatusObservable.observe(activity, auditInfoObserver)
        }
    }

    private val updateResultObserver = object : Observer<UpdateResult> {
        override fun onChanged(t: UpdateResult?) {
            // A null or failed result keeps the dialog open so the user can retry.
            if (t?.success == true) {
                onBackPressed()
            }
        }
    };

    private val enabledObserver = Observer<Boolean> {
        // Passes the status flag straight through to the base dialog's loading state.
        showLoading(it)
    }

    private val auditInfoObserver =
        Observer<ProfileEditViewModel.AuditStatus> { userAuditInfoWrapper ->
            if (userAuditInfoWrapper?.userType === UserType.PGC_USER) {
                viewModel?.getPgcDescLeftUpdateTimes()?.let {
                    val times = it.toInt()
                    tvCountRemind.visibility = View.VISIBLE
                    tvCountRemind.text = getActivity().getString(R.string.fu, times)
                }
            }
        }
}
