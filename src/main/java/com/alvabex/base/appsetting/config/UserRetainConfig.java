/*
 * Declares a named group of typed settings items for feed guides, the fullscreen entry, the
 * playback-speed guide, an app widget and coin rewards, each built from a key string and a
 * starting value and annotated with a description and scope. The constructor names the group and
 * hands items to the parent ItemGroup through addSubItem in a fixed order. Callers reach five of
 * the items through getters. Each getter first lets the static fixer hook supply the item, and
 * falls back to the field when no hook is set or the hook returns no result.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashSet;
import java.util.Set;

/**
 * Final, so the hook checks in the getters cannot be bypassed by a subclass override.
 */
public final class UserRetainConfig extends ItemGroup {
    // Hotfix hook; when set, it may replace the result of the getters below.
    private static volatile IFixer __fixer_ly06__;
    /**
     * Declared before feedGuideShowed but registered after it, because registration follows the
     * constructor's addSubItem order, not declaration order.
     */
    @SettingsDesc("是否Debug状态, 1:是, 0:非debug")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final BooleanItem feedGuideDebugShowed = new BooleanItem("feed_guide_showed_debug", false, false, 62);
    /**
     * Starts at -1, which lies outside the 0 to 3 values the description lists, so a reader of -1
     * sees the starting value rather than any listed guide type.
     */
    @SettingsDesc("feed下滑引导, 0: 没有引导, 1:画面引导, 2: 手势引导 ， 3：tips引导")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem feedGuideType = (IntItem) new IntItem("feed_guide_type", -1, false, 62).setValueSyncMode(1);
    @SettingsDesc("新老用户, 1:新用户, 2:老用户")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem feedGuideUserType = new IntItem("feed_guide_user_type", 0, false, 62);
    /**
     * Stored as an IntItem starting at 0 even though the description speaks of true and false
     * values.
     */
    @SettingsDesc("横屏下滑引导新样式, true:新样式【视频不滑动】, false:显示老样式")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem immersiveGuideNewStyle = new IntItem("immersive_guide_new_style", 0, true, 62);
    /**
     * The description pairs this with the already-shown counter declared below, which starts at 0;
     * with both starting values the allowed count 1 is greater than the shown count 0.
     */
    @SettingsDesc("金币激励：应展示新人登录领现金次数")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem xiguaLuckyCatShowNewUserLoginTipCount = (IntItem) new IntItem("xigua_lucky_cat_show_new_user_login_tip_count", 1, true, 46).setValueSyncMode(1);
    /**
     * Registered as the last item in the constructor.
     */
    @SettingsDesc("全屏入口显示时机,  0:线上样式，不展示引导， 1:稳健版显示时机， 2: 激进版显示时机")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem fullScreenEntryShowTimeType = (IntItem) new IntItem("fullscreen_entry_show_time_type", 0, true, 97).setValueSyncMode(1);
    @SettingsDesc("是否已经显示过, 1:显示过, 0:无")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final BooleanItem feedGuideShowed = new BooleanItem("feed_guide_showed", false, false, 62);

    @SettingsDesc("是否已经显示过倍速引导, true:显示过, false:无")
    @SettingsScope(business = "用户体验", modules = "引导专项")
    private final BooleanItem fastPlayGuideShowed = new BooleanItem("fast_play_guide_showed", false, false, 62);

    /**
     * Starting value 10000 is in milliseconds, which matches the 10 seconds the description gives.
     */
    @SettingsDesc("倍速引导有效展示时长, 默认10秒 单位毫秒")
    @SettingsScope(business = "用户体验", modules = "引导专项")
    private final IntItem fastPlayGuideValidDuration = new IntItem("fast_play_guide_valid_duration", 10000, false, 62);

    /**
     * Same unit and starting value as the valid duration above: 10000 ms, or 10 seconds.
     */
    @SettingsDesc("倍速引导延迟时长, 默认10秒 单位毫秒")
    @SettingsScope(business = "用户体验", modules = "引导专项")
    private final IntItem fastPlayGuideDelayDuration = new IntItem("fast_play_guide_delay_duration", 10000, false, 62);

    /**
     * Starts at 0, which the description lists as off.
     */
    @SettingsDesc("倍速引导功能开关, 0:关闭， 1:开启")
    @SettingsScope(business = "用户体验", modules = "引导专项")
    private final IntItem fastPlayGuideFeatureEnable = new IntItem("fast_play_guide_feature_enable", 0, true, 62);

    /**
     * Starts at -1, a value the description does not explain.
     */
    @SettingsDesc("是否创建app widget")
    @SettingsScope(business = "用户体验", modules = "端外能力")
    private final IntItem requestFakeIconWidgetEnable = (IntItem) new IntItem("request_fake_icon_widget_enable", -1, true, 113).setValueSyncMode(1);

