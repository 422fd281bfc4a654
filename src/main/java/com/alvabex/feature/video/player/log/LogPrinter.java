/*
 * Adapter that routes the a_2 logging methods into ALog, one level per method: d goes to ALog.e, b
 * to ALog.d, a(tag, msg) to ALog.v, c to ALog.i, and a(level, tag, elements) to ALog.stacktrace.
 * The string-message methods pass their tag through wrapTag first. Each method defers to the
 * static hook when its fix call returns non-null.
 */
package com.alvabex.feature.video.player.log;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.agilelogger.ALog;
import com.ss.android.videoshop.c.a.a_2;

public class LogPrinter implements a_2 {
    private static volatile IFixer __fixer_ly06__;

    /**
     * A null or empty tag becomes the literal "tag", so the string methods never hand ALog an
     * empty tag.
     */
    private String wrapTag(String tag) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("wrapTag", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{tag})) == null) ? TextUtils.isEmpty(tag) ? "tag" : tag : (String) fix.value;
    }

    /**
     * The hook key alogE matches the ALog.e call rather than the method letter.
     */
    @Override
    public void d(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogE", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) == null) {
            ALog.e(wrapTag(tag), msg);
        }
    }

    @Override
    public void b(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogD", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) == null) {
            ALog.d(wrapTag(tag), msg);
        }
    }

    @Override
    public void a(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogV", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) == null) {
            ALog.v(wrapTag(tag), msg);
        }
    }

    /**
     * The tag reaches ALog.stacktrace as given, without wrapTag, so a null or empty tag is not
     * replaced here.
     */
    @Override
    public void a(int level, String tag, StackTraceElement[] elements) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogStackTrace", "(ILjava/lang/String;[Ljava/lang/StackTraceElement;)V", this, new Object[]{Integer.valueOf(level), tag, elements}) == null) {
            ALog.stacktrace(level, tag, elements);
        }
    }

    @Override
    public void c(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("alogI", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) == null) {
            ALog.i(wrapTag(tag), msg);
        }
    }
}
