/*
 * Builds a screen that lists the third-party platforms the shared view model reports, one tappable
 * row per platform. onCreateView first gets the activity-scoped ChangeBindMobileViewModel.
 * initView then finds the row container and the title bar, and initThirdPartyItems inflates one
 * row per recognised platform through generateThirdView. Neither back taps nor row taps navigate
 * directly: a back tap sets the model's pop-stack value to true, and a row tap calls
 * doThirdAuthLogin with that row's platform key string.
 */
package com.alvabex.account.bind

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.protocol.PlatformItem
import com.alvabex.commonui.uikit.bar.XGTitleBar
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class AccountBindFragment : AbsFragment() {
    private var thirdPartyContainer: LinearLayout? = null
    private var titleBar: XGTitleBar? = null
    private var viewModel: ChangeBindMobileViewModel? = null

    /**
     * transit and nextAnim are ignored, so entering always uses one fixed animation resource and
     * leaving always uses the other, loaded with the fragment's current context.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var context: Context?
        var animRes: Int
        return if (enter) {
            context = getContext()
            animRes = R.anim.ar
            AnimationUtils.loadAnimation(context, animRes)
        } else {
            context = getContext()
            animRes = R.anim.`as`
            AnimationUtils.loadAnimation(context, animRes)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false because the framework attaches the
        // returned view as the fragment's root.
        val view = layoutInflater.inflate(R.layout.bg, viewGroup, false)
        // The model is scoped to the host activity, so it is shared with anything else in that
        // activity that asks for the same class. With no activity, viewModel stays null, no rows
        // are built and back taps do nothing.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(
                ChangeBindMobileViewModel::class.java
            )
        }
        // This must run before initThirdPartyItems, which reads the thirdPartyContainer set here.
        // Without it the container would be null and every row would be dropped.
        initView(view)
        initThirdPartyItems(layoutInflater, thirdPartyContainer)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView(view: View) {
        thirdPartyContainer = view.findViewById(R.id.adu)
        titleBar = view.findViewById(R.id.adv)
        val bar = titleBar
        if (bar != null) {
            // The back tap only sets the model's pop-stack value to true and leaves the actual pop
            // to whatever reacts to that value. Nothing happens if the model or the value holder
            // is null.
            bar.setBackClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    val model = viewModel
                    if (model != null) {
                        val popFragmentStack = model.getPopFragmentStack()
                        if (popFragmentStack != null) {
                            popFragmentStack.value = true
                        }
                    }
                }
            })
        }
    }

    /**
     * A null model or a null platform list leaves the container empty.
     */
    private fun initThirdPartyItems(layoutInflater: LayoutInflater, container: ViewGroup?) {
        var thirdBindPlatform: List<PlatformItem?>? = null
        val changeBindMobileViewModel: ChangeBindMobileViewModel? = viewModel
        if (changeBindMobileViewModel != null) {
            thirdBindPlatform = changeBindMobileViewModel.getThirdBindPlatform()
        }
        if (thirdBindPlatform != null) {
            // Rows follow list order, and duplicate entries give duplicate rows. A null item, or a
            // platform outside the four handled branches, leaves view null and is skipped.
            for (platformItem in thirdBindPlatform) {
                var view: View? = null
                val iconRes: Int
                var title: String?
                var platformName: String
                if (platformItem == PlatformItem.WEIBO) {
                    platformName = GlobalContext.getApplication().getString(R.string.h5)
                    iconRes = R.drawable.q6
                    // Every branch fills the same h0 format string with its own display name, so
                    // only the name, icon and platform key differ between rows.
                    title = GlobalContext.getApplication()
                        .getString(R.string.h0, *arrayOf<Any?>(platformName))
                    view = generateThirdView(layoutInflater, iconRes, title, "sina_weibo")
                } else if (platformItem == PlatformItem.WEIXIN) {
                    platformName = GlobalContext.getApplication().getString(R.string.h4)
                    iconRes = R.drawable.q5
                    title = GlobalContext.getApplication()
                        .getString(R.string.h0, *arrayOf<Any?>(platformName))
                    view = generateThirdView(layoutInflater, iconRes, title, "weixin")
                } else if (platformItem == PlatformItem.QZONE) {
                    platformName = GlobalContext.getApplication().getString(R.string.h2)
                    iconRes = R.drawable.q4
                    title = GlobalContext.getApplication()
                        .getString(R.string.h0, *arrayOf<Any?>(platformName))
                    view = generateThirdView(layoutInflater, iconRes, title, "qzone_sns")
                } else if (platformItem == PlatformItem.DOUYIN) {
                    platformName = GlobalContext.getApplication().getString(R.string.h1)
                    iconRes = R.drawable.q3
                    title = GlobalContext.getApplication()
                        .getString(R.string.h0, *arrayOf<Any?>(platformName))
                    view = generateThirdView(layoutInflater, iconRes, title, "aweme")
                }
                // A row is added only when both the row and the container exist.
                if (!(view == null || container == null)) {
                    container.addView(view)
                }
            }
        }
    }

    private fun generateThirdView(
        layoutInflater: LayoutInflater,
        iconRes: Int?,
        title: String?,
        platform: String
    ): View? {
        // The row is inflated against thirdPartyContainer only to get layout params and is not
        // attached here; the caller adds it.
        val view = layoutInflater.inflate(R.layout.bh, thirdPartyContainer, false)
        // The !! and the typed lookups throw if the row layout lacks any of these ids.
        val appCompatImageView =
            view.findViewById<AppCompatImageView>(R.id.ft)!!
        val textView: TextView = view.findViewById(R.id.fu)!!
        val linearLayout = view.findViewById<LinearLayout>(R.id.fs)!!
        if (iconRes != null) {
            appCompatImageView.setImageDrawable(
                XGContextCompat.getDrawable(
                    GlobalContext.getApplication(),
                    iconRes
                )
            )
        }
        // A null title shows as empty text.
        val text = title ?: ""
        textView.text = text
        // Starts the third-party auth for the clicked platform
        linearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                // A tap while the fragment is detached from its activity does nothing. The
                // platform key captured for this row is passed on unchanged.
                activity?.let { hostActivity ->
                    viewModel?.doThirdAuthLogin(hostActivity, platform)
                }
            }
        })
        return view
    }
}
