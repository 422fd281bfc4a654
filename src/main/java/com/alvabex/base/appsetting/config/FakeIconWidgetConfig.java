/*
 * Holds seven settings for a fake icon widget under the group key "fake_icon_widget_config". They
 * cover an added flag, a guide show count, two timestamps, a red-dot visibility flag, an animation
 * interval and an experiment user type. Every item uses the same flags value and passes false as
 * its third argument, and none is chained through setValueSyncMode. Only the user-type item has a
 * public getter, which first asks the static __fixer_ly06__ hook and otherwise returns the field.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class FakeIconWidgetConfig extends ItemGroup {
    /**
     * Being static and volatile, this field is shared by all instances, and a value written by one
     * thread is seen on the next read by any other. While it is null, the getter simply returns
     * the field.
     */
    private static volatile IFixer __fixer_ly06__;

    @SettingsDesc("伪icon是否添加成功")
    @SettingsScope(business = "用户体验", modules = "FakeIconWidget")
    private final BooleanItem fakeIconWidgetHasAdd = new BooleanItem(
            "fake_icon_widget_has_add",
            false,
            false, 0b1110001);
    @SettingsDesc("widget引导弹窗出现的次数")
    @SettingsScope(business = "用户体验", modules = "FakeIconWidget")
    private final IntItem fakeIconWidgetGuideNeedShowTimes = new IntItem(
            "fake_icon_widget_guide_need_show_times",
            2,
            false, 0b1110001);
    /**
     * Both timestamp items default to -1 rather than 0.
     */
    @SettingsDesc("widget引导弹窗上次出现的时间")
    @SettingsScope(business = "用户体验", modules = "FakeIconWidget")
    private final LongItem fakeIconWidgetGuideLastShownTime = new LongItem(
            "fake_icon_widget_guide_last_shown_time",
            -1,
            false, 0b1110001);

    @SettingsDesc("widget上次更新红点的时间")
    @SettingsScope(business = "用户体验", modules = "FakeIconWidget")
    private final LongItem fakeIconWidgetUpdateRedDotTime = new LongItem(
            "fake_icon_widget_update_red_dot_time",
            -1,
            false, 0b1110001);
    @SettingsDesc("widget红点的显示状态")
    @SettingsScope(business = "用户体验", modules = "FakeIconWidget")
    private final BooleanItem fakeIconWidgetRedDotVisible = new BooleanItem(
            "fake_icon_widget_red_dot_visible",
            false,
            false, 0b1110001);
    /**
     * The default is computed in int arithmetic: 24 * 60 * 60 * 1000 = 86,400,000. That is well
     * under Integer.MAX_VALUE (2,147,483,647), so it widens to long without overflow.
     */
    @SettingsDesc("widget动画刷新的间隔时间")
    @SettingsScope(business = "用户体验", modules = "FakeIconWidget")
    private final LongItem fakeIconWidgetAnimInterval = new LongItem(
            "fake_icon_widget_anim_interval",
            24 * 60 * 60 * 1000, // one day in milliseconds
            false, 0b1110001);

    /**
     * Unlike the other items, this one carries no SettingsDesc or SettingsScope annotation, and it
     * is the only one with a getter.
     */
    private final IntItem expUserType
            = new IntItem("fake_icon_widget_exp_user_type", -1, false, 0b1110001);

    public final IntItem getFakeIconWidgetExpUserType() {
        // The hook is read once into a local, so the null check and the call use the same instance
        // even if the volatile field changes in between.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The hook receives the method name, its JVM descriptor (no arguments, returns
            // IntItem), this instance and an empty argument array. A non-null result replaces the
            // normal return, and its value is cast to IntItem, so a value of another type throws
            // ClassCastException.
            FixerResult fixerResult = fixer.fix("getFakeIconWidgetExpUserType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if(fixerResult != null){
                return (IntItem) fixerResult.value;
            }
        }
        // Reached when no hook is set or when the hook returns null.
        return expUserType;
    }

    public FakeIconWidgetConfig() {
        super("fake_icon_widget_config");
        addSubItem(fakeIconWidgetHasAdd);
        addSubItem(fakeIconWidgetGuideNeedShowTimes);
        addSubItem(fakeIconWidgetGuideLastShownTime);
        addSubItem(fakeIconWidgetUpdateRedDotTime);
        addSubItem(fakeIconWidgetRedDotVisible);
        addSubItem(fakeIconWidgetAnimInterval);
        // Registration follows declaration order, with expUserType added last.
        addSubItem(expUserType);
    }
}