    /**
     * Starts at 1, on. The description says it is set to 0 once the feature is retired.
     */
    @SettingsDesc("金币激励功能开关，默认为开，功能下线后置为0")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem xiguaLuckyCatEnable = (IntItem) new IntItem("xigua_lucky_cat_enable", 1, true, 46).setValueSyncMode(1);

    /**
     * A local boolean that starts as true, so the pendant is shown until something sets it to
     * false.
     */
    @SettingsDesc("金币激励：是否展示金币挂件本地开关")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final BooleanItem xiguaLuckyCatLocalShowPendant = new BooleanItem("xigua_lucky_cat_local_show_pendant", true, false, 46);

    /**
     * Every field, including those declared below this constructor, is already initialized when
     * the addSubItem calls run, because Java runs all instance field initializers after super
     * returns and before the rest of the body. Declaration order therefore never hands addSubItem
     * a null item.
     */
    public UserRetainConfig() {
        super("xg_video_user_retain_config");
        addSubItem(this.feedGuideType);
        addSubItem(this.feedGuideUserType);
        addSubItem(this.feedGuideShowed);
        addSubItem(this.feedGuideDebugShowed);
        addSubItem(this.immersiveGuideNewStyle);
        addSubItem(this.fullScreenEntryEnable);
        addSubItem(this.fullScreenEntryDismissType);
        addSubItem(this.exploreAutoEnterFullScreenType);
        addSubItem(this.fullScreenEntryImageDuration);
        addSubItem(this.fullScreenEntryAnimDuration);
        addSubItem(this.xiguaLuckyCatEnable);
        addSubItem(this.xiguaLuckyCatDetentionRuleShowCardCount);
        addSubItem(this.xiguaLuckyCatDetentionRulePlayDuration);
        addSubItem(this.xiguaLuckyCatLocalShowPendant);
        addSubItem(this.xiguaLuckyCatShowNewUserLoginTipCount);
        addSubItem(this.xiguaLuckyCatHasShowNewUserLoginTipCount);
        addSubItem(this.xiguaLuckyCatEffectTime);
        addSubItem(this.luckyCatDurationTipsConfig);
        addSubItem(this.luckyCatTipsShowTimes);
        addSubItem(this.luckyCatTipsShowDate);
        addSubItem(this.luckyCatSafeDomains);
        addSubItem(this.durationLottieAnimationUrl);
        addSubItem(this.luckyCatAutoPlayEnable);
        addSubItem(this.luckyCatTaskPageGeckoDomains);
        addSubItem(this.fastPlayGuideShowed);
        addSubItem(this.fastPlayGuideValidDuration);
        addSubItem(this.fastPlayGuideDelayDuration);
        addSubItem(this.fastPlayGuideFeatureEnable);
        addSubItem(this.requestFakeIconWidgetEnable);
        addSubItem(this.fullScreenEntryClick);
        addSubItem(this.fullScreenEntryShowTimeType);
    }

