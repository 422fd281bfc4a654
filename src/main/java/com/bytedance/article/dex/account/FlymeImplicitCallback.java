package com.bytedance.article.dex.account;

/**
 * The caller of a Flyme account sign-in.
 */
public interface FlymeImplicitCallback {
}
