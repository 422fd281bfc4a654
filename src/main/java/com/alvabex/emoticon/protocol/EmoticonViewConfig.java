package com.alvabex.emoticon.protocol;

import java.util.List;

/**
 * How an emoticon board is built: which tabs it offers, dark style, and whether a single tab
 * still shows its tab bar.
 */
public class EmoticonViewConfig {
    private List<EmoticonTabType> supportTabTypeList = EmoticonTabTypeKt.supportOnlyEmojiList();
    private boolean enableDarkStyle;
    private boolean enableSingleTabVisible = true;
    private boolean selectDismiss = true;

    public List<EmoticonTabType> getSupportTabTypeList() {
        return supportTabTypeList;
    }

    public void setSupportTabTypeList(List<EmoticonTabType> supportTabTypeList) {
        this.supportTabTypeList = supportTabTypeList;
    }

    public boolean getEnableDarkStyle() {
        return enableDarkStyle;
    }

    public boolean isEnableDarkStyle() {
        return enableDarkStyle;
    }

    public void setEnableDarkStyle(boolean enableDarkStyle) {
        this.enableDarkStyle = enableDarkStyle;
    }

    public boolean getEnableSingleTabVisible() {
        return enableSingleTabVisible;
    }

    public boolean isEnableSingleTabVisible() {
        return enableSingleTabVisible;
    }

    public void setEnableSingleTabVisible(boolean enableSingleTabVisible) {
        this.enableSingleTabVisible = enableSingleTabVisible;
    }

    /** Whether picking a sticker in the search dialog closes it. */
    public boolean getSelectDismiss() {
        return selectDismiss;
    }

    public void setSelectDismiss(boolean selectDismiss) {
        this.selectDismiss = selectDismiss;
    }
}
