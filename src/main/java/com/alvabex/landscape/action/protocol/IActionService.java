/*
 * Entry points of the action module: dislike by id, the shared action settings, a thread for a
 * comment action, and the impression helper.
 */
package com.alvabex.landscape.action.protocol;

import android.content.Context;
import android.os.Handler;

import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.framework.entity.common.ItemIdInfo;
import com.alvabex.landscape.action.protocol.impression.ImpressionHelper;

public interface IActionService {
    void dislike(long id);

    ActionSetting getActionSetting();

    AbsApiThread getCommentActionThread(Context context, Handler handler, String action, Long commentId, ItemIdInfo itemIdInfo);

    ImpressionHelper getImpressionHelper();
}
