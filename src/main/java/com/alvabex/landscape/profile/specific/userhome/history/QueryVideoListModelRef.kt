package com.alvabex.landscape.profile.specific.userhome.history

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to UserHomeHistoryViewModel.videoListModel
internal class QueryVideoListModelRef(viewModel: UserHomeHistoryViewModel) : MutablePropertyReference0(viewModel) {
    override val name: String
        get() = "videoListModel"

    override fun getOwner(): KDeclarationContainer {
        return UserHomeHistoryViewModel::class
    }

    override fun getSignature(): String {
        // Must stay the getter's JVM descriptor so this reference names the same property as
        // VideoListModelRef.
        return "getVideoListModel()Lcom/alvabex/landscape/profile/specific/userhome/history/UserHomeHistoryListModel;"
    }

    override fun get(): Any? {
        return (receiver as UserHomeHistoryViewModel).videoListModel
    }

    /**
     * Writes straight through to the view model; any value other than a UserHomeHistoryListModel
     * or null fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as UserHomeHistoryViewModel).videoListModel = value as UserHomeHistoryListModel?
    }
}
