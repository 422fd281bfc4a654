/*
 * Handles the end of a login started from the follow button. On success it resumes the follow
 * through the presenter's subscribe(), which toggles the entry's subscription. On failure it shows
 * a toast 200 ms later through a Handler bound to the calling thread's looper.
 */
package com.alvabex.follow.button.state

import android.content.Context
import android.os.Handler
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

internal class FollowLoginCallback(
    private val context: Context,
    private val presenter: FollowButtonPresenter,
    private val loginType: Int,
    private val params: LogParams
) : OnLoginFinishCallback {
    override fun onFinish(success: Boolean) {
        if (!success) {
            Handler().postDelayed({
                ToastUtils.showToast(
                    context,
                    XGContextCompat.getString(context, R.string.t4)
                )
            }, 200L)
        } else {
            presenter.subscribe()
        }
    }
}
