/*
 * Fills a container with tappable third-party login entries from a list of platform keys held in
 * an activity-scoped ThirdPartLoginViewModel. The constructor fills the icon, title and
 * description tables, subscribes the observer and asks the view model to load entries for the page
 * type. Each list is laid out on a later main-thread pass. Two or more keys become evenly spaced
 * items, one key becomes a single item with icon and title, and an empty list hides the container.
 * onDestroy drops the observer.
 */
package com.alvabex.login.third

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R

/**
 * Builds the platform entries into viewGroup from getThirdPartListData(). Item clicks report the
 * platform key to the callback from setItemCallback.
 */
class ThirdPartLoginView(
    private val activity: FragmentActivity,
    private val viewGroup: ViewGroup,
    @ThirdPartLoginViewModel.Companion.LoginPageType private val loginPageType: Int,
    @LoginDialogAnimStyle private val animStyle: Int
    ) {

    private val iconMap = HashMap<String, Int>()
    private val titleMap = HashMap<String, Int>()
    private val descriptionMap = HashMap<String, Int>()
    private var itemCallback: ((String) -> Unit)? = null

    private val observer: Observer<List<String>> = Observer { list ->
        // The layout is built in a later main-thread message, and viewGroup width and height are
        // read at that point. It is cleared there too, so lists that arrive before it runs (the
        // activity's last list, then this panel's) leave one strip, not one per list.
        viewGroup.post {
            viewGroup.removeAllViews()
            // Multi-entry strip: the row fills the container and each item after the first gets a
            // gap to its left, so n items have n-1 gaps.
            if (list.size > 1) {
                val linearLayout = LinearLayout(viewGroup.context)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
                viewGroup.addView(
                    linearLayout,
                    viewGroup.width,
                    viewGroup.height
                )
                // 按可用宽度均分间距，最大28dp
                var interval =
                    (viewGroup.width - list.size * getDpInt(40)) / (list.size - 1)
                // Example: a 400 px wide container with three items, if getDpInt(40) is 80 and
                // getDpInt(28) is 56, gives (400 - 240) / 2 = 80, which is cut to 56.
                if (interval > getDpInt(28)) {
                    interval = getDpInt(28)
                }
                list.forEachIndexed { index, platform ->
                    addChildView(linearLayout, platform, if (index > 0) interval else 0)
                }
            } else if (list.size == 1) {
                // A lone entry gets its own layout with a title set, instead of the item built by
                // addChildView.
                val linearLayout = LinearLayout(viewGroup.context)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
                viewGroup.addView(linearLayout, viewGroup.width, viewGroup.height)
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                val subView = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.hn, viewGroup, false
                )
                // The click reads itemCallback at tap time, so a callback set after the list
                // arrives still receives list[0].
                val listener = {
                    itemCallback?.invoke(list[0])
                }
                subView.setOnClickListener {
                    listener.invoke()
                }
                val iconView: ImageView = subView.findViewById(R.id.a70)!!
                val titleText: TextView = subView.findViewById(R.id.an5)!!
                // animStyle 3 selects a different text color, just as it selects a different
                // mobile icon and item layout elsewhere in this class.
                titleText.setTextColor(if(animStyle == 3) {
                    XGContextCompat.getColor(viewGroup.context, R.color.fq)
                } else {
                    XGContextCompat.getColor(viewGroup.context, R.color.e)
                })
                // A key missing from a table keeps whatever the inflated layout already shows.
                var iconRes = iconMap[list[0]]
                iconRes?.let {
                    iconView.setImageDrawable(XGContextCompat.getDrawable(viewGroup.context, it))
                }

                var titleRes = titleMap[list[0]]
                titleRes?.let {
                    titleText.text = XGContextCompat.getString(viewGroup.context, it)
                }


                // The iconRes variable is reused here to hold the description string id, which
                // becomes the item's accessibility label.
                iconRes = descriptionMap[list[0]]
                iconRes?.let {
                    subView.contentDescription = XGContextCompat.getString(viewGroup.context, it)
                }

                linearLayout.addView(subView, layoutParams)
            } else {
                // An empty list adds no row and hides the whole container.
                viewGroup.visibility = View.GONE
            }
        }
    }

    init {
        iconMap["weixin"] = R.drawable.bl
        iconMap["sina_weibo"] = R.drawable.bk
        iconMap["qzone_sns"] = R.drawable.bi
        iconMap["aweme"] = R.drawable.c6
        iconMap["mobile"] = if (animStyle == 3) R.drawable.bg else R.drawable.bh
        iconMap["qr_code"] = R.drawable.bj

        titleMap["weixin"] = R.string.gy
        titleMap["sina_weibo"] = R.string.gx
        titleMap["qzone_sns"] = R.string.gv
        titleMap["aweme"] = R.string.gn
        titleMap["mobile"] = R.string.gu
        titleMap["qr_code"] = R.string.gw

        descriptionMap["weixin"] = R.string.gt
        descriptionMap["sina_weibo"] = R.string.gs
        descriptionMap["qzone_sns"] = R.string.gq
        descriptionMap["aweme"] = R.string.go
        descriptionMap["mobile"] = R.string.gp
        descriptionMap["qr_code"] = R.string.gr

        // The view model is scoped to the activity, so every panel in that activity shares one
        // list LiveData.
        val viewModel = ViewModelProviders.of(activity).get(ThirdPartLoginViewModel::class.java)
        viewModel.getThirdPartListData().observe(activity, observer)
        // The request is made for this panel's page type. Its result reaches the observer through
        // the LiveData observed above.
        viewModel.requestThirdPartLoginInfo(activity, loginPageType)
    }

    private fun addChildView(linearLayout: LinearLayout, platform: String, left: Int) {
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // The item layout depends on animStyle. Unlike the single-entry case, no title is set
        // here.
        val subView =
            if (animStyle == 3) LayoutInflater.from(
                viewGroup.context
            ).inflate(
                R.layout.hm, viewGroup, false
            )
            else LayoutInflater.from(viewGroup.context).inflate(
                R.layout.bf, viewGroup, false)
        subView.setOnClickListener {
            itemCallback?.invoke(platform)
        }
        val iconView: ImageView = subView.findViewById(R.id.a70)!!
        var iconRes = iconMap[platform]
        iconRes?.let {
            iconView.setImageDrawable(XGContextCompat.getDrawable(viewGroup.context, it))
        }
        iconRes = descriptionMap[platform]
        iconRes?.let {
            subView.contentDescription = XGContextCompat.getString(viewGroup.context, it)
        }

        // The margin is zero for the first item and the computed interval for the rest.
        layoutParams.leftMargin = left
        linearLayout.addView(subView, layoutParams)
    }

    fun onDestroy() {
        // The observer is tied to the activity's lifecycle, not this panel's. Without this
        // removal, a discarded panel keeps rebuilding its container.
        ViewModelProviders.of(activity).get(ThirdPartLoginViewModel::class.java).getThirdPartListData().removeObserver(observer)
    }

    fun setItemCallback(callback: ((String) -> Unit)) {
        // Replaces any earlier callback; clicks read the field at tap time.
        itemCallback = callback
    }


}
