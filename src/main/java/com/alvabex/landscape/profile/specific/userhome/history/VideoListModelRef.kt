/*
 * Acts as a mutable property reference bound to one HistoryViewModel, reading and writing its
 * videoListModel through the receiver cast, while name, owner and signature describe that property
 * to Kotlin reflection.
 */
package com.alvabex.landscape.profile.specific.userhome.history

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to HistoryViewModel.videoListModel
internal class VideoListModelRef(viewModel: HistoryViewModel) : MutablePropertyReference0(viewModel) {
    override val name: String
        get() = "videoListModel"

    override fun getOwner(): KDeclarationContainer {
        return HistoryViewModel::class
    }

    /**
     * The JVM getter name plus its descriptor, which gives HistoryFeedLoader as the return type.
     */
    override fun getSignature(): String {
        return "getVideoListModel()Lcom/alvabex/landscape/profile/specific/userhome/history/HistoryFeedLoader;"
    }

    override fun get(): Any? {
        return (receiver as HistoryViewModel).videoListModel
    }

    /**
     * The cast throws ClassCastException unless value is a HistoryFeedLoader.
     */
    override fun set(value: Any?) {
        (receiver as HistoryViewModel).videoListModel = value as HistoryFeedLoader
    }
}
