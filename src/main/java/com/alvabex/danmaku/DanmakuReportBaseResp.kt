/*
 * Provides a singleton function that returns the baseResp of a DanmakuReportResponse, the same
 * shape as execute's extractor lambdas.
 */
package com.alvabex.danmaku

import com.alvabex.danmaku.pb.BaseResponse
import com.alvabex.danmaku.pb.VideoDanmaku

private object DanmakuReportBaseResp  : Function1<VideoDanmaku.DanmakuReportResponse, BaseResponse?> {
    override fun invoke(p1: VideoDanmaku.DanmakuReportResponse): BaseResponse? {
        return p1.baseResp
    }

}
