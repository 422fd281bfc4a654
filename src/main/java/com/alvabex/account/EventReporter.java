/*
 * Sends analytics events under a tag fixed at construction: reportEvent forwards each label with
 * that tag to MobClickCombiner.onEvent, skipping the call when the context is null or when the
 * static IFixer hook handles it.
 */
package com.alvabex.account;

import android.content.Context;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.MobClickCombiner;

public class EventReporter {
    private static volatile IFixer __fixer_ly06__;
    private boolean mEnabled;
    private String mEventTag;

    public EventReporter(String eventTag) {
        this.mEventTag = eventTag;
        this.mEnabled = true;
    }

    public void reportEvent(Context context, String label) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEvent", "(Landroid/content/Context;Ljava/lang/String;)V", this, new Object[]{context, label}) == null) {
            if (context != null) {
                MobClickCombiner.onEvent(context, this.mEventTag, label);
            }
        }
    }
}
