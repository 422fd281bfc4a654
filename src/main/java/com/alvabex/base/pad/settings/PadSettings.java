/*
 * Defines the android_pad_settings group as the singleton INSTANCE and fills it with fifteen
 * items. Each item is created in the static block, added to the group with addSubItem, then kept
 * in a private static final field. The fourth constructor argument splits the items into three
 * runs: 128 for the first five, 88 for the next three and 57 for the last seven. Only the
 * is_android_pad item is handed out, through getAndroidPadItem, which first asks a static IFixer
 * hook.
 */
package com.alvabex.base.pad.settings;

import com.alvabex.base.pad.PadDeviceUtils;
import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class PadSettings extends ItemGroup {
    /**
     * When set and returning a non-null result, its value is returned by getAndroidPadItem instead
     * of the stored item.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Stored under pad_adapter_type, constructed with 0.
     */
    @SettingsDesc("\u5b89\u5353pad\u6539\u7248adapterType 0:\u5206\u6d41\u5b9e\u9a8c 1:\u7ad6\u7248 2:\u6a2a\u7248\u6c89\u6d78\u5f0f 3:\u6a2a\u7248\u9891\u9053")
    @SettingsScope(business = "Pad\u57fa\u7840\u4e1a\u52a1", modules = "pad\u5206\u6d41\u5b9e\u9a8c")
    private static final IntItem adapterType;
    /**
     * Stored under pad_show_expand_sub_tab_count, constructed with 15.
     */
    @SettingsDesc("\u9996\u9875\u5b50\u9891\u9053\u8d85\u8fc7xxx\u4e2a\u5c55\u793a\u5c55\u5f00\u6309\u94ae\uff0c\u9ed8\u8ba415")
    @SettingsScope(business = "Pad\u57fa\u7840\u4e1a\u52a1", modules = "\u9996\u9875\u5b50\u9891\u9053\u5c55\u793a\u5c55\u5f00\u6309\u94ae")
    private static final IntItem expandSubTabCount;
    /**
     * Stored under force_pad_device, constructed with false; one of two items whose third argument
     * is false.
     */
    @SettingsDesc("\u5f3a\u5236\u8bc6\u522b\u4e3aPad\u8bbe\u5907")
    @SettingsScope(business = "Pad\u57fa\u7840\u4e1a\u52a1", modules = "\u5f3a\u5236\u8bc6\u522b\u4e3aPad\u8bbe\u5907")
    private static final BooleanItem forcePadDevice;
    /**
     * This must be declared before the static block, because Java runs static initializers in
     * textual order. Moved below it, INSTANCE would be null there and the addSubItem calls would
     * throw NullPointerException.
     */
    public static final PadSettings INSTANCE = new PadSettings();
    /**
     * Stored under is_android_pad; the only item exposed, through getAndroidPadItem.
     */
    @SettingsDesc("\u5224\u65ad\u5f53\u524d\u8bbe\u5907\u662f\u5426\u662f\u5b89\u5353Pad")
    @SettingsScope(business = "Pad\u57fa\u7840\u4e1a\u52a1", modules = "\u5224\u65adpad\u8bbe\u5907")
    private static final BooleanItem isAndroidPad;
    /**
     * Stored under pad_picture_adapt_diff as text.
     */
    @SettingsDesc("\u5b89\u5353pad\u753b\u9762\u81ea\u9002\u5e94\u529f\u80fd\u5141\u8bb8\u7684\u89c6\u9891\u4e0e\u8bbe\u5907\u5bbd\u9ad8\u6bd4\u4e4b\u5dee\u8303\u56f4\uff0c\u6700\u5927\u503c\u548c\u6700\u5c0f\u503c\u7528\u9017\u53f7\u95f4\u9694")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final StringItem pictureAdaptDiff;
    /**
     * Stored under pad_picture_adapt_server, constructed with true.
     */
    @SettingsDesc("\u5b89\u5353pad\u753b\u9762\u81ea\u9002\u5e94\u529f\u80fd\u7684\u670d\u52a1\u7aef\u4e0b\u53d1\u5f00\u5173\uff0c\u4e3afalse\u5219\u6ca1\u6709\u8fd9\u4e2a\u529f\u80fd")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final BooleanItem pictureAdaptServer;
    /**
     * Stored under pad_immersive_preload_count_mv, constructed with 3.
     */
    @SettingsDesc("\u6c89\u6d78\u5f0f\u6a21\u5f0f\u4e0b\u9884\u52a0\u8f7d\u89c6\u9891\u4e2a\u6570")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final IntItem immersivePreloadCountMv;
    /**
     * Stored under pad_recommend_ui_plan_b, constructed with 1.
     */
    @SettingsDesc("\u6c89\u6d78\u5f0fUI\u7684\u53e6\u4e00\u79cdUI\u65b9\u6848\uff0c\u4e34\u65f6\u7528\uff0c\u5b9a\u7a3f\u540e\u5c06\u5220\u9664")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final IntItem recommendUiPlanB;
    /**
     * Stored under pad_recommend_ui_plan_b_auto_hide_time, constructed with 3000.
     */
    @SettingsDesc("\u6c89\u6d78\u5f0fUI\u7684\u53e6\u4e00\u79cdUI\u65b9\u6848\u81ea\u52a8\u9690\u85cf\u64ad\u63a7\u7684\u65f6\u95f4\u95f4\u9694(\u5355\u4f4dms)\uff0c\u4e34\u65f6\u7528\uff0c\u5b9a\u7a3f\u540e\u5c06\u5220\u9664")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final IntItem recommendUiPlanBAutoHideTime;
    /**
     * Stored under pad_player_option_enable_seek_end_mv.
     */
    @SettingsDesc("\u4e2d\u89c6\u9891engine\u662f\u5426\u5f00\u542fSEEK_END\u30020: seek\u5230\u6700\u540e4s\u76f4\u63a5\u5b8c\u64ad\uff1b1: seek\u5230\u6700\u540e4s\u4ecd\u80fd\u7ee7\u7eed\u64ad\u5b8c\u6700\u540e\u51e0\u79d2")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final BooleanItem seekEndMv;
    /**
     * Stored under pad_player_option_enable_seek_end_lv.
     */
    @SettingsDesc("\u957f\u89c6\u9891engine\u662f\u5426\u5f00\u542fSEEK_END\u30020: seek\u5230\u6700\u540e4s\u76f4\u63a5\u5b8c\u64ad\uff1b1: seek\u5230\u6700\u540e4s\u4ecd\u80fd\u7ee7\u7eed\u64ad\u5b8c\u6700\u540e\u51e0\u79d2")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final BooleanItem seekEndLv;
    /**
     * Stored under pad_player_option_set_media_codec_render_mv.
     */
    @SettingsDesc("\u4e2d\u89c6\u9891engine\u662f\u5426\u8bbe\u7f6eMEDIA_CODEC_RENDER")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final IntItem mediaCodecRenderMv;
    /**
     * Stored under pad_player_option_set_media_codec_render_lv.
     */
    @SettingsDesc("\u957f\u89c6\u9891engine\u662f\u5426\u8bbe\u7f6eMEDIA_CODEC_RENDER")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final IntItem mediaCodecRenderLv;
    /**
     * Stored under pad_open_picture_adapt; unlike pad_picture_adapt_server, its third argument is
     * false.
     */
    @SettingsDesc("\u5b89\u5353pad\u753b\u9762\u81ea\u9002\u5e94\u529f\u80fd\u7684\u672c\u5730\u5f00\u5173")
    @SettingsScope(business = "Pad\u64ad\u653e\u5668", modules = "Pad\u64ad\u653e\u5668")
    private static final BooleanItem openPictureAdapt;
    /**
     * Stored under pad_unknown_schema_config.
     */
    @SettingsDesc("\u5b89\u5353pad\u672a\u77e5schema\u5904\u7406\u914d\u7f6e")
    @SettingsScope(business = "Pad\u57fa\u7840\u4e1a\u52a1", modules = "\u672a\u77e5schema\u5904\u7406\u914d\u7f6e")
    private static final StringItem unknownSchemaConfig;

    /**
     * Private, so INSTANCE is the only instance of this group.
     */
    private PadSettings() {
        super("android_pad_settings");
    }

    /**
     * Returns the item object rather than its value, so callers read it through BooleanItem
     * itself.
     */
    public final BooleanItem getAndroidPadItem() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAndroidPad", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
            if (fix != null) {
                return (BooleanItem) fix.value;
            }
        }
        return isAndroidPad;
    }

    static {
        // isPadDevice() runs once, when PadSettings is first initialized, and its result becomes
        // this item's second argument.
        BooleanItem isAndroidPadItem = new BooleanItem("is_android_pad", PadDeviceUtils.Companion.isPadDevice(), true, 128);
        INSTANCE.addSubItem(isAndroidPadItem);
        isAndroidPad = isAndroidPadItem;
        BooleanItem forcePadDeviceItem = new BooleanItem("force_pad_device", false, false, 128);
        INSTANCE.addSubItem(forcePadDeviceItem);
        forcePadDevice = forcePadDeviceItem;
        IntItem adapterTypeItem = new IntItem("pad_adapter_type", 0, true, 128);
        INSTANCE.addSubItem(adapterTypeItem);
        adapterType = adapterTypeItem;
        StringItem unknownSchemaConfigItem = new StringItem("pad_unknown_schema_config", "", true, 128);
        INSTANCE.addSubItem(unknownSchemaConfigItem);
        unknownSchemaConfig = unknownSchemaConfigItem;
        IntItem expandSubTabCountItem = new IntItem("pad_show_expand_sub_tab_count", 15, true, 128);
        INSTANCE.addSubItem(expandSubTabCountItem);
        expandSubTabCount = expandSubTabCountItem;
        BooleanItem pictureAdaptServerItem = new BooleanItem("pad_picture_adapt_server", true, true, 88);
        INSTANCE.addSubItem(pictureAdaptServerItem);
        pictureAdaptServer = pictureAdaptServerItem;
        BooleanItem openPictureAdaptItem = new BooleanItem("pad_open_picture_adapt", true, false, 88);
        INSTANCE.addSubItem(openPictureAdaptItem);
        openPictureAdapt = openPictureAdaptItem;
        // Two comma-separated numbers are kept as one string, so they need splitting and parsing
        // before numeric use.
        StringItem pictureAdaptDiffItem = new StringItem("pad_picture_adapt_diff", "0.4,-0.15", true, 88);
        INSTANCE.addSubItem(pictureAdaptDiffItem);
        pictureAdaptDiff = pictureAdaptDiffItem;
        IntItem immersivePreloadCountMvItem = new IntItem("pad_immersive_preload_count_mv", 3, true, 57);
        INSTANCE.addSubItem(immersivePreloadCountMvItem);
        immersivePreloadCountMv = immersivePreloadCountMvItem;
        IntItem recommendUiPlanBItem = new IntItem("pad_recommend_ui_plan_b", 1, true, 57);
        INSTANCE.addSubItem(recommendUiPlanBItem);
        recommendUiPlanB = recommendUiPlanBItem;
        IntItem recommendUiPlanBAutoHideTimeItem = new IntItem("pad_recommend_ui_plan_b_auto_hide_time", 3000, true, 57);
        INSTANCE.addSubItem(recommendUiPlanBAutoHideTimeItem);
        recommendUiPlanBAutoHideTime = recommendUiPlanBAutoHideTimeItem;
        // The seek-end and media-codec-render options each come as an mv and an lv item that
        // differ only in key, so changing one leaves its twin as it is.
        BooleanItem seekEndMvItem = new BooleanItem("pad_player_option_enable_seek_end_mv", true, true, 57);
        INSTANCE.addSubItem(seekEndMvItem);
        seekEndMv = seekEndMvItem;
        BooleanItem seekEndLvItem = new BooleanItem("pad_player_option_enable_seek_end_lv", true, true, 57);
        INSTANCE.addSubItem(seekEndLvItem);
        seekEndLv = seekEndLvItem;
        IntItem mediaCodecRenderMvItem = new IntItem("pad_player_option_set_media_codec_render_mv", 1, true, 57);
        INSTANCE.addSubItem(mediaCodecRenderMvItem);
        mediaCodecRenderMv = mediaCodecRenderMvItem;
        IntItem mediaCodecRenderLvItem = new IntItem("pad_player_option_set_media_codec_render_lv", 1, true, 57);
        INSTANCE.addSubItem(mediaCodecRenderLvItem);
        mediaCodecRenderLv = mediaCodecRenderLvItem;
    }
}
