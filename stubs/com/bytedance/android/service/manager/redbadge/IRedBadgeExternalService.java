// Stands in for the push SDK's app icon badge service interface.
package com.bytedance.android.service.manager.redbadge;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

public interface IRedBadgeExternalService {
    void applyCount(Context context, int count);

    JSONObject getRedBadgeRequestBody(Context context, boolean isActive);

    List<Long> getRedBadgeShowHistoryList(Context context);
}
