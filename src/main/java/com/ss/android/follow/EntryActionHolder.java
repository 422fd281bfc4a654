/*
 * Holds the state of one follow or unfollow request. The request id, action type and entry are set
 * at construction; status, error, toast text, recommendation list and reverse-follow flag are
 * filled in later.
 */
package com.ss.android.follow;

import com.alvabex.framework.entity.user.EntryItem;
import com.alvabex.framework.entity.user.PgcUser;

import java.util.List;

public final class EntryActionHolder {

    public static class EntryActionObj {
        public int actionType;
        public EntryItem entry;
        public int errorCode;
        public boolean needLoginTips;
        public int status;
        public boolean loading = false;
        /**
         * Package-private. reportEndEvent sends it along with a non-zero error code, and it
         * defaults to empty rather than null.
         */
        String errorMessage = "";
        public String toastMessage;
        public String recommendTitle;
        public List<PgcUser> pgcLists;   //推荐列表返回结果
        public String reverseSubscribeFlag; // 复关注状态
        public long requestStartTime = 0;//请求开始，可以用于计算前端请求耗时
        public long requestId;

        public EntryActionObj(long requestId, int actionType, EntryItem entry) {
            this.actionType = actionType;
            this.entry = entry;
            this.requestId = requestId;
        }
    }
}
