/*
 * Gson model of a followers-list response, filled by the @SerializedName key mapping. Each getter
 * reads the static IFixer hook once into a local and returns the hook's value when it yields a
 * result, otherwise the stored field. isSuccess derives success from the status code, which has no
 * getter of its own.
 */
package com.alvabex.landscape.profile.specific.relation.api;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public final class FansListResponse {
    /**
     * Shared by every instance; volatile so that a hook assigned on one thread is seen by readers
     * on other threads.
     */
    private static volatile IFixer __fixer_ly06__;
    @SerializedName("status")
    private Integer status;

    @SerializedName("total_number")
    private Integer totalNumber;

    /**
     * A boxed Boolean stays null when the key is absent, unlike the primitive flag in the
     * following-list response.
     */
    @SerializedName("has_more")
    private Boolean hasMore;

    @SerializedName("data")
    private List<FollowingItemData> fansList;

    /**
     * The "fan_nums" key fills a separate list of connection items, distinct from the follower
     * entries under "data".
     */
    @SerializedName("fan_nums")
    private List<FansConnectItem> fansConnectData;

    @SerializedName("xigua_anonymous_fans_count_desc")
    private String anonymousFansCountDesc;

    public final Integer getTotalNumber() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // Every field may be null when its key is missing from the JSON, and the getters pass that
        // null through unchanged.
        return (iFixer == null || (fix = iFixer.fix("getTotalNumber", "()Ljava/lang/Integer;", this, new Object[0])) == null) ? this.totalNumber : (Integer) fix.value;
    }

    public final Boolean getHasMore() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getHasMore", "()Ljava/lang/Boolean;", this, new Object[0])) == null) ? this.hasMore : (Boolean) fix.value;
    }

    public final List<FollowingItemData> getFansList() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getFansList", "()Ljava/util/List;", this, new Object[0])) == null) ? this.fansList : (List) fix.value;
    }

    public final List<FansConnectItem> getFansConnectData() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getFansConnectData", "()Ljava/util/List;", this, new Object[0])) == null) ? this.fansConnectData : (List) fix.value;
    }

    public final String getAnonymousFansCountDesc() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getAnonymousFansCountDesc", "()Ljava/lang/String;", this, new Object[0])) == null) ? this.anonymousFansCountDesc : (String) fix.value;
    }

    public final boolean isSuccess() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("isSuccess", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // A missing status gives false rather than throwing. Status 0 gives true; any other code,
        // for example 1, gives false.
        Integer num = this.status;
        return num != null && num.intValue() == 0;
    }
}
