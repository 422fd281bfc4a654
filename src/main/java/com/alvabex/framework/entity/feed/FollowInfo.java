/*
 * Value object of three long counters that Gson fills from the JSON keys follow_status,
 * follower_count and following_count. equals, hashCode and toString all use exactly these three
 * fields, so instances with equal counters behave as the same map key; each method first defers to
 * the shared fixer when it returns a non-null result.
 */
package com.alvabex.framework.entity.feed;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class FollowInfo {
    /**
     * When set and returning a non-null result for a method's name and descriptor, its value is
     * returned in place of that method's own.
     */
    private static volatile IFixer __fixer_ly06__;
    @SerializedName("follow_status")
    private long followStatus;
    @SerializedName("follower_count")
    private long followerCount;
    @SerializedName("following_count")
    private long followingCount;

    public boolean equals(Object obj) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowInfo)) {
            return false;
        }
        FollowInfo followInfo = (FollowInfo) obj;
        return this.followingCount == followInfo.followingCount && this.followerCount == followInfo.followerCount && this.followStatus == followInfo.followStatus;
    }

    public int hashCode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("hashCode", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        long following = this.followingCount;
        long followers = this.followerCount;
        long status = this.followStatus;
        // Folds each long into an int by XORing its high and low halves, then combines them with
        // multiplier 31 in the order following, followers, status; e.g. 1, 2 and 0 give
        // (1*31+2)*31+0 = 1023.
        return (((((int) (following ^ (following >>> 32))) * 31) + ((int) (followers ^ (followers >>> 32)))) * 31) + ((int) (status ^ (status >>> 32)));
    }

    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return "FollowInfo(followingCount=" + this.followingCount + ", followerCount=" + this.followerCount + ", followStatus=" + this.followStatus + ")";
    }
}
