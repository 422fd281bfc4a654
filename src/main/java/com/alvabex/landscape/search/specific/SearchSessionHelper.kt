package com.alvabex.landscape.search.specific

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.search.protocol.IFeedTabSearchView
import com.alvabex.landscape.search.protocol.ILandSearchService
import com.alvabex.landscape.search.specific.status.LandSearchStatusManager
import com.alvabex.landscape.search.specific.SearchBarView

class SearchSessionHelper : ILandSearchService {

    companion object {
        // Search main contexts, keyed by the context they were registered for
        private val contexts = mutableMapOf<Context, com.alvabex.landscape.search.specific.ISearchMainContext>()

        /**
         * Registering again for the same Context replaces its earlier search context; an entry
         * stays until unregisterSearchMainContext is called for that Context.
         */
        fun registerSearchMainContext(context: Context, searchContext: com.alvabex.landscape.search.specific.ISearchMainContext) {
            contexts[context] = searchContext
        }

        fun unregisterSearchMainContext(context: Context) {
            contexts.remove(context)
        }

        /**
         * Returns null when nothing is registered for this Context.
         */
        fun getSearchMainContext(context: Context) : com.alvabex.landscape.search.specific.ISearchMainContext? {
            return contexts[context]
        }
    }

    override fun generateFeedTabSearchView(context: Context, position: String): IFeedTabSearchView {
        return SearchBarView(context, position)
    }

    override fun generateSearchResultView(
        context: Context,
        action: com.alvabex.landscape.search.protocol.ISearchResultPanelAction?
    ): com.alvabex.landscape.search.protocol.ISearchResultView {
        return SearchTabContainer(context, action)
    }

    override fun getSearchStatusManager(): com.alvabex.landscape.search.protocol.ISearchStatusManager {
        // Returns the shared singleton object, not a new instance per call.
        return LandSearchStatusManager
    }

    override fun startSearchActivity(context: Context, data: Bundle?) {
        val intent = Intent(context, LandSearchActivity::class.java)
        // The activity's arguments travel under the key from SearchConstants.getArgumentsKey().
        SafeIntentUtils.putBundleExtra(intent, SearchConstants.getArgumentsKey(), data)
        // A non-Activity Context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
