package com.bytedance.sdk.account.twice_verify;

/**
 * Look of the verification page: its window height in pixels (0 or less keeps the default) and
 * the tint of its background.
 */
public class TwiceVerifyConfig {
    private final int height;
    private final int backgroundColor;

    public TwiceVerifyConfig(int height, int backgroundColor) {
        this.height = height;
        this.backgroundColor = backgroundColor;
    }

    public int getHeight() {
        return height;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
