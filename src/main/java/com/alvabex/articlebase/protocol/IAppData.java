/*
 * Defines the app data contract: one-time initialization, fetching and sending settings, recording
 * activity pause time, and saving data on request, plus flags that report init, save and load
 * state.
 */
package com.alvabex.articlebase.protocol;

import android.content.Context;

public interface IAppData {

    void trySendAllUserSettings();

    void tryGetSettings();

    void tryInit(Context context);

    void setActivityPauseTime(long milliseconds);

    boolean inited();

    void saveData(Context context);

    void setNeedSaveData(boolean needSaveData);

    boolean isNeedSaveData();

    boolean isLoadingSetting();

    boolean isPendingLoadSettings();

}
