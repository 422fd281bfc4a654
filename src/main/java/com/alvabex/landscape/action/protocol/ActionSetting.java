/*
 * App-data listener that also records whether the comment hint was shown.
 */
package com.alvabex.landscape.action.protocol;

import android.content.Context;

import com.alvabex.base.appdata.AppDataListener;

public interface ActionSetting extends AppDataListener {
    void setCommentHintShowed(Context context, boolean showed);
}
