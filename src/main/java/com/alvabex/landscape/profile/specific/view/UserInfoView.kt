/*
 * A profile header view that inflates its layout and then shows a user's avatar, name, follower,
 * following and like counts, verification text and self description. bindPgcUser fills every
 * field, makes the two count views open RelationActivity on click unless anti-addiction mode is
 * on, and registers a one-shot pre-draw listener. That listener reads how many lines the
 * verification text took after layout and limits the self description to the rest of four lines.
 * showEmpty fills only the avatar and name and hides both descriptions.
 */
package com.alvabex.landscape.profile.specific.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import com.alvabex.base.extension.service
import com.alvabex.base.utils.kotlin.commmonfun.findView
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.framework.entity.user.EntryItem
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.profile.specific.relation.RelationActivity
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

class UserInfoView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    )

    // The layout is inflated before the view delegates below are created.
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.lr, this)
    }

    companion object

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so these lookups
     * come after the inflate call; the properties below read the views through these delegates.
     */
    private val userAvatarDelegate = findView<UserInfoView, XGAvatarView>(this, R.id.aht)
    private val userNameTextDelegate = findView<UserInfoView, TextView>(this, R.id.yq)
    private val userFollowerCountDelegate = findView<UserInfoView, TextView>(this, R.id.yo)
    private val userFollowedCountDelegate = findView<UserInfoView, TextView>(this, R.id.yn)
    private val userDiggCountDelegate = findView<UserInfoView, TextView>(this, R.id.ym)
    private val userDescDelegate = findView<UserInfoView, TextView>(this, R.id.yk)
    private val userSelfDescDelegate = findView<UserInfoView, TextView>(this, R.id.yr)

    private val userAvatar by userAvatarDelegate
    private val userNameTextView by userNameTextDelegate
    private val userFollowerCountView by userFollowerCountDelegate
    private val userFollowedCountView by userFollowedCountDelegate
    private val userDiggCountView by userDiggCountDelegate
    private val userDescView by userDescDelegate
    private val userSelfDescView by userSelfDescDelegate

    /**
     * One instance is shared across binds, so removeOnPreDrawListener in onPreDraw can find and
     * remove the same reference that bindPgcUser added.
     */
    private val preDrawListener = UserInfoPreDrawListener(this)


    /**
     * Both count views get the same kind of listener, and the clicked view picks the intent. The
     * followers view also sets fans_tab_first to true, and any other view returns without starting
     * anything.
     */
    private fun setUserViewOnClick(target: View, user: PgcUser?) {
        target.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This is checked on each click, not at bind time, so turning on anti-addiction
                // mode later still blocks navigation.
                if (addictionModeEnable) {
                    return
                }
                val intent: Intent?
                when (v) {
                    userFollowerCountView -> {
                        intent = Intent(target.context, RelationActivity::class.java).apply {
                            SafeIntentUtils.putExtra(this, "user_id", user?.userId)
                            SafeIntentUtils.putExtra(this, "fans_tab_first", true)
                        }
                    }
                    userFollowedCountView -> {
                        intent = Intent(target.context, RelationActivity::class.java).apply {
                            SafeIntentUtils.putExtra(this, "user_id", user?.userId)
                        }
                    }
                    else -> return
                }
                target.context.startActivity(intent)
            }
        })
    }

    // Joins at most the first three non-empty words of the verification text.
    private fun verifyBuilder(user: PgcUser): String {
        var i = 0
        val result = StringBuilder()
        val content = user.verifiedContent
        if (content != null) {
            // Splitting on single spaces gives empty pieces for repeated spaces, and those are
            // skipped without counting. For example, "A  B C D" yields "A B C"; D still increments
            // i to 3 but is not appended.
            for (item in content.split(' ').withIndex()) {
                val value = item.value
                if (!TextUtils.isEmpty(value)) {
                    if (i == 0) {
                        result.append(value)
                    } else if (i == 1 || i == 2) {
                        result.append(" $value")
                    }
                    i++
                }
            }
        }
        return result.toString()
    }

    /**
     * There is no cached value, so the service is asked again on every read.
     */
    private val addictionModeEnable: Boolean
        get() = service(ILandAntiAddictionService::class).isAntiAddictionEnable()

    fun showEmpty(userId: Long) {
        // If no entry is returned for the id, the view is left unchanged, including any earlier
        // bound content.
        val entry = EntryItem.optObtain(userId)
        entry?.let {
            userAvatar.setAvatarInfoAchieve(it.avatarInfo)
            userNameTextView.setText(it.mName)
            userDescView.setVisibilityGone()
            userSelfDescView.setVisibilityGone()
        }
    }

    fun bindPgcUser(userInfo: PgcUser) {
        val avatarInfo = userInfo.avatarInfo ?: AvatarInfo(userInfo.avatarUrl, "")
        userAvatar.setAvatarInfoAchieve(avatarInfo)
        userNameTextView.text = userInfo.name
        // For example, "1.2万" is shown as "1.2w".
        userFollowerCountView.text = userInfo.fansCountStr.replace("万", "w")
        setUserViewOnClick(userFollowerCountView, userInfo)
        XGUIUtils.expandViewTouchArea(userFollowerCountView, 30.dpInt, 30.dpInt)
        userFollowedCountView.text = userInfo.followCount.toString()
        setUserViewOnClick(userFollowedCountView, userInfo)
        XGUIUtils.expandViewTouchArea(userFollowedCountView, 30.dpInt, 30.dpInt)

        // A missing count info or a missing part counts as zero, so a user with no info shows the
        // display form of 0.
        userDiggCountView.text = XGUIUtils.getDisplayCount(
            (userInfo.userDiggCountInfo?.primaryCount ?: 0L) +
                (userInfo.userDiggCountInfo?.secondaryCount ?: 0L) +
                (userInfo.userDiggCountInfo?.tertiaryCount ?: 0L)
        )

        // TextUtils.isEmpty treats null and "" alike, so the row is hidden in both cases. When
        // shown, it is a resource prefix followed by at most three words.
        if (!TextUtils.isEmpty(userInfo.verifiedContent)) {
            userDescView.text = StringBuilder().also {
                it.append(XGContextCompat.getString(context, R.string.abq))
                it.append(verifyBuilder(userInfo))
            }
            userDescView.setVisibilityVisible()
        } else {
            userDescView.setVisibilityGone()
        }
        if (!TextUtils.isEmpty(userInfo.desc)) {
            userSelfDescView.text = StringBuilder().also {
                it.append(XGContextCompat.getString(context, R.string.abr))
                it.append(userInfo.desc)
            }
            userSelfDescView.setVisibilityVisible()
        } else {
            userSelfDescView.setVisibilityGone()
        }
        // The listener is added after both texts are set, so the line count it reads on the next
        // pre-draw reflects this bind's text.
        userDescView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    // Gives the self description the lines left over by the verification text.
    private class UserInfoPreDrawListener(private val userInfoView: UserInfoView) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val lineCount = userInfoView.userDescView.lineCount
            // For example, a verification text that wraps to two lines leaves the self description
            // two lines.
            userInfoView.userSelfDescView.maxLines = 4 - lineCount
            // Removing itself makes the adjustment run once per bind, not on every frame.
            userInfoView.userDescView.viewTreeObserver.removeOnPreDrawListener(this)
            // Returning false cancels this draw pass, so the frame is laid out again with the new
            // maxLines before anything is shown.
            return false
        }
    }
}
