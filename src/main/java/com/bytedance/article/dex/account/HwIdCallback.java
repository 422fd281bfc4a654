package com.bytedance.article.dex.account;

/**
 * The caller of a Huawei ID sign-in.
 */
public interface HwIdCallback {
}
