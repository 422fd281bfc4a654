/*
 * Sets up DiggManager for long video data with its own DiggDataBinder and two long video
 * businesses.
 */
package com.alvabex.digg

import android.content.Context
import com.alvabex.digg.batch.data.LongVideoDiggData
import com.alvabex.digg.binding.DiggDataBinder
import com.alvabex.digg.business.longvideo.LongVideoDiggBusinessImpl
import com.alvabex.digg.business.longvideo.LongVideoDiggPresenter
import com.alvabex.digg.repository.LongVideoDiggRepository

class LongVideoDiggManager(private val context: Context) : DiggManager<LongVideoDiggData>(context, DiggDataBinder()) {
    init {
        // Registration order is the order in which the map notifies these businesses.
        registerDiggBusiness(LongVideoDiggBusinessImpl(context))
        registerDiggBusiness(LongVideoDiggPresenter(context,LongVideoDiggRepository()))
    }
}
