/*
 * Shows a full-screen, two-tab screen holding a fans list and a following list for the user id
 * passed in the intent. onCreate inflates the layout, sizes the background and applies the
 * full-screen settings. It then calls bindView before initTab, because initTab uses the pager and
 * tab layout that bindView looks up. Both tab labels change depending on whether the intent's user
 * id matches the account service's user id. The screen opens on the following tab unless the
 * intent asks for fans first.
 */
package com.alvabex.landscape.profile.specific.relation

import com.alvabex.utility.XGUIUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.base.extension.service
import com.alvabex.base.utils.VUIUtils
import com.alvabex.commonui.uikit.bar.LandscapeTabLayout
import com.alvabex.commonui.view.SSViewPager
import com.alvabex.framework.ui.TextureViewSafeActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.profile.specific.relation.concern.FollowingListFragment
import com.alvabex.landscape.profile.specific.relation.fans.FansListFragment
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

class RelationActivity : TextureViewSafeActivity() {

    private lateinit var rootView : View
    private lateinit var tabLayout: LandscapeTabLayout
    private lateinit var viewPager: SSViewPager
    private lateinit var pagerAdapter: RelationPagerAdapter
    private lateinit var closeIcon: View
    private lateinit var backGround: View
    private lateinit var container: View
    /**
     * Resolved once when the activity is constructed; initTab reads its userId on each call.
     */
    private val spipeData: ISpipeData = service<IAccountService>().iSpipeData

    private fun bindView() {
        closeIcon = rootView.findViewById(R.id.a7a)
        closeIcon.setOnClickListener {
            finish()
        }
        viewPager = rootView.findViewById(R.id.a7f)
        tabLayout = rootView.findViewById(R.id.a7e)
        viewPager.setCanSlide(false)
        viewPager.setCanSideslip(false)
        // The pager only ever holds two pages, so a limit of 2 keeps both fragments alive when
        // switching tabs instead of recreating one.
        viewPager.offscreenPageLimit = 2
    }

    private fun initTab() {
        // A missing extra yields 0L, which is then passed unchanged to both list fragments.
        val userId = SafeIntentUtils.getLongExtra(intent, "user_id", 0L)
        val fansFirst = SafeIntentUtils.getBooleanExtra(intent, "fans_tab_first", false)
        // For example, if the intent's id equals the account id, the label comes from
        // R.string.acw, otherwise from R.string.acv; the fans label at the next line follows the
        // same rule.
        val concernText = XGContextCompat.getString(this, if (userId == spipeData.userId) R.string.acw else R.string.acv)
        val fansText = XGContextCompat.getString(this, if (userId == spipeData.userId) R.string.acu else R.string.act)
        // Index 0 is fans and index 1 is following; the titles below and the setCurrentItem(1)
        // call rely on this order.
        var fragments : MutableList<Fragment> = mutableListOf(
                FansListFragment(userId, fansText),
                FollowingListFragment(userId, concernText)
        )
        var tabTitles = mutableListOf(fansText, concernText)

        pagerAdapter = RelationPagerAdapter(supportFragmentManager, fragments, tabTitles)
        viewPager.adapter = pagerAdapter
        // Runs after the adapter is set, so the tab layout can take its tab titles from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        if (!fansFirst) {
            // Jumps straight to the following tab with no scroll animation; fansFirst defaults to
            // false, so this is the usual start page.
            viewPager.setCurrentItem(1, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = LayoutInflater.from(this).inflate(R.layout.lt, null, false).apply {
            setContentView(this)
            container = this.findViewById(R.id.a7b)
            backGround = this.findViewById(R.id.a7_)
            // Makes the background as tall as the screen's real width, and this is set before the
            // first layout pass.
            backGround.layoutParams.height = XGUIUtils.getScreenRealWidth(this@RelationActivity)
        }
        ImmersedStatusBarUtils.setFullScreenSafeZone(container, 8.dpInt)
        requestDisableOptimizeViewHierarchy()
        ImmersedStatusBarUtils.enterFullScreen(activity)
        ImmersedStatusBarUtils.enterFullScreenHideNavigation(activity)
        bindView()
        initTab()
    }
}
