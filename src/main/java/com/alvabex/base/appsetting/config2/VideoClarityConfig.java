/*
 * Keeps four string items for starting clarity: two with mv keys and two with lv keys, each split
 * into a wifi and a flow variant. The wifi items default to "3" and the flow items to "2", held as
 * strings rather than numbers. Every item is registered from its field initializer. Each getter
 * consults the fixer first, then returns its item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class VideoClarityConfig extends ItemGroup {
    // 热修复补丁入口
    private static volatile IFixer __fixer_ly06__;

    /**
     * Field initializers run in declaration order, so the group receives the two mv items before
     * the two lv items.
     */
    private final StringItem mvVideoWifiClarityStr = (StringItem) addSubItem(new StringItem(
            "mv_video_wifi_clarity_str", "3", true, 18));
    private final StringItem mvVideoFlowClarityStr = (StringItem) addSubItem(new StringItem(
            "mv_video_flow_clarity_str", "2", true, 18));
    /**
     * 长视频wifi模式下起播清晰度
     */
    private final StringItem lvVideoWifiClarityStr = (StringItem) addSubItem(new StringItem(
            "lv_video_wifi_clarity_str", "3", true, 18));
    /**
     * 长视频流量模式下起播清晰度
     */
    private final StringItem lvVideoFlowClarityStr = (StringItem) addSubItem(new StringItem(
            "lv_video_flow_clarity_str", "2", true, 18));

    public VideoClarityConfig() {
        super("video_clarity_config");
    }

    /**
     * Getter names use Mid and Mobile where keys use mv and flow. This getter returns the mv wifi
     * item, and getMidMobileDefinitionStr returns the mv flow item.
     */
    public StringItem getMidWifiDefinitionStr() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMidWifiDefinitionStr",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        return mvVideoWifiClarityStr;
    }

    public StringItem getMidMobileDefinitionStr() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMidMobileDefinitionStr",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        return mvVideoFlowClarityStr;
    }

    /**
     * The long-video getters map WiFi to lv_video_wifi_clarity_str and Flow to
     * lv_video_flow_clarity_str.
     */
    public StringItem getLongVideoPlayWiFiClarityStr() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLongVideoPlayWiFiClarityStr",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        return lvVideoWifiClarityStr;
    }

    public StringItem getLongVideoPlayFlowClarityStr() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLongVideoPlayFlowClarityStr",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        return lvVideoFlowClarityStr;
    }
}
