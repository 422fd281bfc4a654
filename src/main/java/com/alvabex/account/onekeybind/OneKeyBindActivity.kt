package com.alvabex.account.onekeybind

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.onekeybind.fragment.OneKeyBindFragment
import com.alvabex.account.onekeybind.fragment.OneKeyBindVerifyFragment
import com.alvabex.account.onekeybind.view.AuthCodeView
import com.alvabex.account.onekeybind.view.OneKeyBindMobileView
import com.alvabex.base.ui.SuperSlidingDrawer
import com.alvabex.framework.ui.TransAnimActivity
import com.ss.android.article.video.landscape.R

/**
 * The bind-mobile screen (started for result by AccountBindingDialogs): the carrier one-key bind
 * first, the number and SMS code ("normal bind") when the user picks it or the one-key bind can't
 * be used. A bound number ends it with result 101, leaving it with 102. It is a drawer that slides
 * up; closing the drawer finishes the screen.
 */
class OneKeyBindActivity : TransAnimActivity() {
    private lateinit var slidingDrawer: SuperSlidingDrawer
    private lateinit var titleText: TextView
    private lateinit var container: FrameLayout

    private val bindMobileViewModel by lazy { ViewModelProviders.of(this).get(BindMobileViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_one_key_bind)
        slidingDrawer = findViewById(R.id.rt)!!
        titleText = findViewById(R.id.amt)!!
        container = findViewById(R.id.login_bind_normal_container)!!
        findViewById<ImageView>(R.id.av)!!.setOnClickListener { slidingDrawer.animateClose() }
        slidingDrawer.setOnDrawerCloseListener { finish() }
        setResult(RESULT_CANCELED_BIND)
        if (savedInstanceState == null) {
            showFragment(OneKeyBindFragment().apply { arguments = intent.extras })
        }
        slidingDrawer.post { slidingDrawer.animateOpen() }
    }

    fun setTitleContent(title: String?) {
        titleText.text = title
    }

    /**
     * Switches to binding by number and SMS code, in the views the login dialog uses for it.
     */
    fun goNormalBindFragment() {
        jumpToNormalBind(intent.extras)
    }

    fun jumpToNormalBind(bundle: Bundle?) {
        supportFragmentManager.findFragmentById(R.id.o_)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        setTitleContent(getString(R.string.uj))
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(OneKeyBindMobileView(this))
        bindMobileViewModel.showInputAuthCodeView.observe(this, Observer { show ->
            if (show == true) {
                container.removeAllViews()
                container.addView(AuthCodeView(this))
            }
        })
        bindMobileViewModel.bindMobileSuccess.observe(this, Observer { bound ->
            if (bound == true) {
                setResult(RESULT_BOUND)
                slidingDrawer.animateClose()
            }
        })
    }

    /**
     * Shows the step where the SMS code sent to the number in bundle is entered.
     */
    fun goVerifyCodeInputFragment(bundle: Bundle?) {
        showFragment(OneKeyBindVerifyFragment().apply { arguments = bundle })
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    private fun showFragment(fragment: Fragment) {
        container.visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.o_, fragment).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        slidingDrawer.animateClose()
    }

    companion object {
        const val RESULT_BOUND = 101
        const val RESULT_CANCELED_BIND = 102
    }
}
