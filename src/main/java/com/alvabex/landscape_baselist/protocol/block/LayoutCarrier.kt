package com.alvabex.landscape_baselist.protocol.block

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel

/**
 * What a list page hands its blocks besides the FeedContext members: its root view, the services
 * of its blocks, its data and position, its lifecycle and arguments, and how it was refreshed.
 */
interface LayoutCarrier {
    fun getRootView(): ViewGroup

    fun <T : IBaseBlockService> getBlockService(blockServiceClass: Class<T>): T?

    fun getData(position: Int): BaseVideoModel?

    fun getData(): MutableList<BaseVideoModel>?

    fun replaceCurrentItem(data: IFeedData)

    fun getLifeCycleOwner(): LifecycleOwner

    fun getFragmentArguments(): Bundle?

    fun getRefreshMethod(): String?

    fun getCurrentPosition(): Int

    fun isPageVisible(): Boolean
}