    @SettingsDesc("全屏入口功能开关,  0:关闭， 1:开启")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem fullScreenEntryEnable = (IntItem) new IntItem("fullscreen_entry_feature_enable", 1, true, 62).setValueSyncMode(1);
    @SettingsDesc("本地全屏入口功能开关,  0:关闭， 1:开启")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem fullScreenEntryEnable2 = new IntItem("fullscreen_entry_feature_enable2", 0, false, 45);
    /**
     * Starts at 0, which is not one of the 1 and 2 groups the description lists.
     */
    @SettingsDesc("全屏入口消失方式,在稳健版显示时机做的分组 1:展示5秒后消失 2: 常驻，跟随播控一起消失")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem fullScreenEntryDismissType = (IntItem) new IntItem("fullscreen_entry_dismiss_type", 0, true, 62).setValueSyncMode(1);
    @SettingsDesc("用户是否在全屏引导中点击过全屏引导")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem fullScreenEntryClick = new IntItem("fullscreen_entry_click", 0, false, 97);
    @SettingsDesc("横竖屏切换实验类型，2为陀螺仪显示横屏入口")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private IntItem exploreAutoEnterFullScreenType = new IntItem("explore_auto_enter_full_screen_type", 0, false, 62);
    /**
     * A LongItem measured in seconds, starting at 5L to match the description's 5 second default.
     */
    @SettingsDesc("图片显示时长 默认5秒 单位秒")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final LongItem fullScreenEntryImageDuration = (LongItem) new LongItem("fullscreen_entry_image_duration", 5L, true, 62).setValueSyncMode(1);
    /**
     * Also in seconds, starting at 3L as the description states.
     */
    @SettingsDesc("动画显示时长 默认3秒 单位秒")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final LongItem fullScreenEntryAnimDuration = (LongItem) new LongItem("fullscreen_entry_anim_duration", 3L, true, 62).setValueSyncMode(1);
    /**
     * The retention popup threshold starts at 5: by the description, the popup appears only while
     * the shown-card count is below 5.
     */
    @SettingsDesc("金币激励：展现数小于此才出挽留挽留弹窗")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem xiguaLuckyCatDetentionRuleShowCardCount = new IntItem("xigua_lucky_cat_detention_rule_show_card_count", 5, true, 46);
    /**
     * A threshold of 10000 that, per the description, the play duration must stay under for the
     * retention popup to appear.
     */
    @SettingsDesc("金币激励：播放时长小于此才出挽留挽留弹窗")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem xiguaLuckyCatDetentionRulePlayDuration = new IntItem("xigua_lucky_cat_detention_rule_play_duration", 10000, true, 46);
    @SettingsDesc("金币激励：已展示新人登录领现金次数")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem xiguaLuckyCatHasShowNewUserLoginTipCount = new IntItem("xigua_lucky_cat_has_show_new_user_login_tip_count", 0, false, 46);
    /**
     * Starts at 600. setValueSyncMode is called with 0 here, while most chained items above pass
     * 1.
     */
    @SettingsDesc("金币激励：用户默认可以看的最大视频时长，超过该时长没有操作就不计时")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem xiguaLuckyCatEffectTime = (IntItem) new IntItem("xigua_lucky_cat_effect_time", 600, true, 105).setValueSyncMode(0);
    @SettingsDesc("金币激励：金币下发时tips配置")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final StringItem luckyCatDurationTipsConfig = new StringItem("lucky_cat_duration_tips_config", "", true, 73);
    @SettingsDesc("金币激励：金币下发时tips已展示次数")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final IntItem luckyCatTipsShowTimes = new IntItem("lucky_cat_tips_show_times", 0, false, 73);
    @SettingsDesc("金币激励：金币下发时tips已展示日期")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final StringItem luckyCatTipsShowDate = new StringItem("lucky_cat_tips_show_date", "", false, 73);
    /**
     * Each instance starts with its own new empty HashSet. The raw Set cast only satisfies the
     * constructor's parameter type.
     */
    @SettingsDesc("金币激励：红包容器安全域名")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final StringSetItem luckyCatSafeDomains = new StringSetItem("luckycat_safe_domain", (Set) new HashSet(), true, 73);
    @SettingsDesc("金币激励：计时挂件动效")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final StringItem durationLottieAnimationUrl = new StringItem("duration_lottie_animation_url", "", true, 73);
    @SettingsDesc("金币激励：红包显示时是否影响自动播放")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final BooleanItem luckyCatAutoPlayEnable = (BooleanItem) new BooleanItem("lucky_cat_auto_play_enable", true, true, 105).setValueSyncMode(0);
    /**
     * Like the safe-domain set, this starts from a fresh empty HashSet per instance.
     */
    @SettingsDesc("金币激励：前端gecko支持的域名")
    @SettingsScope(business = "用户体验", modules = "用户留存")
    private final StringSetItem luckyCatTaskPageGeckoDomains = new StringSetItem("lucky_cat_task_page_gecko_domains", (Set) new HashSet(), true, 73);

    /**
     * When the hook returns a non-null FixerResult, its value replaces the field. A null result
     * means the hook declined and the field is returned.
     */
    public final IntItem getFakeIconWidgetEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The hook receives this getter's name, the JVM descriptor for a no-argument method
            // returning IntItem, this instance and an empty argument array.
            FixerResult result = fixer.fix("getFakeIconWidgetEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                // Cast without a check, so a hook value that is not an IntItem raises
                // ClassCastException here.
                return (IntItem) result.value;
            }
        }
        return this.requestFakeIconWidgetEnable;
    }

    /**
     * Same hook-then-field pattern as getFakeIconWidgetEnable, keyed by this method's own name.
     */
    public final IntItem getFastPlayGuideFeatureEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFastPlayGuideFeatureEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return this.fastPlayGuideFeatureEnable;
    }

    /**
     * Returns the item whose starting value is -1 unless the hook supplies another.
     */
    public final IntItem getFeedGuideType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFeedGuideType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return this.feedGuideType;
    }

    /**
     * Same pattern: the hook may replace the user-type item, otherwise the field is returned.
     */
    public final IntItem getFeedGuideUserType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFeedGuideUserType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return this.feedGuideUserType;
    }

    /**
     * The hook is keyed by this getter's name, getAutoEnterFullScreenType, while the fallback is
     * the exploreAutoEnterFullScreenType field, so the hook name and the field name differ here.
     */
    public final IntItem getAutoEnterFullScreenType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAutoEnterFullScreenType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return this.exploreAutoEnterFullScreenType;
    }
}
