/*
 * Shows a single web page in a full-screen WebBrowserFragment under a title bar, and hands every
 * intent extra to that fragment as its arguments. onCreate inflates the root view first, commits
 * the fragment into it, then sets the title from the "title" extra and pushes the content below
 * the status bar. Both of those later steps read mRootView, so they must stay after inflation.
 * Back presses from the title bar or the system first step back in the web history and only
 * otherwise leave the page.
 */
package com.alvabex.landscape.browser.specific

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.bytedance.android.standard.tools.ui.UIUtils
import com.alvabex.commonui.uikit.bar.IXGTitleBarClickListener
import com.alvabex.commonui.uikit.bar.XGTitleBar
import com.alvabex.framework.ui.TransAnimActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.browser.protocol.BrowserWebHost
import com.alvabex.utility.ImmersedStatusBarUtils
import com.ss.android.article.video.landscape.R

class BaseBrowserActivity: TransAnimActivity() {
    private var titleBar: XGTitleBar? = null
    private var mRootView: View? = null
    private var browserFragment: BrowserWebHost? = null

    init {
        setSlideable(false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        requestDisableOptimizeViewHierarchy()
        super.onCreate(savedInstanceState)
        mRootView = LayoutInflater.from(this).inflate(R.layout.cn, null, false)
        setContentView(mRootView)
        addFragment()
        if (Build.VERSION.SDK_INT >= 11) {
            window.setSoftInputMode(16)
        }

        updateTitleBar()
        updateTopMargin()
    }

    private fun addFragment() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = WebBrowserFragment()
        val bundle = Bundle()
        val intent = intent
        val extras = SafeIntentUtils.getExtrasSafe(intent)
        if (extras != null) {
            // Extras such as "url", "user-agent" and "browser_background" become the fragment's
            // arguments, which it reads in onViewCreated.
            bundle.putAll(extras)
        }
        fragment.arguments = bundle
        // replace clears any fragment already in the container, so the activity holds one browser
        // fragment.
        transaction.replace(R.id.a0i, fragment)
        browserFragment = fragment
        fragment.let{
            transaction.show(it)
        }
        // The commit is asynchronous, so the fragment's web view is still null right after
        // onCreate; the back handlers below tolerate that.
        transaction.commitAllowingStateLoss()
    }

    private fun updateTitleBar() {
        titleBar = mRootView?.findViewById(R.id.an6)
        titleBar?.setTitle(SafeIntentUtils.getStringExtraSafe(intent, "title"));
        titleBar?.setListener(object : IXGTitleBarClickListener {
            override fun onBackTextClick() {
                // Close the page only when the web view has no history left to go back to
                if (browserFragment?.onBackPressed() == false) {
                    finish()
                }
            }

            override fun onTextClick() {
            }

            override fun onRightTextClick() {

            }
        })
    }

    private fun updateTopMargin() {
        // Keep the content below the status bar when the layout is drawn fullscreen
        if (ImmersedStatusBarUtils.isLayoutFullscreen(this)) {
            val dimensionPixelSize: Int = UIUtils.getStatusBarHeight(this)
            UIUtils.updateLayoutMargin(mRootView, -3, dimensionPixelSize, -3, -3)
        }
    }

    /**
     * Before the fragment's view exists, or once no history is left, this falls through to the
     * default back behaviour.
     */
    override fun onBackPressed() {
        val webView = browserFragment?.getWebView()
        if (webView != null) {
            if (webView.canGoBack() == true) {
                webView.goBack()
            } else super.onBackPressed()
        } else super.onBackPressed()
    }
}
