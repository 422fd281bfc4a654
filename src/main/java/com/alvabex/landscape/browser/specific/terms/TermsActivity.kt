/*
 * Shows web pages as tabs in a full-screen activity, one browser fragment per (title, url) pair.
 * onCreate sets the layout and full-screen mode, then calls bindView. bindView wires the pager,
 * adapter and tab bar, reads the url list and start index from the intent, and fills the view
 * model. loadFragment pushes the view model's fragments and titles into the adapter and tab bar. A
 * back press first steps back inside the current tab's web view before it leaves the activity.
 */
package com.alvabex.landscape.browser.specific.terms

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.alvabex.commonui.uikit.bar.LandscapeTabLayout2
import com.alvabex.framework.ui.TextureViewSafeActivity
import com.alvabex.intent.getIntExtraSafe
import com.alvabex.intent.getSerializableExtraSafe
import com.alvabex.landscape.browser.protocol.BrowserWebHost
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R
import java.util.LinkedList

class TermsActivity : TextureViewSafeActivity() {

    private lateinit var viewModel: TermsViewModel
    private lateinit var pagerAdapter: TermsPagerAdapter

    private lateinit var tabLayout: LandscapeTabLayout2
    private lateinit var viewPager: ViewPager2
    private lateinit var closeIcon: View
    private lateinit var container: View

    private fun bindView() {
        tabLayout = findView(R.id.user_home_tab_layout)
        viewPager = findView(R.id.user_home_viewpager)
        closeIcon = findView(R.id.user_home_close)
        container = findView(R.id.landscape_user_home_container)
        ImmersedStatusBarUtils.setFullScreenSafeZone(container, 8.dpInt)
        closeIcon.setOnClickListener {
            finish()
        }
        // Keeps up to three pages on each side alive, and turns off swiping so the page changes
        // only through setCurrentItem calls.
        viewPager.offscreenPageLimit = 3
        viewPager.isUserInputEnabled = false
        // The adapter starts empty, and loadFragment fills it once the view model has its tabs.
        pagerAdapter = TermsPagerAdapter(this, LinkedList())
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        viewModel = ViewModelProviders.of(this).get(TermsViewModel::class.java)
        // 没有传入 urlList 时使用默认的隐私政策页
        val urlList = intent?.getSerializableExtraSafe("urlList") as? List<Pair<String, String>> ?: getDefaultUrlList()
        // This must run before loadFragment, because both view model getters read this lateinit
        // field.
        viewModel.tabList = TermsViewModel.urlListToTabList(urlList)
        // The index defaults to the first tab when the intent or extra is absent, and passing
        // false below jumps there without a scroll animation.
        val openIndex = intent?.getIntExtraSafe("openIndex", 0) ?: 0
        loadFragment()
        viewPager.setCurrentItem(openIndex, false)
    }

    private fun loadFragment() {
        val fragmentList = viewModel.getTabList()
        val titleList = viewModel.getTabNameList()
        // Names and fragments come from the same tabList in the same order, so title i matches
        // page i.
        tabLayout.bindNames(titleList)
        pagerAdapter.replaceList(fragmentList)
        // replaceList only changes the backing list, so the adapter must be notified here before
        // the tab bar lays itself out again.
        pagerAdapter.notifyDataSetChanged()
        tabLayout.updateLayout()
    }

    private fun getDefaultUrlList(): List<Pair<String, String>> {
        return listOf("隐私政策" to "https://terms.example/user_agreement/")
    }

    override fun onBackPressed() {
        // The size check covers an empty tab list, and only a current tab that is a BrowserWebHost
        // can supply a web view to step back in.
        val webView = if (viewModel.getTabList().size > viewPager.currentItem) (viewModel.getTabList()[viewPager.currentItem] as? BrowserWebHost)?.getWebView() else null
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return
        }
        // When there is no web history left, normal back handling runs.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
        requestDisableOptimizeViewHierarchy()
        ImmersedStatusBarUtils.enterFullScreen(activity)
        ImmersedStatusBarUtils.enterFullScreenHideNavigation(activity)
        bindView()
    }

}
