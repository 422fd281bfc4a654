/*
 * Derives the cursor for the next fans-list request from a response by reading the cursor of the
 * last item in its fans list. cursorOf is the public entry point and passes straight to getCursor.
 * A null response, a null list or an empty list all give 0.
 */
package com.alvabex.landscape.profile.specific.relation.fans;

import com.alvabex.landscape.profile.specific.relation.api.FansListResponse;
import com.alvabex.landscape.profile.specific.relation.api.FollowingItemData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public final class FansCursor {
    /**
     * When set, getCursor first passes its argument to this object's fix call and returns that
     * result's value whenever the result is non-null.
     */
    private static volatile IFixer __fixer_ly06__;

    public static final Integer cursorOf(FansListResponse fansListResponse) {
        return getCursor(fansListResponse);
    }

    // The cursor of the last item in the list, or 0 if there is none.
    private static final Integer getCursor(FansListResponse fansListResponse) {
        Integer num;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCursor", "(Lcom/alvabex/landscape/profile/specific/relation/api/MyFansResponse;)Ljava/lang/Integer;", null, new Object[]{fansListResponse});
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        // Both a null response and a response whose list is null give 0 here, before the list is
        // touched.
        if ((fansListResponse != null ? fansListResponse.getFansList() : null) == null) {
            return 0;
        }
        List<FollowingItemData> fansList = fansListResponse.getFansList();
        if (fansList != null) {
            num = Integer.valueOf(fansList.size());
        } else {
            num = null;
        }
        if (num == null || num.intValue() < 1) {
            return 0;
        }
        // With three items, num is 3 and the item at index 2 supplies the cursor; the size check
        // above keeps index -1 from being read on an empty list.
        return fansList.get(num.intValue() - 1).getCurSor();
    }
}
