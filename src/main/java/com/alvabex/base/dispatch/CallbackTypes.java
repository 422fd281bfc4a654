/*
 * Defines the shared notification types passed to CallbackCenter.notifyCallback, each a constant
 * CallbackType wrapping the string that listeners are registered under.
 */
package com.alvabex.base.dispatch;

import com.alvabex.base.dispatch.CallbackCenter.CallbackType;

public class CallbackTypes {

    /**
     * Each string is the lookup key in CallbackCenter's map, so it must match the listeners'
     * registration string exactly, including case.
     */
    public static final CallbackType commentExtraInfoChanged = new CallbackType(
            "TYPE_COMMENT_EXTRA_INFO_CHANGED");

    /**
     * The key is the string exactly as written here, and changing its spelling would separate
     * senders from listeners already registered under it.
     */
    public static final CallbackType subscribePgcAddOrDelete = new CallbackType(
            "TYPE_SUBSCRIBE_PGC_ADD_OR_DELTE");
    public static final CallbackType subscribePgcUpdate = new CallbackType(
            "TYPE_SUBSCRIBE_PGC_UPDATE");
    public static final CallbackType accountRefresh = new CallbackType("TYPE_ACCOUNT_REFRESH");
    /**
     * 添加文章评论
     */
    public static final CallbackType addArticleCommentFromUpdate = new CallbackType(
            "TYPE_ADD_ARTICLE_COMMENT_FROM_UPDATE");


    public static final CallbackType feedShow = new CallbackType("TYPE_FEED_SHOW");
    public static final CallbackType actionStateChanged = new CallbackType(
            "TYPE_ACTION_STATE_CHANGED");
    /**
     * popui显示状态变化
     */
    public static final CallbackType popUiShowStateChanged = new CallbackType(
            "__TYPE_POP_UI_SHOW_STATE_CHANGED__");
    public static final CallbackType purchaseColumnSuccess = new CallbackType(
            "TYPE_PURCHASE_COLUMN_SUCCESS");

    public static final CallbackType detailReward = new CallbackType("TYPE_DETAIL_REWARD");

    public static final CallbackType reloadDetailPage = new CallbackType("TYPE_RELOAD_DETAIL_PAGE");

    public static final CallbackType notifyPrivacyDialog = new CallbackType("TYPE_NOTIFY_PRIVACY_DIALOG");
    /**
     * 设置成功扔回调给列表刷新
     */
    public static final CallbackType setTopSuccessReloadData = new CallbackType("TYPE_SET_TOP_SUCCESS_RELOAD_DATA");
    /**
     * 与 setTopSuccessReloadData 使用同一个类型
     */
    public static final CallbackType setTopSuccessReloadDataAgain = new CallbackType("TYPE_SET_TOP_SUCCESS_RELOAD_DATA");
    /**
     * CallbackType equality uses only the string, so setTopSuccessReloadData and
     * setTopSuccessReloadDataAgain are equal and reach the same callbacks, and reusing a string in
     * any new constant would merge it the same way.
     */
    public static final CallbackType ugcDataChanged = new CallbackType("TYPE_UGC_DATA_CHANGED");
}
