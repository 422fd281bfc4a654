/*
 * Builds the "push_guide_settings" group from items created in field initializers. Twelve integer
 * and boolean limits are added directly to it. Thirteen prompt-text strings go into a nested
 * "guide_desc" group, which is attached last. Every item is switched to value sync mode 1 in the
 * same chained expression that declares it. Java runs these field initializers after the ItemGroup
 * constructor returns and before the rest of this constructor. So every field is already non-null
 * when addSubItem is called, and no item is left unregistered.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

public final class PushGuideSettings extends ItemGroup {
    @SettingsDesc("引导每日最大展示次数")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem maxShowTimesOneDay = (IntItem) new IntItem("strategy_max_show_times_one_day", 1, true, 61).setValueSyncMode(1);
    @SettingsDesc("最大弹窗拒绝展示次数")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem maxRefuseTimes = (IntItem) new IntItem("max_refuse_times", 3, true, 61).setValueSyncMode(1);
    @SettingsDesc("距离上次引导展示活跃天数")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem intervalAfterLastShow = (IntItem) new IntItem("strategy_interval_after_last_show_new", 5, true, 61).setValueSyncMode(1);
    @SettingsDesc("消费活跃天数间隔")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem consumeActiveDaysInterval = (IntItem) new IntItem("strategy_interval_video_play", 8, true, 61).setValueSyncMode(1);
    @SettingsDesc("互动活跃天数间隔")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem interactiveActiveDaysInterval = (IntItem) new IntItem("strategy_interval_interact", 5, true, 61).setValueSyncMode(1);
    @SettingsDesc("启动活跃天数间隔")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem launchActiveDaysInterval = (IntItem) new IntItem("strategy_interval_launch", 15, true, 61).setValueSyncMode(1);
    @SettingsDesc("关注频道消费触发阈值")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem followChannelThreshold = (IntItem) new IntItem("threshold_play_in_follow", 3, true, 61).setValueSyncMode(1);
    @SettingsDesc("热门频道消费触发阈值")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem hotChannelThreshold = (IntItem) new IntItem("threshold_play_in_hot", 3, true, 61).setValueSyncMode(1);
    @SettingsDesc("有效vv标记消费时长")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem validatedPlayTime = (IntItem) new IntItem("validated_play_time", 3000, true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-启动")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem launchCopy = (StringItem) new StringItem("launch", "不再错过与你相关的重要消息", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-关注")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem followCopy = (StringItem) new StringItem("follow", "第一时间收到作者更新提醒", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-关注频道消费")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem playInFollowCopy = (StringItem) new StringItem("play_in_follow", "第一时间收到作者更新提醒", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-热门频道消费")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem playInHotCopy = (StringItem) new StringItem("play_in_hot", "第一时间了解站内热门资讯", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-发布视频")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem publishVideoCopy = (StringItem) new StringItem("publish_video", "及时获取评论、点赞、关注提醒", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-评论")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem commentCopy = (StringItem) new StringItem("comment", "及时获取回复、点赞提醒", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-发送弹幕")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem publishDanmakuCopy = (StringItem) new StringItem("publish_meteor", "及时获取弹幕互动消息", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-私信")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem chatCopy = (StringItem) new StringItem("chat", "第一时间收到互动消息", true, 61).setValueSyncMode(1);
    /**
     * Shares its description and default text with chatCopy but has its own key, so the two values
     * can be configured separately.
     */
    @SettingsDesc("文案描述-私信")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem checkInteractiveMessageCopy = (StringItem) new StringItem("check_interactive_message", "第一时间收到互动消息", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-预约")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem reservationCopy = (StringItem) new StringItem("reservation_message", "大片开播，剧集更新不再错过", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-搜索")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem searchCopy = (StringItem) new StringItem("search_message", "不再错过热搜视频", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-个人主页")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem ugcCopy = (StringItem) new StringItem("ugc_message", "第一时间收到作者更新提醒", true, 61).setValueSyncMode(1);
    @SettingsDesc("文案描述-长视频")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final StringItem longVideoCopy = (StringItem) new StringItem("lv_back_message", "大片开播、剧集更新不再错过", true, 61).setValueSyncMode(1);
    @SettingsDesc("距离上次关闭行为豁免时间")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem exemptHours = (IntItem) new IntItem("exempt_hours", 48, true, 61).setValueSyncMode(1);
    @SettingsDesc("低活豁免的活跃日间隔")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final IntItem lowActivesExemptDays = (IntItem) new IntItem("low_actives_exempt_days", 7, true, 61).setValueSyncMode(1);
    @SettingsDesc("跳过频率控制")
    @SettingsScope(business = "推送优化", modules = {"push引导优化"})
    private final BooleanItem skipIntervalStrategy = (BooleanItem) new BooleanItem("skip_interval_strategy", false, false, 61).setValueSyncMode(1);

    public PushGuideSettings() {
        super("push_guide_settings");
        // Items are added in this order, not declaration order. skipIntervalStrategy goes in
        // before exemptHours and lowActivesExemptDays even though it is declared after them.
        addSubItem(this.maxShowTimesOneDay);
        addSubItem(this.maxRefuseTimes);
        addSubItem(this.intervalAfterLastShow);
        addSubItem(this.consumeActiveDaysInterval);
        addSubItem(this.interactiveActiveDaysInterval);
        addSubItem(this.launchActiveDaysInterval);
        addSubItem(this.followChannelThreshold);
        addSubItem(this.hotChannelThreshold);
        addSubItem(this.validatedPlayTime);
        addSubItem(this.skipIntervalStrategy);
        addSubItem(this.exemptHours);
        addSubItem(this.lowActivesExemptDays);
        // The copy strings are nested one level down in a child group named "guide_desc" instead
        // of being added to this group directly.
        ItemGroup guideDescGroup = new ItemGroup("guide_desc");
        guideDescGroup.addSubItem(this.launchCopy);
        guideDescGroup.addSubItem(this.followCopy);
        guideDescGroup.addSubItem(this.playInFollowCopy);
        guideDescGroup.addSubItem(this.playInHotCopy);
        guideDescGroup.addSubItem(this.publishVideoCopy);
        guideDescGroup.addSubItem(this.commentCopy);
        guideDescGroup.addSubItem(this.publishDanmakuCopy);
        guideDescGroup.addSubItem(this.chatCopy);
        guideDescGroup.addSubItem(this.checkInteractiveMessageCopy);
        guideDescGroup.addSubItem(this.reservationCopy);
        guideDescGroup.addSubItem(this.searchCopy);
        guideDescGroup.addSubItem(this.ugcCopy);
        guideDescGroup.addSubItem(this.longVideoCopy);
        // The child group is attached only after all thirteen strings are in it. It becomes the
        // last of this group's thirteen direct sub-items.
        addSubItem(guideDescGroup);
    }
}
