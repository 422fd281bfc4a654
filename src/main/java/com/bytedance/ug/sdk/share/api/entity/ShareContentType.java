/*
 * Enumerates the kinds of content a share can carry, from an H5 page through MINI_APP and AUDIO,
 * with ALL for every kind.
 */
package com.bytedance.ug.sdk.share.api.entity;

import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 分享内容类型
 */
public enum ShareContentType {
    /**
     * 网页类型
     */
    H5,
    /**
     * 文本类型
     */
    TEXT,
    /**
     * 图片类型
     */
    IMAGE,
    /**
     * 文本+图片混合
     */
    TEXT_IMAGE,
    /**
     * 视频类型
     */
    VIDEO,
    /**
     * 文件类型
     */
    FILE,
    /**
     * 小程序类型
     */
    MINI_APP,
    /**
     * 音频类型
     */
    AUDIO,
    /**
     * 全部类型
     */
    ALL;

    /**
     * Static, so it is one field shared by all nine constants.
     */
    private static volatile IFixer __fixer_ly06__;
}
