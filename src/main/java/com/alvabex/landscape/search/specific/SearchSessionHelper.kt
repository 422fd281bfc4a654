/*
 * Implements the landscape search service. It builds the feed search bar and the result container
 * views, exposes AppLaunchState as the status manager, and starts LandSearchActivity. A companion
 * registry maps a Context to its SearchActivityHost so that other code holding that context can
 * find the host.
 */
package com.alvabex.landscape.search.specific

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.search.protocol.IFeedTabSearchView
import com.alvabex.landscape.search.protocol.ILandSearchService
import com.alvabex.landscape.search.protocol.SearchResultCardView
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape.search.protocol.SearchStatusManager
import com.alvabex.landscape.search.specific.utils.AppLaunchState
import com.alvabex.landscape.search.specific.view.SearchBarView

class SearchSessionHelper : ILandSearchService {

    companion object {
        // Search main contexts, keyed by the context they were registered for
        private val contexts = mutableMapOf<Context, SearchActivityHost>()

        /**
         * Registering the same Context again replaces the earlier host. Entries, and the Context
         * keys they hold, stay in the map until unregisterSearchMainContext removes them.
         */
        fun registerSearchMainContext(context: Context, searchContext: SearchActivityHost) {
            contexts[context] = searchContext
        }

        fun unregisterSearchMainContext(context: Context) {
            contexts.remove(context)
        }

        /**
         * Returns null when nothing is registered under an equal Context key, so an application
         * context will not find a host registered for an activity.
         */
        fun getSearchMainContext(context: Context) : SearchActivityHost? {
            return contexts[context]
        }
    }

    override fun generateFeedTabSearchView(context: Context, position: String): IFeedTabSearchView {
        return SearchBarView(context, position)
    }

    override fun generateSearchResultView(
        context: Context,
        action: SearchResultListCtx?
    ): SearchResultCardView {
        return SearchTabContainer(context, action)
    }

    override fun getSearchStatusManager(): SearchStatusManager {
        return AppLaunchState
    }

    override fun startSearchActivity(context: Context, data: Bundle?) {
        val intent = Intent(context, LandSearchActivity::class.java)
        // The bundle, which may be null, is stored under the key from
        // SearchConstants.getArgumentsKey().
        SafeIntentUtils.putBundleExtra(intent, SearchConstants.getArgumentsKey(), data)
        // Android rejects starting an activity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
