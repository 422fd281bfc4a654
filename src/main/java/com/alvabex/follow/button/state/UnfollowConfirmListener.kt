package com.alvabex.follow.button.state

import android.content.DialogInterface
import com.alvabex.base.log.AppLogCompat

/**
 * The confirm button of the unfollow dialog: logs the confirmation and sends the unfollow.
 */
internal class UnfollowConfirmListener(
    private val entryId: String,
    private val presenter: FollowButtonPresenter
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppLogCompat.onEventV3("story_unfollow_confirm", "to_user_id", entryId)
        presenter.subscribe()
        dialog?.dismiss()
    }
}
