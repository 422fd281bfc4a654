package com.alvabex.framework.entity.ugc;

/**
 * A user-made video cell; its group id is in raw_data.
 */
public class UGCVideoEntity {
    public RawData raw_data;

    public static class RawData {
        public long group_id;
    }
}
