/*
 * Provides a singleton function that returns the baseResp of a SetDanmakuSettingsResponse,
 * matching the extractor shape execute takes.
 */
package com.alvabex.danmaku

import com.alvabex.danmaku.pb.BaseResponse
import com.alvabex.danmaku.pb.VideoDanmaku

private object SetDanmakuSettingsBaseResp : Function1<VideoDanmaku.SetDanmakuSettingsResponse, BaseResponse?> {
    override fun invoke(p1: VideoDanmaku.SetDanmakuSettingsResponse): BaseResponse? {
        return p1.baseResp
    }
}
