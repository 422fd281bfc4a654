/*
 * Declares a fixed list of home-screen dialog, guide and bubble constants with no fields of their
 * own beyond the static fixer slot, so each constant carries only its name and its declaration
 * order as returned by ordinal().
 */
package com.alvabex.base.utils;

import com.veldavia.builddependencies.fixer.IFixer;

public enum HomeTaskPriority {
    NOTIFICATION_SWITCH_DIALOG,
    UPDATE_DIALOG,
    DOUYINSHARE_DIALOG,
    ANTIADDICTION_DIALOG,
    CORE_SCENE_LOGIN_GUIDE,
    FAKE_ICON_WIDGET_GUIDE,
    ACC_GALLERY_DIALOG,
    //大创新计划弹窗
    BIG_INNOVATION_DIALOG,
    POLARIS_VIDEO_CARD_HINT_DIALOG,
    POLARIS_VIDEO_CARD_RESULT_DIALOG,
    //作品上传失败提示对话框
    RETRY_VIDEO_PUBLISH_TIP_DIALOG,
    CREATE_DRAFT_TIP_DIALOG,
    //意见反馈
    FEED_BACK_DIALOG,

    //大Token回流弹窗
    TOKEN_BACK_FLOW_DIALOG,
    PLAY_LIBRARY_BUBBLE,
    LUCKY_CAT_DIALOG,
    LYNX_DIALOG,
    OUTER_TEST_DIALOG,
    OUTER_TEST_GUIDE_DIALOG;

    private static volatile IFixer __fixer_ly06__;
}
