package com.alvabex.comment.protocol.comment2;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking fields handed from a comment row to the action it starts (e.g. click_type for the
 * manage menu's events). Built once with CommentTransferParamsBuilder and read with get.
 */
public final class CommentTransferParams {
    private final Map<String, Object> params;

    private CommentTransferParams(Map<String, Object> params) {
        this.params = params;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public static final class CommentTransferParamsBuilder {
        private final Map<String, Object> params = new HashMap<>();

        public CommentTransferParamsBuilder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public CommentTransferParams build() {
            return new CommentTransferParams(new HashMap<>(params));
        }
    }
}
