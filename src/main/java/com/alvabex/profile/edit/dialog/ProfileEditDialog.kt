/*
 * A bottom dialog for changing the profile name, prefilled with the name and avatar from the view
 * model's synced source, plus the remaining name and avatar update counts. Submit sends the edited
 * text and the synced avatar URL to modifyProfileBySyncDouyin. show attaches two observers to the
 * activity's lifecycle and dismiss removes them. One observer mirrors the update status onto the
 * loading view; the other closes the dialog when a successful result arrives.
 */
package com.alvabex.profile.edit.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.dialog.BottomDialog
import com.alvabex.image.AsyncImageView
import com.alvabex.profile.edit.LengthLimitFilter
import com.alvabex.profile.edit.ProfileEditViewModel
import com.alvabex.profile.edit.UpdateResult
import com.ss.android.article.video.landscape.R

class ProfileEditDialog(context: FragmentActivity, private val viewModel: ProfileEditViewModel, private val isSelf: Boolean?) : BottomDialog(context) {
    private var closeArea: View? = null
    private var closeButton: ImageView? = null
    private var editText: EditText? = null
    private var submitButton: TextView? = null
    private var infoText: TextView? = null
    private var avatarView: AsyncImageView? = null
    private var loadingView: View? = null
    private val activity: FragmentActivity

    /**
     * Shared by the input filter and the cursor clamp in initData, so both use the same limit.
     */
    private val maxLength = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bb)
        setCanceledOnTouchOutside(true)
        initView()
        initData()
    }

    /**
     * 初始化视图内容
     */
    private fun initView() {
        closeArea = findViewById(R.id.sz)
        closeButton = findViewById(R.id.jy)
        editText = findViewById(R.id.vr)
        submitButton = findViewById(R.id.gd)
        infoText = findViewById(R.id.afp)
        avatarView = findViewById(R.id.a4x)
        loadingView = findViewById(R.id.aew)
        // The filter is given the limit and a callback that shows toast R.string.y_ on the host
        // activity.
        editText?.filters = arrayOf<InputFilter>(LengthLimitFilter("", maxLength) {
            ToastUtils.showToast(
                activity,
                R.string.y_
            )
        })
        closeArea?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        submitButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A true status blocks repeat submits while an update is in progress; null counts
                // as idle.
                val currentStatus = viewModel.nameUpdateStatusObservable.value == true
                if (currentStatus) {
                    return
                }
                var newName = editText?.text?.toString()
                // Null or empty input is normalised to an empty string and still submitted, not
                // rejected here.
                if (newName.isNullOrEmpty()) {
                    newName = ""
                }
                // isSelf is passed through unchanged, including null, together with a fixed false.
                viewModel.modifyProfileBySyncDouyin(activity, viewModel.getDouyinAvatarUrlBySync(), newName, isSelf, false)
            }
        })
    }

    /**
     * 显示/隐藏loading
     *
     * @param show show
     */
    private fun showLoading(show: Boolean) {
        if (loadingView != null) {
            loadingView!!.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        if (infoText != null) {
            // The format receives the name count first, then the avatar count.
            infoText!!.text = activity.getString(R.string.ft, viewModel.getPgcNameLeftUpdateTimes(), viewModel.getPgcAvatarLeftUpdateTimes())
        }
        if (avatarView != null) {
            avatarView!!.setUrl(viewModel.getDouyinAvatarUrlBySync())
        }
        if (editText != null) {
            // Clamped so the cursor never passes the filtered text; e.g. a 25-character name gives
            // len 25, cut to a selection at 20.
            var len = viewModel.getDouyinNameBySync()?.length ?: 0
            editText!!.setText(viewModel.getDouyinNameBySync())
            if (len > maxLength) {
                len = maxLength
            }
            editText!!.setSelection(len)
        }
    }

    override fun show() {
        super.show()
        // Observers are tied to the activity lifecycle, and dismiss removes them, so a dismissed
        // dialog no longer reacts.
        viewModel.nameUpdateResultObservable.observe(activity, resultObserver)
        viewModel.nameUpdateStatusObservable.observe(activity, loadingObserver)
    }

    override fun dismiss() {
        super.dismiss()
        viewModel.nameUpdateResultObservable.removeObserver(resultObserver)
        viewModel.nameUpdateStatusObservable.removeObserver(loadingObserver)
    }

    init {
        // Kept as a FragmentActivity because it serves as the LifecycleOwner in show and as the
        // context for toasts and strings.
        this.activity = context
    }

    /**
     * Only a non-null successful result closes the dialog; a failure leaves it open so the user
     * can retry.
     */
    private val resultObserver: Observer<UpdateResult?> = Observer { updateResult ->
        if (updateResult != null && updateResult.success) {
            dismiss()
        }
    }

    /**
     * Every status change toggles the loading view, so it stays visible for as long as the view
     * model reports true.
     */
    private val loadingObserver = Observer<Boolean> { aBoolean -> showLoading(aBoolean) }
}
