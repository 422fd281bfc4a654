/*
 * Turns a CacheControl protobuf message into this entity, unless the static fixer hook takes the
 * call. Status, expiry and both toast messages are copied directly. Tip and tipUiConfig are
 * rebuilt as new TipInfo and TipUIConfig objects.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class CacheControl {

    private static volatile IFixer __fixer_ly06__;
    private int status;
    private long expirationTime;
    private TipInfo tip;
    private String errorToastMsg;
    private String successToastMsg;
    private TipUIConfig tipUiConfig;


    public final void parseFromPb(LvideoCommon.CacheControl cacheControl) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || (fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$CacheControl;)V", this, new Object[]{cacheControl})) == null) {
            if (cacheControl != null) {
                status = cacheControl.status;
                expirationTime = cacheControl.expirationTime;
                // A new TipInfo and a new TipUIConfig are created on every parse of a non-null
                // message, and each is handed whatever the message holds, null included.
                TipInfo tipInfo = new TipInfo();
                tipInfo.parse(cacheControl.tip);
                tip = tipInfo;
                errorToastMsg = cacheControl.errorToastMsg;
                successToastMsg = cacheControl.successToastMsg;
                TipUIConfig tipUIConfig = new TipUIConfig();
                tipUIConfig.parseFromPb(cacheControl.tipUiConfig);
                tipUiConfig = tipUIConfig;
            }
        }
    }
}
