package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoApi;

/**
 * Local model of LvideoApi.UIConfig: the colours and styles a channel paints its blocks with.
 */
public class UIConfig {
    public int statusBarStyle;
    public int topbarStyle;
    public String channelBgColor;
    public String blockBgColor;
    public String blockTitleColor;
    public String cellBgColor;
    public String cellTitleColor;
    public String cellSubtitleColor;
    public boolean darkModeSwitch;

    public void parseFromPb(LvideoApi.UIConfig uiConfig) {
        if (uiConfig == null) {
            return;
        }
        this.statusBarStyle = uiConfig.statusBarStyle;
        this.topbarStyle = uiConfig.topbarStyle;
        this.channelBgColor = uiConfig.channelBgColor;
        this.blockBgColor = uiConfig.blockBgColor;
        this.blockTitleColor = uiConfig.blockTitleColor;
        this.cellBgColor = uiConfig.cellBgColor;
        this.cellTitleColor = uiConfig.cellTitleColor;
        this.cellSubtitleColor = uiConfig.cellSubtitleColor;
        this.darkModeSwitch = uiConfig.darkModeSwitch;
    }
}
