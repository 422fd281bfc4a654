/*
 * Abstract share-panel item that keeps a text label for subclasses to use.
 */
package com.bytedance.ug.sdk.share.impl.model;

import com.bytedance.ug.sdk.share.api.panel.SharePanelItem;

/**
 * 基础面板条目类型
 */
public abstract class BasePanelItem implements SharePanelItem {
    protected String text;           // 文本
}
