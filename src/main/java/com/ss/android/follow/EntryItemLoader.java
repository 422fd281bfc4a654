/*
 * Fetches one entry's profile over HTTP and turns it into an EntryItem. Every failure path returns
 * null instead of throwing, so callers only need a null check.
 */
package com.ss.android.follow;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.alvabex.base.constants.Constants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.framework.entity.user.EntryItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class EntryItemLoader {
    private static volatile IFixer __fixer_ly06__;

    public static EntryItem loadEntryItem(long entryId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("loadEntryItem", "(J)Lcom/alvabex/framework/entity/user/EntryItem;", null, new Object[]{Long.valueOf(entryId)});
            if (fix != null) {
                return (EntryItem) fix.value;
            }
        }
        // Ids of zero or below return null without making any network call.
        if (entryId <= 0) {
            return null;
        }
        try {
            UrlBuilder builder = new UrlBuilder(Constants.ENTRY_PROFILE_URL);
            builder.addParam("entry_id", entryId);
            String response = NetworkUtilsCompat.executeGet(-1, builder.build());
            // An empty or null response body counts as failure.
            if (StringUtils.isEmpty(response)) {
                return null;
            }
            JSONObject responseJson = new JSONObject(response);
            if (!AbsApiThread.isApiSuccess(responseJson)) {
                Logger.d("SubscribeHelper", "get entry profile error: " + responseJson);
                return null;
            }
            JSONObject data = responseJson.getJSONObject("data");
            // The returned data must carry the id that was asked for. A missing id reads as 0, so
            // it never matches a positive entryId.
            if (data.optLong("id") != entryId) {
                return null;
            }
            // obtain supplies the EntryItem for this id, and extractFields then fills it from the
            // data object.
            EntryItem entry = EntryItem.obtain(entryId);
            entry.extractFields(data);
            return entry;
        } catch (Throwable e) {
            Logger.w("SubscribeHelper", "get entry profile exception: " + e);
            return null;
        }
    }
}
