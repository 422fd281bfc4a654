package com.alvabex.base.subscribe;

import com.alvabex.framework.entity.user.PgcUser;

import java.util.List;

/**
 * A follow change as SubscribeListeners get it. mType: TYPE_SUBSCRIBE (3) the answer to a follow
 * request, TYPE_SYNC_COMPONENT (6) a request just sent, shown before its answer, and
 * TYPE_SUBSCRIBE_LIST (7) a change of the followed list. mData is the EntryItem concerned, if any.
 */
public class SubscribeResult {
    public static final int TYPE_SUBSCRIBE = 3;
    public static final int TYPE_SYNC_COMPONENT = 6;
    public static final int TYPE_SUBSCRIBE_LIST = 7;

    public final int mType;
    public long requestId;
    public int mArg;
    public Object mData;
    public int mError;
    public boolean mNeedLoginTips;
    public long mRequestStartTime;
    public String mRecommendTitle;
    public List<PgcUser> mPgcLists;

    private SubscribeResult(int type) {
        mType = type;
    }

    public static SubscribeResult ofSubscribe(long requestId, Object entry) {
        return ofSubscribe(requestId, entry, 0);
    }

    public static SubscribeResult ofSubscribe(long requestId, Object entry, int error) {
        SubscribeResult result = new SubscribeResult(TYPE_SUBSCRIBE);
        result.requestId = requestId;
        result.mData = entry;
        result.mError = error;
        return result;
    }

    public static SubscribeResult ofSubscribeList(int error) {
        SubscribeResult result = new SubscribeResult(TYPE_SUBSCRIBE_LIST);
        result.mError = error;
        return result;
    }

    public static SubscribeResult ofSyncComponent(Object entry, long requestId) {
        SubscribeResult result = new SubscribeResult(TYPE_SYNC_COMPONENT);
        result.mData = entry;
        result.requestId = requestId;
        return result;
    }
}
