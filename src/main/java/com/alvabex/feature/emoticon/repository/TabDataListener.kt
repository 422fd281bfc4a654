package com.alvabex.feature.emoticon.repository

import com.alvabex.feature.emoticon.model.EmoticonTabModel

/**
 * Hears the tab repository: the whole tab list once it is built, then the position of each tab
 * whose icon bitmap has arrived.
 */
interface TabDataListener {
    fun notifyNewTabModelList(tabList: List<EmoticonTabModel>)

    fun asyncCreateBitMap(tabCount: Int)
}
