/*
 * Converts a UserCell protobuf message into a user info object, two lists and an optional VipUser.
 * The lists are built element by element from the message's vipInfo and userStatic arrays. Each
 * element gets its own VipInfo or UserStatic object, filled through that class's parseFromPb.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public class UserCell {

    private static volatile IFixer __fixer_ly06__;
    public UserInfo2 userInfo;
    public List<VipInfo> vipInfoList;
    public List<UserStatic> userStaticList;
    public VipUser vipUser;

    public void parseFromPb(LvideoCommon.UserCell userCell) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$UserCell;)V", this, new Object[]{userCell}) != null) {
            return;
        }
        if (userCell == null) {
            return;
        }

        // userInfo is replaced with a new UserInfo2 even when userCell.userInfo is null;
        // UserInfo2.parseFromPb then returns early and leaves defaults.
        UserInfo2 userInfo = new UserInfo2();
        userInfo.parseFromPb(userCell.userInfo);
        this.userInfo = userInfo;
        // Both lists are replaced on every parse and are never null afterwards; a null or empty
        // array yields an empty list. For example, three vipInfo entries give a three-element list
        // in the same order.
        List<VipInfo> vipInfoList = new ArrayList<VipInfo>();
        if (userCell.vipInfo != null && userCell.vipInfo.length > 0) {
            for (int i = 0, length = userCell.vipInfo.length; i < length; i++) {
                VipInfo vipInfo = new VipInfo();
                // A null array element still adds a VipInfo with default fields, because
                // VipInfo.parseFromPb returns early on null.
                vipInfo.parseFromPb(userCell.vipInfo[i]);
                vipInfoList.add(vipInfo);
            }
        }
        this.vipInfoList = vipInfoList;
        List<UserStatic> userStaticList = new ArrayList<UserStatic>();
        if (userCell.userStatic != null && userCell.userStatic.length > 0) {
            for (int i = 0, length = userCell.userStatic.length; i < length; i++) {
                UserStatic userStatic = new UserStatic();
                userStatic.parseFromPb(userCell.userStatic[i]);
                userStaticList.add(userStatic);
            }
        }
        this.userStaticList = userStaticList;

        // Unlike the lists, vipUser is replaced only when the message has one.
        if (userCell.vipUser != null) {
            VipUser vipUser = new VipUser();
            vipUser.parseFromPb(userCell.vipUser);
            this.vipUser = vipUser;
        }
    }
}
