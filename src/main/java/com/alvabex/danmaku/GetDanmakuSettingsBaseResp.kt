/*
 * Provides a singleton function that returns the baseResp of a GetDanmakuSettingsResponse,
 * matching the extractor shape execute takes.
 */
package com.alvabex.danmaku

import com.alvabex.danmaku.pb.BaseResponse
import com.alvabex.danmaku.pb.VideoDanmaku

private object GetDanmakuSettingsBaseResp : Function1<VideoDanmaku.GetDanmakuSettingsResponse, BaseResponse?> {
    override fun invoke(p1: VideoDanmaku.GetDanmakuSettingsResponse): BaseResponse? {
        return p1.baseResp
    }
}
