/*
 * Collects seven items for the "landscape_gr_settings" group: a privacy-dialog click flag, a
 * minors-protection switch, a usage-duration limit, two links and two recommendation controls.
 * Unlike groups that register in field initializers, this one creates the items as plain fields
 * and registers them in the constructor, in an order different from declaration order. Getters
 * follow the shared fixer-first pattern, and disableRecommend combines two integer items into one
 * decision.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.StringItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * gr_settings 内，横版专属配置项
 */
@SuppressWarnings("all")
public final class LandscapeGrSettings extends ItemGroup {
    // 热修复补丁入口
    private static volatile IFixer __fixer_ly06__;

    /**
     * 新用户推荐页面隐私弹窗仅点击一次的标记
     */
    private final BooleanItem newUserPrivacyDialogClickKnown = new BooleanItem(
            "new_user_privacy_dialog_click_known", false, false, 5
    );

    /**
     * 未成年人保护开关
     */
    private final IntItem minorsProtectionSwitch =
            new IntItem("minors_protection_switch", 0, false, 113);

    /**
     * 限制使用时长，单位：ms
     */
    private final LongItem addictionUseTotalDurationLimit = new LongItem(
            "addiction_use_total_duration_limit", 40 * 60 * 1000L, true,
            113);
    /**
     * 个人信息清单H5连接；
     */
    private final StringItem personalInformationLink = new StringItem(
            "personal_information_link", "sslocal://webview?url=" +
            "https%3A%2F%2Fi.sdk.example%2Fucenter_web%2Fapp%2Fpersonal_information" +
            "&hide_bar=1&hide_back_button=1&hide_close_btn=1&disable_web_progressView=1",
            true, 129
    );

    /**
     * 举报信息清单H5连接；
     */
    private final StringItem reportInformationLink = new StringItem(
            "report_information_link", "https://h5.video.example/agreement/tort_checklist?isDark=1",
            true, 129
    );

    /**
     * 控制是否开启屏蔽推荐feed流功能，0：关闭，1：开启
     */
    private final IntItem appDisableRecommendFeatureEnable =
            (IntItem) new IntItem("app_disable_recommend_feature_enable", 1, true, 113).setValueSyncMode(1);
    /**
     * 控制是否抑制推荐feed流，0：不抑制，1：抑制
     */
    private final IntItem appDisableRecommend = new IntItem("app_disable_recommend", 0, false,
            113
    );

    public LandscapeGrSettings() {
        super("landscape_gr_settings");
        // Field initializers have already run when these calls execute, so each addSubItem
        // receives a constructed item rather than null.
        addSubItem(newUserPrivacyDialogClickKnown);
        addSubItem(minorsProtectionSwitch);
        // The duration limit defaults to 40 * 60 * 1000L = 2,400,000 ms, that is, 40 minutes. The
        // L suffix keeps the product in long arithmetic.
        addSubItem(addictionUseTotalDurationLimit);
        // This field holds whatever setValueSyncMode(1) returned, cast back to IntItem, and that
        // object is the one registered here.
        addSubItem(appDisableRecommendFeatureEnable);
        addSubItem(appDisableRecommend);
        addSubItem(personalInformationLink);
        addSubItem(reportInformationLink);
    }

    /**
     * Returns the item keyed "new_user_privacy_dialog_click_known", default false, or a non-null
     * fixer result, which must be a BooleanItem.
     */
    public BooleanItem getMNewUserPrivacyDialogClickKnown() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMNewUserPrivacyDialogClickKnown",
                    "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
            if (result != null) {
                return (BooleanItem) result.value;
            }
        }
        return newUserPrivacyDialogClickKnown;
    }

    /**
     * Returns the integer switch keyed "minors_protection_switch", default 0, unless the fixer
     * supplies a non-null result.
     */
    public IntItem getMMinorsProtectionSwitch() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMMinorsProtectionSwitch",
                    "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return minorsProtectionSwitch;
    }

    /**
     * Returns the item keyed "addiction_use_total_duration_limit", whose value is in milliseconds,
     * despite the different wording of the getter name.
     */
    public LongItem getMAddictionModeUseDurationLimit() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMAddictionModeUseDurationLimit",
                    "()Lcom/alvabex/storage/sp/item/LongItem;", this, new Object[0]);
            if (result != null) {
                return (LongItem) result.value;
            }
        }
        return addictionUseTotalDurationLimit;
    }

    /**
     * Returns the report link item. As in every getter here, a non-null fixer result replaces the
     * field entirely.
     */
    public StringItem getReportInformationLink() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getReportInformationLink",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        return reportInformationLink;
    }

    /**
     * Returns only the suppression item. The feature-enable item is consulted solely inside
     * disableRecommend, so reading this item alone ignores that switch.
     */
    public IntItem getDisableRecommendItem() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDisableRecommendItem",
                    "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return appDisableRecommend;
    }

    public boolean disableRecommend() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The fixer's value is cast to Boolean and unboxed, so a result carrying null or a
            // non-Boolean throws instead of falling back to the items.
            FixerResult result = fixer.fix("disableRecommend", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Both items must be positive. With the defaults (enable 1, suppress 0) the result is
        // false, and with both at 1 it is true. An enable value of 0 or below yields false
        // whatever the suppress value.
        if ((appDisableRecommendFeatureEnable.get()) > 0 && (appDisableRecommend.get()) > 0) {
            return true;
        }
        return false;
    }

}
