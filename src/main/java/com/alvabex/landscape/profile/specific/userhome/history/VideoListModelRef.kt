package com.alvabex.landscape.profile.specific.userhome.history

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to UserHomeHistoryViewModel.videoListModel
internal class VideoListModelRef(viewModel: UserHomeHistoryViewModel) : MutablePropertyReference0(viewModel) {
    override val name: String
        get() = "videoListModel"

    override fun getOwner(): KDeclarationContainer {
        return UserHomeHistoryViewModel::class
    }

    override fun getSignature(): String {
        // JVM descriptor of the property getter; reflection uses it to identify videoListModel.
        return "getVideoListModel()Lcom/alvabex/landscape/profile/specific/userhome/history/UserHomeHistoryListModel;"
    }

    override fun get(): Any? {
        return (receiver as UserHomeHistoryViewModel).videoListModel
    }

    /**
     * The cast throws ClassCastException unless value is a UserHomeHistoryListModel or null.
     */
    override fun set(value: Any?) {
        (receiver as UserHomeHistoryViewModel).videoListModel = value as UserHomeHistoryListModel?
    }
}
