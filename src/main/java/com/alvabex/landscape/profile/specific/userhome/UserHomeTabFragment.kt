/*
 * Shows one titled tab, using either the base fragment's view or, when useCustomLayout is set, an
 * inflated layout with a centered empty-state view added to it. onCreateView must run before
 * onViewCreated so that rootView is already set when showNoDataView attaches to it. On each tap,
 * the empty-state button checks the network again before calling retryAction.
 */
package com.alvabex.landscape.profile.specific.userhome

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.common.utility.NetworkUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory
import com.ss.android.article.video.landscape.R

class UserHomeTabFragment(private val tabTitle: String, private val tabName: String, private val useCustomLayout: Boolean = false, private val retryAction: (() -> Unit)? = null) : BaseTrackFragment() {

    // Only set when the custom layout is inflated in onCreateView
    private var rootView: View? = null

    /**
     * Returns true only while the network is reported as available for the current context, in
     * place of the base class's fixed false.
     */
    override fun shouldLogin(): Boolean {
        return NetworkUtils.isNetworkAvailable(context)
    }

    override fun getTitle(): String {
        return tabTitle
    }

    override fun getName(): String {
        return tabName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (useCustomLayout) {
            showNoDataView()
        }
    }

    private fun showNoDataView() {
        val noDataView = NoDataView(context)
        // With no attached context these lookups yield null, so the button and text are built from
        // null strings.
        val retry = context?.resources?.getString(R.string.abt)
        val listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The network is checked at click time; if retryAction is null, a tap while
                // connected does nothing.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    retryAction?.invoke()
                } else {
                    ToastUtils.showToast(context, R.string.ac1)
                }
            }
        }
        val buttonOption = NoDataViewFactory.ButtonOption.build(NoDataViewFactory.ButtonBuilder(retry, listener, 1))
        val imgOption = NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_NETWORK_DARK, 0)
        val textOption = NoDataViewFactory.TextOption.build(context?.resources?.getString(R.string.ac3))
        val lpFrame = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lpFrame.gravity = Gravity.CENTER
        // Setup finishes before attaching; if rootView is null or not a ViewGroup, the safe cast
        // skips addView and nothing is shown.
        noDataView.initView(buttonOption, imgOption, textOption)

        ((rootView) as? ViewGroup)?.addView(noDataView, lpFrame)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (useCustomLayout) {
            // Inflated with attachToRoot false so the fragment framework attaches it; the
            // reference is kept for showNoDataView.
            rootView = inflater.inflate(R.layout.ln, container, false)
            rootView
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
