/*
 * Sets up DiggManager for video data with its own DiggDataBinder and two presenters, and adds one
 * extra refusal to the super digg check.
 */
package com.alvabex.digg

import android.content.Context
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.digg.batch.VideoDiggData
import com.alvabex.digg.binding.DiggDataBinder
import com.alvabex.digg.business.video.VideoDiggPresenter
import com.alvabex.digg.business.video.VideoDiggPresenter2
import com.alvabex.digg.check.OnDiggCheckListener
import com.alvabex.digg.repository.VideoDiggRepository
import com.alvabex.framework.entity.feed.Article
import com.ss.android.article.video.landscape.R

class VideoDiggManager(private val context: Context) : DiggManager<VideoDiggData>(context, DiggDataBinder()){
    init {
        registerDiggBusiness(VideoDiggPresenter(context))
        registerDiggBusiness(VideoDiggPresenter2(context, VideoDiggRepository()))
    }

    override fun preSuperDiggCheck(listener: OnDiggCheckListener): Boolean {
        val result = super.preSuperDiggCheck(listener)
        return if (result) {
            // This is reached only when the base check passed, so businesses were already told the
            // super digg started. For an article matching Article.isFromAweme a toast is shown and
            // false is returned.
            if (Article.isFromAweme(getDiggData()?.article)) {
                ToastUtils.showToast(context, R.string.l_)
                false
            } else {
                result
            }
        } else {
            result
        }
    }
}
