/*
 * Exposes a shared static list of activities and returns its last element as the top activity, or
 * null when the list is empty, unless a set __fixer_ly06__ returns a non-null result whose value
 * is used instead.
 */
package com.bytedance.android.gaia.activity.stack;

import android.app.Activity;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.LinkedList;

public final class ActivityStack2 {
    private static volatile IFixer __fixer_ly06__;

    static LinkedList<Activity> activities = new LinkedList<Activity>();

    public static Activity getTopActivity() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTopActivity", "()Landroid/app/Activity;", null, new Object[0]);
            if (fix != null) {
                return (Activity) fix.value;
            }
        }
        return activities.isEmpty() ? null : activities.getLast();
    }

}
