/*
 * Declares one group of user-experience settings as typed storage items, nearly all integer
 * switches plus one long value, each built from a string key and constructor arguments. Field
 * initializers create the items, and the constructor registers every declared item with the
 * ItemGroup base under the group key it passes to super. Only six items are reachable through
 * accessors. Four of them first consult the shared static fixer and use its result when it gives
 * one, and the other two return their field directly.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UserExperienceSettings extends ItemGroup {
    /**
     * Shared by all instances and read once per call by the four fixer-aware getters; volatile
     * guarantees each read sees the most recent assignment made by any thread, and copying it into
     * a local keeps the null check and the fix call on the same instance.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Each item follows the same shape: a persisted string key, an int, a boolean and a further
     * int, then setValueSyncMode(1); the cast is needed because that call's declared return type
     * is not IntItem, so the chained result must be narrowed back before it can be stored in an
     * IntItem field.
     */
    @SettingsDesc("评论卡片背景透明, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "评论")
    private final IntItem commentItemTransparentBg = (IntItem) new IntItem("comment_item_transparent_bg", 0, true, 61).setValueSyncMode(1);

    @SettingsDesc("列表卡片背景透明, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "评论")
    private final IntItem itemBackgroundTransparentEnable = (IntItem) new IntItem("item_background_transparent_enable", 0, true, 61).setValueSyncMode(1);

    @SettingsDesc("加载更多交互优化")
    @SettingsScope(business = "用户体验", modules = "沉浸式内流")
    private final IntItem immersiveLoadMoreOpt = (IntItem) new IntItem("immersive_load_more_opt", 0, true, 61).setValueSyncMode(1);


    @SettingsDesc("开启保存视频时不删除原有文件的缓存策略, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "下载")
    private final IntItem safeDownloadVideo = (IntItem) new IntItem("safe_download_video", 1, true, 61).setValueSyncMode(1);

    @SettingsDesc("无障碍适配代码覆盖, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "无障碍")
    private final IntItem accessibilityCompat = (IntItem) new IntItem("accessibility_compat_enable", 1, true, 61).setValueSyncMode(1);

    @SettingsDesc("频道是否允许上滑回弹效果开关，0: 不允许出现回弹效果，1: 允许出现回弹效果")
    @SettingsScope(business = "用户体验", modules = "feed")
    private final IntItem feedBounceBackAnim = (IntItem) new IntItem("feed_bounce_back_anim_enable", 0, true, 82).setValueSyncMode(1);

    @SettingsDesc("暗黑模式运行时数据采集, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "暗黑模式")
    private final IntItem monitorDarkModeRuntime = (IntItem) new IntItem("monitor_dark_mode_runtime", 0, true, 61).setValueSyncMode(1);

    @SettingsDesc("适配兜底开关, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "大字号适配")
    private final IntItem fontScaleCompat = (IntItem) new IntItem("font_scale_compat_enable", 1, true, 61).setValueSyncMode(1);

    @SettingsDesc("大字号适配优化样式")
    @SettingsScope(business = "用户体验", modules = "大字号适配")
    private final IntItem fontScaleCompatStyle = (IntItem) new IntItem("font_scale_compat_style", 0, false, 61).setValueSyncMode(1);

    @SettingsDesc("适配分辨率开关, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "分辨率手动改变")
    private final IntItem screenChangeCompat = (IntItem) new IntItem("screen_change_compat_enable", 0, true, 62).setValueSyncMode(1);

    @SettingsDesc("新版手势引导, 0:关闭, 1:开启")
    @SettingsScope(business = "基础能力", modules = "基础")
    private final IntItem swipeIndicatorNewStyle = (IntItem) new IntItem("swipe_indicator_new_style", 1, true, 61).setValueSyncMode(1);

    @SettingsDesc("合集样式优化, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "合集样式优化")
    private final IntItem pserieseStyleOpt = (IntItem) new IntItem("pserise_style_opt_enable", 1, true, 62).setValueSyncMode(1);

    @SettingsDesc("简化版dislike, 0:关闭, 1:开启")
    @SettingsScope(business = "基础能力", modules = "不感兴趣")
    private final IntItem dislikeOptimize = (IntItem) new IntItem("dislike_optimize_enable", 1, true, 61).setValueSyncMode(1);

    @SettingsDesc("设置页面优化, 0:关闭, 1:开启")
    @SettingsScope(business = "用户体验", modules = "设置页面优化")
    private final IntItem baseSettingsOptimize = (IntItem) new IntItem("base_settings_optimize_enable", -1, true, 113).setValueSyncMode(1);

    /**
     * The 60 passed here matches the 60-second default named in the description, and the
     * description gives the unit as seconds, not milliseconds.
     */
    @SettingsDesc("切换流量的提示时间间隔（单位为秒）默认60秒 ")
    @SettingsScope(business = "用户体验", modules = "网络提示优化")
    private final IntItem tipsNotWifiInterval = (IntItem) new IntItem("tips_not_wifi_interval", 60, true, 62).setValueSyncMode(1);

    @SettingsDesc("UI2.5弹窗实验, 0:线上样式, 1:弹窗新样式, 2:青少年和内测弹窗使用下滑式")
    @SettingsScope(business = "用户体验", modules = "UI2.5")
    private final IntItem ui25DialogType = (IntItem) new IntItem("ui_25_dialog_type", 4, true, 97).setValueSyncMode(1);

    /**
     * Unlike most items here, this one skips setValueSyncMode, so no cast is needed and its sync
     * mode is whatever the IntItem constructor leaves; its boolean argument is false, as with
     * fontScaleCompatStyle.
     */
    @SettingsDesc("UI2.5弹窗实验新老用户标记, 0:未定, 1:新用户, 2:老用户")
    @SettingsScope(business = "用户体验", modules = "UI2.5")
    private final IntItem ui25DialogUserType = new IntItem("ui_25_dialog_user_type", 0, false, 97);

    @SettingsDesc("ug功能弹窗时机优化兜底")
    @SettingsScope(business = "用户体验", modules = "ug功能弹窗时机优化兜底")
    private final IntItem ugFeatureDialogOpt = (IntItem) new IntItem("ug_feature_dialog_opt", 1, true, 61).setValueSyncMode(1);

    /**
     * The only LongItem and the only unannotated, non-final item; it also skips setValueSyncMode
     * and starts from 0L, yet the constructor registers it like the others.
     */
    private LongItem tipsLastNotWifiShowTime = new LongItem("tips_last_not_wifi_show_time", 0L, false, 62);

    @SettingsDesc("水波纹优化：0-常用按钮仍有水波纹，1-水波纹全部移除")
    @SettingsScope(business = "用户体验", modules = "水波纹优化")
    private final IntItem xgRemoveRippleOpt = (IntItem) new IntItem("xg_remove_ripple_opt", 0, true, 49).setValueSyncMode(1);

    @SettingsDesc("播放器护眼/色弱模式开关")
    @SettingsScope(business = "用户体验", modules = "护眼模式")
    private final IntItem videoLutEnabled = (IntItem) new IntItem("video_lut_enabled", 1, true, 61).setValueSyncMode(1);

    @SettingsDesc("播放器护眼模式默认滤镜强度")
    @SettingsScope(business = "用户体验", modules = "护眼模式")
    private final IntItem videoLutStrengthDefault = (IntItem) new IntItem("video_lut_strength_default", 30, true, 61).setValueSyncMode(1);

    @SettingsDesc("内流封面优化")
    @SettingsScope(business = "用户体验", modules = "内流")
    private final IntItem immersiveVideoInfoOpt = (IntItem) new IntItem("immersive_video_info_opt", 1, true, 61).setValueSyncMode(1);

    @SettingsDesc("底Tab重构")
    @SettingsScope(business = "用户体验", modules = "重构")
    private final IntItem bottomTabReconstruction = (IntItem) new IntItem("bottom_tab_reconstruction", 1, true, 113).setValueSyncMode(1);

    /**
     * The stored key carries a "_new" suffix that the field name lacks, so searches for this
     * setting must use the key string rather than the field name.
     */
    @SettingsDesc("横屏交互模式测试开关, -1: 关闭, 0: 走客户端实验分组, 1: 开启评论入口, 2: 开启评论和作者入口, 3: 两个入口都开启")
    @SettingsScope(business = "用户体验", modules = "内流")
    private final IntItem immersiveInteractiveModeReveal = (IntItem) new IntItem("immersive_interactive_mode_reveal_new", 0, true, 61).setValueSyncMode(1);


    @SettingsDesc("App启动时icon位置埋点收集开关")
    @SettingsScope(business = "用户体验", modules = "基础")
    private final IntItem collectAppIconEnabled = (IntItem) new IntItem("collect_app_icon_enabled", 1, true, 61).setValueSyncMode(1);

    /**
     * Like ui25DialogUserType, this item is created without a setValueSyncMode call.
     */
    @SettingsDesc("底Tab动画展示开关")
    @SettingsScope(business = "用户体验", modules = "动效")
    private final IntItem bottomTabAnimationEnable = new IntItem("bottom_tab_animation_enable", 0, true, 144);

    @SettingsDesc("背景颜色过度绘制优化")
    @SettingsScope(business = "用户体验", modules = "过度绘制")
    private final IntItem backgroundOverdrawOptimize = (IntItem) new IntItem("background_overdraw_optimize", 0, true, 144).setValueSyncMode(1);

    /**
     * Field initializers run before this body, so every item passed to addSubItem is already
     * constructed and non-null; an item declared as a field but not added here is not registered
     * with the group.
     */
    public UserExperienceSettings() {
        // The group key must be handed to the ItemGroup constructor before any sub-items are
        // added, since Java requires super to run first.
        super("user_experience_optimization");
        addSubItem((IItem) commentItemTransparentBg);
        addSubItem((IItem) itemBackgroundTransparentEnable);
        addSubItem((IItem) immersiveLoadMoreOpt);
        addSubItem((IItem) safeDownloadVideo);
        addSubItem((IItem) accessibilityCompat);
        addSubItem((IItem) feedBounceBackAnim);
        addSubItem((IItem) monitorDarkModeRuntime);
        addSubItem((IItem) fontScaleCompat);
        addSubItem((IItem) screenChangeCompat);
        addSubItem((IItem) swipeIndicatorNewStyle);
        addSubItem((IItem) pserieseStyleOpt);
        addSubItem((IItem) dislikeOptimize);
        // Registration order does not follow declaration order: fontScaleCompatStyle is added
        // after dislikeOptimize even though it is declared before screenChangeCompat.
        addSubItem((IItem) fontScaleCompatStyle);
        addSubItem((IItem) baseSettingsOptimize);
        addSubItem((IItem) tipsNotWifiInterval);
        addSubItem((IItem) tipsLastNotWifiShowTime);
        addSubItem((IItem) ui25DialogType);
        addSubItem((IItem) ui25DialogUserType);
        addSubItem((IItem) ugFeatureDialogOpt);
        addSubItem((IItem) xgRemoveRippleOpt);
        addSubItem((IItem) videoLutEnabled);
        addSubItem((IItem) videoLutStrengthDefault);
        addSubItem((IItem) immersiveVideoInfoOpt);
        addSubItem((IItem) bottomTabReconstruction);
        addSubItem((IItem) immersiveInteractiveModeReveal);
        addSubItem((IItem) collectAppIconEnabled);
        addSubItem((IItem) bottomTabAnimationEnable);
        addSubItem((IItem) backgroundOverdrawOptimize);
    }

    /**
     * When the fixer is null, or its fix call returns null, the getter falls through to the field;
     * when fix returns a result, result.value is cast and returned instead, so a null value yields
     * null and a non-IntItem value throws ClassCastException. The two strings name this method and
     * give its JVM descriptor: no arguments, returning IntItem.
     */
    public final IntItem getBaseSettingsOptEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getBaseSettingsOptEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return baseSettingsOptimize;
    }

    /**
     * Same fixer-then-field order as getBaseSettingsOptEnable; with no fixer set, this returns the
     * ui25DialogType item itself.
     */
    public final IntItem getUi25DialogType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getUi25DialogType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return ui25DialogType;
    }

    /**
     * Returns the one item that skips setValueSyncMode unless the fixer supplies a replacement.
     */
    public final IntItem getUi25DialogUserType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getUi25DialogUserType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return ui25DialogUserType;
    }

    /**
     * The getter name drops the field's xg prefix, but it returns xgRemoveRippleOpt, and the fixer
     * is keyed by the getter's name.
     */
    public final IntItem getRemoveRippleOpt() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getRemoveRippleOpt", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return xgRemoveRippleOpt;
    }

    /**
     * Plain accessor: it never consults the fixer, so a fixer set on the class cannot replace what
     * this returns.
     */
    public final IntItem commentItemTransparentBg() {
        return this.commentItemTransparentBg;
    }

    /**
     * Also bypasses the fixer and returns the same item instance on every call.
     */
    public final IntItem itemBackgroundTransparentEnable() {
        return this.itemBackgroundTransparentEnable;
    }
}
