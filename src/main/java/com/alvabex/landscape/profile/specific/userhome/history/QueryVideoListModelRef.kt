package com.alvabex.landscape.profile.specific.userhome.history

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to HistoryViewModel.videoListModel
internal class QueryVideoListModelRef(viewModel: HistoryViewModel) : MutablePropertyReference0(viewModel) {
    override val name: String
        get() = "videoListModel"

    override fun getOwner(): KDeclarationContainer {
        return HistoryViewModel::class
    }

    override fun getSignature(): String {
        // Must stay the getter's JVM descriptor so this reference names the same property as
        // VideoListModelRef.
        return "getVideoListModel()Lcom/alvabex/landscape/profile/specific/userhome/history/HistoryFeedLoader;"
    }

    override fun get(): Any? {
        return (receiver as HistoryViewModel).videoListModel
    }

    /**
     * Writes straight through to the view model; any value other than a HistoryFeedLoader
     * fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as HistoryViewModel).videoListModel = value as HistoryFeedLoader
    }
}
