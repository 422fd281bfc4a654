/*
 * Builds a VIP user entity from a LvideoCommon.VipUser message. Text and colour fields are copied
 * only when non-empty, so a null or empty string in the message keeps the prior value instead of
 * blanking it. Identity, button type and the order-entry flag are always copied. Images become
 * ImageUrl objects and rights become a list of TextDiagramInfo, each only when present in the
 * message.
 */
package com.alvabex.longvideo.entity;

import android.text.TextUtils;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

@DBData
public class VipUser {

    private static volatile IFixer __fixer_ly06__;
    public String avatarUrl;
    public String title;
    public String subTitle;
    public String btnText;
    public String openUrl;
    public int vipIdentity;
    public String vipEnName;

    public String avatarBorderColor;
    public String titleColor;
    public String subTitleColor;
    public String btnTextColor;
    public String btnBgStartColor;
    public String btnBgEndColor;

    public int btnType;
    public String orderIcon;
    public String orderText;
    public String orderSchema;

    public boolean displayOrderEntry;

    public ImageUrl cellBgImage;
    public ImageUrl btnImage;
    public List<TextDiagramInfo> rights;

    public void parseFromPb(LvideoCommon.VipUser vipUser) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$VipUser;)V", this, new Object[]{vipUser}) != null) {
            return;
        }
        if (vipUser == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "". For example, an existing title "A" with
        // a message title "" stays "A", while a message title "B" sets it to "B".
        if (!TextUtils.isEmpty(vipUser.avatarUrl)) {
            avatarUrl = vipUser.avatarUrl;
        }
        if (!TextUtils.isEmpty(vipUser.title)) {
            title = vipUser.title;
        }
        if (!TextUtils.isEmpty(vipUser.subTitle)) {
            subTitle = vipUser.subTitle;
        }
        if (!TextUtils.isEmpty(vipUser.btnText)) {
            btnText = vipUser.btnText;
        }
        if (!TextUtils.isEmpty(vipUser.openUrl)) {
            openUrl = vipUser.openUrl;
        }
        // Copied even when zero, so an earlier identity is always overwritten.
        this.vipIdentity = vipUser.vipIdentity;
        if (!TextUtils.isEmpty(vipUser.vipEnName)) {
            vipEnName = vipUser.vipEnName;
        }
        if (!TextUtils.isEmpty(vipUser.avatarBorderColor)) {
            this.avatarBorderColor = vipUser.avatarBorderColor;
        }
        if (!TextUtils.isEmpty(vipUser.titleColor)) {
            this.titleColor = vipUser.titleColor;
        }
        if (!TextUtils.isEmpty(vipUser.subTitleColor)) {
            this.subTitleColor = vipUser.subTitleColor;
        }
        if (!TextUtils.isEmpty(vipUser.btnTextColor)) {
            this.btnTextColor = vipUser.btnTextColor;
        }
        if (!TextUtils.isEmpty(vipUser.btnBgStartColor)) {
            this.btnBgStartColor = vipUser.btnBgStartColor;
        }
        if (!TextUtils.isEmpty(vipUser.btnBgEndColor)) {
            this.btnBgEndColor = vipUser.btnBgEndColor;
        }
        if (!TextUtils.isEmpty(vipUser.orderIcon)) {
            this.orderIcon = vipUser.orderIcon;
        }
        if (!TextUtils.isEmpty(vipUser.orderText)) {
            this.orderText = vipUser.orderText;
        }
        if (!TextUtils.isEmpty(vipUser.orderSchema)) {
            this.orderSchema = vipUser.orderSchema;
        }
        // The order-entry flag and the button type are copied unconditionally, unlike the guarded
        // strings above.
        this.displayOrderEntry = vipUser.displayOrderEntry;
        this.btnType = vipUser.btnType;
        // Each image is replaced only when present in the message; an absent image keeps the old
        // ImageUrl.
        if (vipUser.btnImage != null) {
            this.btnImage = new ImageUrl();
            this.btnImage.parseFromPb(vipUser.btnImage);
        }
        if (vipUser.cellBgImage != null) {
            this.cellBgImage = new ImageUrl();
            this.cellBgImage.parseFromPb(vipUser.cellBgImage);
        }
        // Any non-null array replaces rights with a new list, so an empty array leaves an empty
        // list; a null array keeps the old list.
        if (vipUser.rights != null) {
            this.rights = new ArrayList<>();
            for (LvideoCommon.TextDiagram right : vipUser.rights) {
                TextDiagramInfo rightInfo = new TextDiagramInfo();
                rightInfo.parseFromPb(right);
                rights.add(rightInfo);
            }
        }
    }
}
