/*
 * Route handler that turns a share link into a relaunch of the app's launch activity. It reads the
 * item ids and showComments from the URL query and puts them, with the entry category, into the
 * intent extras. It then starts the launch activity on a cleared stack, finishes every open
 * activity that is not a StateQuery and reports the route as handled.
 */
package com.alvabex.landscape.main.specific

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bytedance.router.RouteResult
import com.bytedance.router.e.f
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.framework.ui.state.StateQuery
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

class ShareAction : f {
    companion object {
        @Volatile
        private var patchFixer: IFixer? = null
    }

    override fun open(context: Context, url: String, bundle: Bundle?): RouteResult {
        patchFixer?.let { fixer ->
            val patchResult: FixerResult? = fixer.fix("open", "(Landroid/content/Context;Ljava/lang/String;Landroid/os/Bundle;)Lcom/bytedance/router/RouteResult;", this, arrayOf(context, url, bundle))
            if (patchResult != null) {
                return patchResult.value as RouteResult
            }
        }

        val uri = Uri.parse(url)
        val gid = uri.getQueryParameter("gid")
        val eid = uri.getQueryParameter("eid")
        val hid = uri.getQueryParameter("highlight_id")
        val openComment = uri.getBooleanQueryParameter("showComments", false)
        val clazz = AbsApplication.getInst().launchClass
        val localIntent = Intent(context, clazz)
        val extras = Bundle()
        // gid wins over the others; without it, highlight_id wins over eid. Example:
        // ?eid=5&highlight_id=7 stores "7" as the long-video id, and with none of them the extras
        // carry no id.
        when {
            gid != null -> {
                extras.putString("feed_insert_mid_video_id", gid)
            }
            eid != null || hid != null -> {
                extras.putString("feed_insert_long_video_id", hid ?: eid)
            }
        }

        var category = FeedCategory.instance.getCategoryRecommend()
        // With no bundle, or a bundle without enter_category, the recommend category is used.
        bundle?.let {
            category = it.getString("enter_category", FeedCategory.instance.getCategoryRecommend())
        }
        extras.putString("enter_category", category)
        extras.putBoolean("force_refresh", true)
        extras.putBoolean("feed_show_comments", openComment)
        SafeIntentUtils.putExtrasFromBundle(localIntent, extras)
        // CLEAR_TOP together with SINGLE_TOP reuses a running launch activity and drops the
        // activities above it instead of creating a second instance.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(localIntent)
        val activityStack = ActivityStack.getActivityStack()
        // Runs after startActivity has been called and finishes each activity in the stack that is
        // not a StateQuery.
        activityStack.forEach {
            if (it !is StateQuery) {
                it.finish()
            }
        }
        return RouteResult(url, true)
    }
}
