package com.bytedance.ug.sdk.share.api.spi;

/**
 * Transforms share text.
 */
public interface ShareTextTransformer {
    /**
     * Returns the transformed text.
     */
    String transform(String source);
}
