/*
 * Hosts the steps of changing the bound mobile number as stacked fragments driven by a shared
 * ViewModel. Each page name the ViewModel publishes is mapped to a fragment pushed onto the back
 * stack under that name. Back presses go through the ViewModel's pop flag, whose observer unwinds
 * the stack and then either publishes the new top page or finishes the activity. A separate flag
 * finishes it directly.
 */
package com.alvabex.account.bind

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.framework.ui.AbsActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.utility.ImmersedStatusBarUtils
import com.ss.android.article.video.landscape.R

class ChangeBindMobileActivity : AbsActivity() {

    private val changeBindMobileViewModel by lazy {
        ViewModelProviders.of(this).get(ChangeBindMobileViewModel::class.java)
    }

    /**
     * Does not call super, so the back key only sets the pop flag and backStackObserver does the
     * popping.
     */
    override fun onBackPressed() {
        changeBindMobileViewModel.getPopFragmentStack().value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bp)
        ImmersedStatusBarUtils.setStatusBarTransparentAdjustTextColorWithDefaultBaseColor(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val owner: LifecycleOwner = this

        // The observer fields below are initialised during construction, so they are ready here.
        // All three are attached before trustDeviceVerify starts the flow.
        changeBindMobileViewModel.getShowChangeBindPages().observe(owner, pageObserver)
        changeBindMobileViewModel.getPopFragmentStack().observe(owner, backStackObserver)
        changeBindMobileViewModel.isChangeBindMobileFinish().observe(owner, finishObserver)
        changeBindMobileViewModel.setFromPage(SafeIntentUtils.getStringExtraSafe(intent, "from_page") ?: "")
        changeBindMobileViewModel.trustDeviceVerify()
    }

    private val pageObserver = object : Observer<String?> {
        override fun onChanged(pageName: String?) {
            if (pageName != null) {
                val fragment: Fragment = when (pageName) {
                    "new_mobile_page" -> {
                        BindMobileFragment()
                    }
                    "old_mobile_page" -> {
                        BindMobileFragment2()
                    }
                    "old_auth_page" -> {
                        BindAuthCodeFragment()
                    }
                    "new_auth_page" -> {
                        ChangeMobileCodeFragment()
                    }
                    "success_page" -> {
                        ChangeMobileTipFragment()
                    }
                    "bind_third_page" -> {
                        AccountBindFragment()
                    }
                    else -> {
                        // An unknown page name is ignored and leaves the stack unchanged.
                        return
                    }
                }

                replaceFragment(fragment, pageName)
            }
        }
    }

    private val finishObserver = object : Observer<Boolean> {
        override fun onChanged(isFinish: Boolean) {
            if (isFinish) finish()
        }
    }

    private val backStackObserver = object : Observer<Boolean> {
        override fun onChanged(isPopBackStack: Boolean) {
            if (isPopBackStack) {
                supportFragmentManager.popBackStackImmediate()

                // 栈顶为旧手机号验证页时一并弹出
                val stackCount = supportFragmentManager.backStackEntryCount
                // This is only checked while more than one entry remains, so an old_auth_page at
                // the bottom stays. With old_mobile_page, old_auth_page, new_mobile_page on the
                // stack, one back press leaves old_mobile_page on top.
                if (stackCount > 1) {
                    val entry = supportFragmentManager.getBackStackEntryAt(stackCount - 1)
                    if (entry.name == "old_auth_page") {
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish()
                } else {
                    // Publishes the top entry's name, which is the page name passed to
                    // replaceFragment.
                    changeBindMobileViewModel.getTopStackPage().value =
                            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
                }
            }
        }
    }

    private fun replaceFragment(fragment: Fragment, tag: String) {
        // Adds rather than replaces, so earlier pages stay in the container beneath the new one.
        supportFragmentManager.beginTransaction().add(R.id.ct, fragment)
                .addToBackStack(tag)
                .commit()
    }
}
