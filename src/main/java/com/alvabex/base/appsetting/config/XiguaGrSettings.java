/*
 * Gathers nine settings under the group key "xigua_gr_settings": two location items, five
 * clipboard-SDK items and two recommend-disable items. The clipboard items and
 * appDisableRecommendFeatureEnable are chained through setValueSyncMode(1) and cast back to their
 * own types. newUserAskLocation and appDisableRecommend pass false as the third constructor
 * argument, while the rest pass true. Two public getters expose the share and main clipboard
 * switches. Each first consults the static __fixer_ly06__ hook and otherwise returns its field.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class XiguaGrSettings extends ItemGroup {
    /**
     * The two location items share one flags value, the five clipboard items share a second, and
     * the two recommend items a third.
     */
    private final BooleanItem newUserAskLocation = new BooleanItem("new_user_ask_location", false, false, 0b00101011);
    private final IntItem streamWithLocationArgs = new IntItem("stream_with_location_args", 0, true, 0b00101011);

    /**
     * The strategy defaults to the string "cacheStrategy", while the authority config after it has
     * its own default.
     */
    @SettingsDesc("剪贴板SDK的策略，默认使用缓存策略")
    @SettingsScope(business = "基础能力", modules = "剪贴板")
    private final StringItem clipboardSdkStrategy =
            (StringItem) new StringItem("clipboard_sdk_strategy", "cacheStrategy", true, 0b01100001)
                    .setValueSyncMode(1);

    @SettingsDesc("剪贴板SDK的配置，默认为空，表示允许所有接入的业务使用")
    @SettingsScope(business = "基础能力", modules = "剪贴板")
    private final StringItem clipboardSdkAuthorityConfig =
            (StringItem) new StringItem("clipboard_sdk_authority_config", "", true, 0b01100001)
                    .setValueSyncMode(1);

    @SettingsDesc("分享SDK是否开启使用剪贴板SDK")
    @SettingsScope(business = "基础能力", modules = "剪贴板")
    private final IntItem ugShareUseClipboardSdk =
            (IntItem) new IntItem("ug_share_use_clipboard_sdk", 0, true, 0b01100001)
                    .setValueSyncMode(1);

    @SettingsDesc("zlink是否开启使用剪贴板SDK")
    @SettingsScope(business = "基础能力", modules = "剪贴板")
    private final IntItem zlinkUseClipboardSdk =
            (IntItem) new IntItem("zlink_use_clipboard_sdk", 0, true, 0b01100001)
                    .setValueSyncMode(1);

    @SettingsDesc("主工程是否开启使用剪贴板SDK，主工程新的读取剪贴板的场景，请加这个判断")
    @SettingsScope(business = "基础能力", modules = "剪贴板")
    private final IntItem mainUseClipboardSdk =
            (IntItem) new IntItem("main_use_clipboard_sdk", 0, true, 0b01100001)
                    .setValueSyncMode(1);

    /**
     * The feature switch defaults to 1 and is synced. appDisableRecommend below defaults to 0 and
     * uses the same flags value, but it passes false and is not chained through setValueSyncMode.
     */
    private final IntItem appDisableRecommendFeatureEnable =
            (IntItem) new IntItem("app_disable_recommend_feature_enable", 1, true, 0B00101101)
                    .setValueSyncMode(1);
    private final IntItem appDisableRecommend =
            new IntItem("app_disable_recommend", 0, false, 0B00101101);

    /**
     * Static and volatile, shared by every instance and by both getters. Being static, it is
     * initialized before any instance's fields even though it is declared after them.
     */
    private static volatile IFixer __fixer_ly06__;

    public XiguaGrSettings() {
        super("xigua_gr_settings");
        addSubItem(newUserAskLocation);
        addSubItem(streamWithLocationArgs);
        addSubItem(clipboardSdkStrategy);
        addSubItem(clipboardSdkAuthorityConfig);
        addSubItem(ugShareUseClipboardSdk);
        addSubItem(zlinkUseClipboardSdk);
        addSubItem(mainUseClipboardSdk);
        addSubItem(appDisableRecommendFeatureEnable);
        addSubItem(appDisableRecommend);
    }

    public final IntItem getUgShareUseClipboardSDK() {
        // The hook is read once into a local, so the null check and the call see the same
        // instance.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // A non-null FixerResult short-circuits the getter with its value cast to IntItem. A
            // null result, or no hook at all, falls through to the field.
            FixerResult fixerResult = fixer.fix("getUgShareUseClipboardSDK", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if(fixerResult != null){
                return (IntItem) fixerResult.value;
            }
        }
        return ugShareUseClipboardSdk;
    }

    /**
     * Same pattern as getUgShareUseClipboardSDK, differing only in the method name passed to the
     * hook and the field returned. Of the five clipboard items, only these two have getters here.
     */
    public final IntItem getMainUseClipboardSDK() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getMainUseClipboardSDK", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if(fixerResult != null){
                return (IntItem) fixerResult.value;
            }
        }
        return mainUseClipboardSdk;
    }
}
