package com.alvabex.account;

import android.content.Context;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.MobClickCombiner;

/**
 * Sends events under the tag fixed at construction.
 */
public class EventReporter {
    private static volatile IFixer __fixer_ly06__;
    private boolean mEnabled;
    private String mEventTag;

    public EventReporter(String str) {
        this.mEventTag = str;
        this.mEnabled = true;
    }

    /**
     * A null context drops the event without any error.
     */
    public void reportEvent(Context context, String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEvent", "(Landroid/content/Context;Ljava/lang/String;)V", this, new Object[]{context, str}) == null) {
            if (context != null) {
                MobClickCombiner.onEvent(context, this.mEventTag, str);
            }
        }
    }
}
