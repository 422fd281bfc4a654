/*
 * Handles a route by opening the terms page through the browser service with one entry. That entry
 * pairs a title from the string resource a3d with the terms URL read from the landscape settings.
 * The method then returns a RouteResult that carries the incoming url and is marked true.
 */
package com.alvabex.report.specific

import android.content.Context
import android.os.Bundle
import com.bytedance.router.RouteResult
import com.bytedance.router.e.f
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.landscape.browser.protocol.IBrowserService
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class ReportTermsAction : f {
    override fun open(context: Context, url: String, bundle: Bundle?): RouteResult {
        // A non-null fixer value is cast to RouteResult and returned in place of opening anything.
        val fixValue = __fixer_ly06__?.fix("open", "(Landroid/content/Context;Ljava/lang/String;Landroid/os/Bundle;)Lcom/bytedance/router/RouteResult;", this, arrayOf(context, url, bundle))?.value
        if (fixValue != null) {
            return fixValue as RouteResult
        }
        // The list holds a single title and URL pair.
        val fullTitleList = arrayListOf(
            Pair(XGContextCompat.getString(context, R.string.a3d), LandscapeSettings.instance.grSettings.termsUrl.get())
        )
        service(IBrowserService::class).startTermsActivity(
            context,
            fullTitleList,
            0
        )
        // Reached only if startTermsActivity returns normally; an exception from it propagates out
        // of open.
        return RouteResult(url, true)
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
