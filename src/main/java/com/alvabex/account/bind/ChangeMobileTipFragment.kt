/*
 * Shows a final tip screen that formats the new bound mobile number into a message and ends the
 * change-bind flow. Every way out of this page sets the shared view model's finish flag to true:
 * the back button, the confirm button and the destruction of the view. The view model comes from
 * the activity, so it is the same instance the earlier change-bind pages wrote the new number
 * into.
 */
package com.alvabex.account.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.commonView.AccountBigButton
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.utility.GlobalContext
import com.ss.android.article.video.landscape.R

class ChangeMobileTipFragment : AbsFragment() {
    private var backButton: ImageView? = null
    private var tipButton: TextView? = null
    private var confirmButton: AccountBigButton? = null
    private var viewModel: ChangeBindMobileViewModel? = null

    private fun initView(view: View) {
        backButton = view.findViewById(R.id.cr)
        tipButton = view.findViewById(R.id.d1)
        confirmButton = view.findViewById(R.id.cy)
        val newMobile = viewModel?.getNewBindMobile()
        // If the view model is null, newMobile is null and is still passed as the format argument.
        tipButton?.text =
            GlobalContext.getApplication().getString(R.string.vd, newMobile)
    }

    private fun initClick() {
        backButton?.setOnClickListener {
            // Back and confirm do the same thing: neither pops a page, and both end the whole
            // flow.
            viewModel?.isChangeBindMobileFinish()?.value = true
        }
        confirmButton?.setOnClickListener {
            viewModel?.isChangeBindMobileFinish()?.value = true
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(
                context, R.anim.ar
            )
        } else {
            AnimationUtils.loadAnimation(
                context, R.anim.`as`
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.a9, container, false)
        // Fetched before initView because initView reads the new number from it.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(ChangeBindMobileViewModel::class.java)
        }
        initView(view)
        initClick()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 页面销毁时也结束改绑流程
        viewModel?.isChangeBindMobileFinish()?.value = true
    }

}
