package com.alvabex.feature.video.player.log;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.agilelogger.ALog;
import com.ss.android.videoshop.c.a.a_2;

public class LogPrinter implements a_2 {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Null or empty tags become "tag" so every ALog call gets a non-empty tag.
     */
    private String wrapTag(String str) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("wrapTag", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{str})) == null) ? TextUtils.isEmpty(str) ? "tag" : str : (String) fix.value;
    }

    /**
     * Forwards to ALog.e; the fixer key for this method is "alogE".
     */
    @Override
    public void d(String str, String str2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogE", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{str, str2}) == null) {
            ALog.e(wrapTag(str), str2);
        }
    }

    /**
     * Forwards to ALog.d.
     */
    @Override
    public void b(String str, String str2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogD", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{str, str2}) == null) {
            ALog.d(wrapTag(str), str2);
        }
    }

    /**
     * Forwards to ALog.v.
     */
    @Override
    public void a(String str, String str2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogV", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{str, str2}) == null) {
            ALog.v(wrapTag(str), str2);
        }
    }

    /**
     * Unlike the other methods, the tag is passed through unchanged, without wrapTag, so it may be
     * null or empty.
     */
    @Override
    public void a(int i, String str, StackTraceElement[] stackTraceElementArr) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogStackTrace", "(ILjava/lang/String;[Ljava/lang/StackTraceElement;)V", this, new Object[]{Integer.valueOf(i), str, stackTraceElementArr}) == null) {
            ALog.stacktrace(i, str, stackTraceElementArr);
        }
    }

    /**
     * Forwards to ALog.i.
     */
    @Override
    public void c(String str, String str2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogI", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{str, str2}) == null) {
            ALog.i(wrapTag(str), str2);
        }
    }
}
