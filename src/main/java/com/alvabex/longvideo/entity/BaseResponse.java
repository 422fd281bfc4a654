package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.Common;

/**
 * Local model of Common.BaseResponse: the status of a long-video response (0 is success).
 */
public class BaseResponse {
    public int statusCode;
    public String statusMessage;

    public void parseFromPb(Common.BaseResponse baseResponse) {
        if (baseResponse == null) {
            return;
        }
        this.statusCode = baseResponse.statusCode;
        this.statusMessage = baseResponse.statusMessage;
    }
}
