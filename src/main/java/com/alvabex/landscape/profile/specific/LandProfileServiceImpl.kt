/*
 * Implements the profile service's two entry points: building the author playlist panel and
 * opening a user's home screen. Each method first passes its name, a signature string and its
 * arguments to iFixer when one is set, and a non-null result replaces the method's own work.
 * goUserHome puts the user id, a cache key for the full user object and the referrer track node on
 * an Intent for UserHomeActivity.
 */
package com.alvabex.landscape.profile.specific

import android.content.Context
import android.content.Intent
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.profile.protocol.ProfileFeedPresenter
import com.alvabex.landscape.profile.protocol.ProfileVideoController
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.landscape.profile.specific.interact.view.AuthorPlayListPanel
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity
import com.alvabex.landscape.profile.specific.userhome.videolist.TimedObjectCache
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.setReferrerTrackNode
import com.veldavia.builddependencies.fixer.IFixer

class LandProfileServiceImpl : ILandProfileService {
    companion object {
        /**
         * While this is null, the ?. calls yield null and every method runs its own body.
         */
        @Volatile
        private var iFixer: IFixer? = null
    }

    override fun generatePlayListView(
        context: Context,
        action: ProfileFeedPresenter?
    ): ProfileVideoController {
        val fix = iFixer?.fix(
            "generatePlayListView",
            "(Landroid/content/Context;Lcom/alvabex/landscape/profile/protocol/IAuthorPlayListAction;)Lcom/alvabex/landscape/profile/protocol/IAuthorPlayListView;",
            this,
            arrayOf(context, action)
        )
        // A fixer result's value replaces the new AuthorPlayListPanel, so it must be an
        // ProfileVideoController or this cast throws.
        return (if (fix != null) fix.value else AuthorPlayListPanel(context, action)) as ProfileVideoController
    }

    override fun goUserHome(
        context: Context,
        userId: Long?,
        pgcInfo: PgcUser?,
        referrerTrackNode: ITrackNode?
    ) {
        val fix = iFixer?.fix(
            "goUserHome",
            "(Landroid/content/Context;Ljava/lang/Long;Lcom/alvabex/framework/entity/user/PgcUser;Lcom/alvabex/lib/track/ITrackNode;)V",
            this,
            arrayOf(context, userId, pgcInfo, referrerTrackNode)
        )
        // For this void method, any non-null fixer result counts as handled, whatever its value,
        // and no screen is opened.
        if (fix != null) {
            return
        }
        val intent = Intent(context, UserHomeActivity::class.java)
        if (userId != null) {
            SafeIntentUtils.putStringExtra(intent, "uid", userId.toString())
        }
        // The PgcUser object itself is never put on the Intent; only the long key returned by
        // TimedObjectCache.put, called with 300L as its second argument, travels as pipe_id.
        if (pgcInfo != null) {
            //把user信息存入缓存，"pipe_id"为key存储信息的id
            SafeIntentUtils.putLongExtra(
                intent,
                "pipe_id",
                TimedObjectCache.put(pgcInfo, 300L)
            )
        }
        if (referrerTrackNode != null) {
            intent.setReferrerTrackNode(referrerTrackNode)
        }
        context.startActivity(intent)
    }
}
