/*
 * Shows a settings tab whose content is a browser fragment for the given URL. The browser fragment
 * is obtained from the browser service when this fragment is constructed. Once the view exists,
 * the browser fragment receives a background color and this fragment's own arguments, then is
 * added as a child. Back handling comes from the browser fragment and the tab name from the
 * constructor.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvabex.base.extension.service
import com.alvabex.landscape.browser.protocol.IBrowserService
import com.alvabex.landscape.profile.specific.userhome.setting.BaseSettingFragment
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class WebTabFragment(private val title: String, url: String) : BaseSettingFragment() {

    /**
     * Never set to true here, so isNeedRecyclerView always reports false.
     */
    private var needRecyclerView = false
    private val browserService = service(IBrowserService::class.java)
    /**
     * Created once per instance during construction, before any view exists; addWebView and
     * canGoBack both use this same instance.
     */
    private val browserFragment = browserService.createBrowserFragment(url)

    private fun addWebView() {
        browserFragment.arguments?.putInt("browser_background", getBackGroundColor)
        browserFragment.arguments?.putString("user-agent", getAppTheme)
        // Copied after the two explicit keys, so a same-named key in this fragment's arguments
        // overrides them; if the browser fragment has no arguments Bundle, none of these writes
        // happen.
        arguments?.let {
            browserFragment.arguments?.putAll(it)
        }
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // that the transaction may not be restored.
        childFragmentManager.beginTransaction().add(R.id.akg, browserFragment as Fragment).show(browserFragment as Fragment)
            .commitAllowingStateLoss()
    }

    private val getBackGroundColor: Int
        get() = XGContextCompat.getColor(context, R.color.a4)
    private val getAppTheme: String
        get() = if (getBackGroundColor == XGContextCompat.getColor(context, R.color.a4)) {
            "AppTheme/dark"
        } else {
            "AppTheme/light"
        }

    override fun isNeedRecyclerView(): Boolean {
        return needRecyclerView
    }

    override fun canGoBack(): Boolean {
        return browserFragment.canGoBack()
    }

    override fun getLayoutId(): Int {
        return R.layout.m2
    }

    override fun getName(): String {
        return title
    }

    override fun showBackIcon(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container must already be in the inflated layout, so the child is added only after
        // the view is created.
        addWebView()
    }
}
