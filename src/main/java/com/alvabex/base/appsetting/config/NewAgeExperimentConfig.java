/*
 * Declares a group of feed-experiment settings stored together under the group name
 * "new_age_experiment_config". Each setting is a typed item (boolean, int or string) with a
 * storage key and a default value, created as a final field and then registered with the group in
 * the constructor through addSubItem. Field initializers run before the constructor body, so every
 * item already exists when it is registered. The public getters expose some of the int items, and
 * each first asks the static fixerHolder hook for a replacement. If the hook is absent or
 * declines, the getter returns the field itself.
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

public final class NewAgeExperimentConfig extends ItemGroup {
    // Hotfix hook; when set, it may replace the result of the getters below
    private static volatile IFixer fixerHolder;
    /**
     * Defaults to true. setValueSyncMode returns a type that the field cannot hold directly, so
     * the result is cast back to BooleanItem; the same cast pattern appears on every item that
     * calls it.
     */
    private final BooleanItem detailDanmakuSwitch = (BooleanItem) new BooleanItem("detail_danmaku_switch", true, true, 26).setValueSyncMode(1);

    /**
     * The storage key differs from the field name, so anything reading the store by key must use
     * "new_age_feed_experiment_15_0".
     */
    private final IntItem newAgeFeedExperiment = (IntItem) new IntItem("new_age_feed_experiment_15_0", -1, true, 26).setValueSyncMode(1);

    @SettingsDesc("feed探索新老UI切换开关")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    private final IntItem newAgeExperimentOnlineAndroid = (IntItem) new IntItem("new_age_experiment_online_android", 1, true, 45).setValueSyncMode(1);

    @SettingsDesc("观看满XX秒再上报观看历史")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    private final IntItem newAgeReportHistoryInterval = (IntItem) new IntItem("new_age_report_history_interval", 3, true, 45).setValueSyncMode(1);

    @SettingsDesc("观看满XX秒再上报观看历史功能开关")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    private final BooleanItem newAgeReportHistoryEnable = (BooleanItem) new BooleanItem("new_age_report_history_enable", true, true, 45).setValueSyncMode(1);

    @SettingsDesc("产品顶部结构改版(精选双列)")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    private final IntItem newAgeTopStructRedesignFeatured = (IntItem) new IntItem("new_age_top_struct_redesign_featured", -1, true, 45).setValueSyncMode(1);

    @SettingsDesc("记录上次进入的一级频道位置")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    private final StringItem newAgeTopStructLastCategory = (StringItem) new StringItem("new_age_top_struct_last_category", "", false, 45).setValueSyncMode(1);

    @SettingsDesc("关注放底tab实验")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    private final IntItem newAgeFollowInBottom = (IntItem) new IntItem("new_age_follow_in_bottom", -1, true, 45).setValueSyncMode(1);

    @SettingsDesc("是否启用feed增强互动卡片, 0:关闭, 1:开启")
    @SettingsScope(business = "Feed探索", modules = "卡片样式")
    private final IntItem feedInteractionEnable = (IntItem) new IntItem("feed_interaction_enable", 1, true, 97).setValueSyncMode(1);

    @SettingsDesc("新老用户, 1:新用户, 2:老用户")
    @SettingsScope(business = "Feed探索", modules = "卡片样式")
    private final IntItem feedInteractionUserType = new IntItem("feed_interaction_user_type", 0, false, 97);

    @SettingsDesc("feed增强互动卡片实验组类型\n -1: 线上\n 0: 对照组\n 1: 过滤其他体裁\n 2: 卡片结构改版+ 不外露评论\n 3: 卡片结构改版+外露评论\n 4: 左侧收藏+外露评论\n 5: 卡片结构改版+外露评论5\n 6: 卡片结构改版+外露评论30\n 7: 卡片结构改版+外露评论100")
    @SettingsScope(business = "Feed探索", modules = "卡片样式")
    private final IntItem feedInteractionType = (IntItem) new IntItem("feed_interaction_type", -1, false, 97).setValueSyncMode(1);

    @SettingsDesc("feed增强互动卡片评论省略号处理,0: 简单处理, 1: 优化处理")
    @SettingsScope(business = "关注与互动", modules = "卡片样式")
    private final IntItem feedInteractionEllipsisOptimizeEnable = new IntItem("feed_interaction_ellipsis_optimize_enable", 1, true, 97);

    @SettingsDesc("过滤长视频频道+放映厅改名实验")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    private final IntItem filterLvCategoryEnable = (IntItem) new IntItem("filter_lv_category_enable", -1, true, 113).setValueSyncMode(1);

    @SettingsDesc("许抖音视频进feed本地开关\n -1：本地不影响实际实验组\n 0：对照组v0：线上卡片 + 不引入抖音内容\n 1：实验组V1：线上卡片 + 引入抖音内容  →  评估内容影响\n 2：实验组V2：线上卡片 + 引入抖音内容 + 一划一个 → 评估内容和交互影响\n 3：实验组V3：新版卡片 + 不引入抖音内容 → 评估卡片样式影响\n 4：实验组V4：新版卡片 + 引入抖音内容 → 评估内容影响\n 5：实验组V5：新版卡片 + 引入抖音内容 + 一划一个 → 评估内容和交互影响")
    @SettingsScope(business = "Feed探索", modules = "保守版一刷一个")
    private final IntItem awemeIntoFeedLocalType = (IntItem) new IntItem("aweme_into_feed_local_type", -1, true, 97).setValueSyncMode(1);

    @SettingsDesc("激进版1.0性能优化实验（激进版1.0的V2组的子实验）：\n 0：实验组V0：和激进版1.0实验的V2组一直\n 1：实验组V1：基于实验组V2，将提前启播方式改为松手启播\n 2：实验组V2：基于实验组V2，将release调用提前\n 3：实验组V3：基于实验组V2，将提前启播方式改为松手启播，同时优化松手播逻辑\n 4：实验组V4：基于实验组V2，取消滑动中启播逻辑")
    @SettingsScope(business = "Feed探索", modules = "保守版一刷一个")
    private final IntItem awemeIntoFeedLocalTypeOpt = (IntItem) new IntItem("aweme_into_feed_local_type_opt", -1, true, 113).setValueSyncMode(1);
    /**
     * A comma-separated default list of five category keys. It must stay declared above
     * scrollCategoryBlackList, because a field initializer may use another field by simple name
     * only after that field's declaration.
     */
    private final String categoryBlackListDefault = "subv_xg_hot,subv_xg_featured,subv_video_food,subv_olympic,search";

    @SettingsDesc("一刷一个动效频道黑名单")
    @SettingsScope(business = "Feed探索", modules = "保守版一刷一个")
    private final StringItem scrollCategoryBlackList = (StringItem) new StringItem("scroll_category_black_list", categoryBlackListDefault, true, 113).setValueSyncMode(1);

    @SettingsDesc("激进版本2.0体验")
    @SettingsScope(business = "Feed探索", modules = "基础业务")
    private final IntItem feedRadicalExplore2 = (IntItem) new IntItem("feed_radical_explore_2", -1, true, 45).setValueSyncMode(1);

    @SettingsDesc("一刷一个动效支持自动播完播下一个")
    @SettingsScope(business = "Feed探索", modules = "保守版一刷一个")
    private final IntItem feedSnapCardAutoPlayNextType = (IntItem) new IntItem("feed_snap_card_auto_play_next_type", -1, true, 113).setValueSyncMode(1);

    public NewAgeExperimentConfig() {
        // The group name passed to the superclass scopes this whole set of items.
        super("new_age_experiment_config");
        // Each field must be registered here to belong to the group. A newly added item that is
        // declared but not passed to addSubItem stays outside the group.
        addSubItem(detailDanmakuSwitch);
        addSubItem(newAgeFeedExperiment);
        addSubItem(newAgeExperimentOnlineAndroid);
        addSubItem(newAgeReportHistoryInterval);
        addSubItem(newAgeReportHistoryEnable);
        addSubItem(newAgeTopStructRedesignFeatured);
        addSubItem(newAgeTopStructLastCategory);
        addSubItem(newAgeFollowInBottom);
        addSubItem(feedInteractionEnable);
        addSubItem(feedInteractionUserType);
        addSubItem(feedInteractionType);
        addSubItem(feedInteractionEllipsisOptimizeEnable);
        addSubItem(filterLvCategoryEnable);
        addSubItem(awemeIntoFeedLocalType);
        addSubItem(awemeIntoFeedLocalTypeOpt);
        addSubItem(scrollCategoryBlackList);
        addSubItem(feedRadicalExplore2);
        addSubItem(feedSnapCardAutoPlayNextType);
    }

    /**
     * All getters share one pattern. The volatile hook is read once into a local, so the null
     * check and the call act on the same instance even if the hook changes concurrently. The
     * descriptor string names a no-argument method that returns IntItem.
     */
    public final IntItem getTopRedesignFeatured() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        // With no hook, or a hook whose fix returns null, the result is the field. Otherwise
        // fix.value is cast to IntItem, so a hook that supplies a non-IntItem value would fail
        // here with a ClassCastException.
        return (fixer == null || (fix = fixer.fix("getTopRedesignFeatured", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? newAgeTopStructRedesignFeatured : (IntItem) fix.value;
    }

    public final IntItem getNewAgeFollowInBottom() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        return (fixer == null || (fix = fixer.fix("getNewAgeFollowInBottom", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? newAgeFollowInBottom : (IntItem) fix.value;
    }

    /**
     * The getter name omits "Enable": it returns feedInteractionEnable, whose default is 1.
     */
    public final IntItem getFeedInteraction() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        return (fixer == null || (fix = fixer.fix("getFeedInteraction", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? feedInteractionEnable : (IntItem) fix.value;
    }

    public final IntItem getFeedInteractionUserType() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        return (fixer == null || (fix = fixer.fix("getFeedInteractionUserType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? feedInteractionUserType : (IntItem) fix.value;
    }

    public final IntItem getFeedInteractionType() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        return (fixer == null || (fix = fixer.fix("getFeedInteractionType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? feedInteractionType : (IntItem) fix.value;
    }

    public final IntItem getFilterLVCategory() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        return (fixer == null || (fix = fixer.fix("getFilterLVCategory", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? filterLvCategoryEnable : (IntItem) fix.value;
    }

    /**
     * Despite its name, this getter returns the awemeIntoFeedLocalType item, default -1. The
     * getter below returns its "_opt" companion.
     */
    public final IntItem getFeedIntoFeedLocalType() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        return (fixer == null || (fix = fixer.fix("getFeedIntoFeedLocalType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? awemeIntoFeedLocalType : (IntItem) fix.value;
    }

    public final IntItem getFeedIntoFeedLocalOptType() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        return (fixer == null || (fix = fixer.fix("getFeedIntoFeedLocalOptType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? awemeIntoFeedLocalTypeOpt : (IntItem) fix.value;
    }

    /**
     * Returns feedSnapCardAutoPlayNextType, default -1. The hook is keyed by this getter's own
     * name, not by the field's.
     */
    public final IntItem getFeedSnapCardSupportAutoPlayNext() {
        FixerResult fix;
        IFixer fixer = fixerHolder;
        return (fixer == null || (fix = fixer.fix("getFeedSnapCardSupportAutoPlayNext", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? feedSnapCardAutoPlayNextType : (IntItem) fix.value;
    }
}
