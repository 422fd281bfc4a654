/*
 * Copies one VIP membership record from a LvideoCommon.VipInfo message: id, names, effective and
 * expiration times, and the auto-pay flag. The copy is skipped when the static fixer hook handles
 * it or the message is null. UserCell builds one of these for each entry of its vipInfo array.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public class VipInfo {

    private static volatile IFixer __fixer_ly06__;
    public long vipId;
    public long effectiveTime;
    public long expirationTime;
    public String vipName;
    public String vipEnName;
    public boolean autoPay;

    public void parseFromPb(LvideoCommon.VipInfo vipInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$VipInfo;)V", this, new Object[]{vipInfo}) != null) {
            return;
        }
        if (vipInfo == null) {
            return;
        }
        this.vipId = vipInfo.vipId;
        this.vipName = vipInfo.vipName;
        this.effectiveTime = vipInfo.effectiveTime;
        this.expirationTime = vipInfo.expirationTime;
        this.autoPay = vipInfo.autoPay;
        this.vipEnName = vipInfo.vipEnName;
    }
}
