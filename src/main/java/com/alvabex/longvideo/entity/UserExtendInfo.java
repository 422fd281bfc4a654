/*
 * Copies the share URL and cursor from a Common.UserExtendInfo message; a null message, or a hook
 * that handles the call, leaves both fields unchanged.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.Common;
import com.veldavia.builddependencies.fixer.IFixer;

public class UserExtendInfo {

    private static volatile IFixer __fixer_ly06__;
    public String shareUrl;
    public long cursor;


    public void parseFromPb(Common.UserExtendInfo extendInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/Common$UserExtendInfo;)V", this, new Object[]{extendInfo}) != null) {
            return;
        }
        if (extendInfo == null) {
            return;
        }
        this.shareUrl = extendInfo.shareUrl;
        this.cursor = extendInfo.cursor;
    }
}
