/*
 * Declares the update service, which creates update checkers, supplies the update helper, reports
 * whether auto-update is allowed and builds the intent for the update screen.
 */
package com.alvabex.landscape.update.protocol;

import android.content.Context;
import android.content.Intent;

public interface IUpdateService {

    // 创建升级检查器
    UpdateChecker newUpdateChecker();

    // 获取升级需要用的 helper
    UpdateHelper getUpdateHelper();

    boolean canAutoUpdate();

    Intent getUpdateActivityIntent(Context context);

}
