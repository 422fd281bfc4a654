/*
 * Triggers prepare on the top activity and copies the cache hit size from a prepared entity to the
 * entity being played.
 */
package com.alvabex.landscape.video.specific.prepare

import android.text.TextUtils
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.feature.video.utils.PlayEntityParams
import com.alvabex.framework.ui.ActivityStack
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.utils.MainHandler

object VideoPrepareManager {

    /**
     * 发送prepare的信号
     */
    fun notifyTriggerPrepare() {
        val ft = LandscapeSettings.instance.videoPrepareSettings.prepareSwitch
        if (ft.enable()) {
            // Runs only when the prepare switch is on and the top activity exists and is not
            // finishing. The command is posted to MainHandler rather than run inline.
            val act = ActivityStack.getTopActivity()
            if (act != null && !act.isFinishing) {
                MainHandler.get().post(LayerCommandRunnable(act))
            }
        }
    }

    fun syncPreparedPlayEntityData(videoContext: VideoContext?, playEntity: PlayEntity?) {
        // Copies the hit cache size from the first prepared entity whose non-empty videoId equals
        // the played one. The return ends the scan. With a null argument or no match, nothing
        // changes.
        if (videoContext != null && playEntity != null) {
            // 只同步第一个videoId相同的预加载实体
            videoContext.preparePlayEntityList?.forEach { prepareEntity ->
                if (!TextUtils.isEmpty(prepareEntity.videoId)) {
                    if (prepareEntity.videoId == playEntity.videoId) {
                        PlayEntityParams.setHitCacheSize(playEntity, PlayEntityParams.getHitCacheSize(prepareEntity))
                        return
                    }
                }
            }
        }
    }
}
