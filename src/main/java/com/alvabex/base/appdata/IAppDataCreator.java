package com.alvabex.base.appdata;

import com.ss.android.article.base.app.AppData;
import com.ss.android.common.AppContext;

/**
 * Makes the process's BaseAppData; served by ServiceManager (AppDataFactory).
 */
public interface IAppDataCreator {
    default BaseAppData createAppData(AppContext appContext) {
        return new AppData(appContext);
    }
}
