/*
 * Gson model of a following-list response, with each key mapped through @SerializedName. Getters
 * return the hook's value when the static IFixer yields a result, otherwise the field. Success is
 * judged from the status code, and message is held without a getter.
 */
package com.alvabex.landscape.profile.specific.relation.api;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public final class FollowingListResponse {
    private static volatile IFixer __fixer_ly06__;
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    /**
     * A primitive boolean defaults to false when "has_more" is absent, so a missing key reads as
     * no further pages.
     */
    @SerializedName("has_more")
    private boolean hasMore;

    /**
     * A boxed Integer that remains null when the server omits it; callers must check for null
     * before unboxing.
     */
    @SerializedName("next_offset")
    private Integer nextOffset;

    @SerializedName("data")
    private List<FollowingItemData> followingList;

    public final boolean getHasMore() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getHasMore", "()Z", this, new Object[0])) == null) ? this.hasMore : ((Boolean) fix.value).booleanValue();
    }

    public final Integer getNextOffset() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getNextOffset", "()Ljava/lang/Integer;", this, new Object[0])) == null) ? this.nextOffset : (Integer) fix.value;
    }

    public final List<FollowingItemData> getFollowingList() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getFollowingList", "()Ljava/util/List;", this, new Object[0])) == null) ? this.followingList : (List) fix.value;
    }

    public final boolean isSuccess() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isSuccess", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // A null status gives false; only a status of exactly 0 counts as success.
        Integer num = this.status;
        return num != null && num.intValue() == 0;
    }
}
