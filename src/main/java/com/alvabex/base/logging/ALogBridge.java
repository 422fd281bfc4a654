/*
 * Implements the ALogService methods by forwarding each call, with the same arguments, to the
 * matching static ALog method. Every forwarding method first asks the static fixer; when the fixer
 * returns a non-null result, the call is treated as handled and ALog is not called. The two init
 * overloads have empty bodies, so they neither consult the fixer nor touch ALog, and processName
 * is ignored.
 */
package com.alvabex.base.logging;

import android.content.Intent;
import android.os.Bundle;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.alog.middleware.ALogService;
import com.ss.android.agilelogger.ALog;

public class ALogBridge extends ALogService {
    /**
     * Shared by all instances and volatile; while it is null, every forwarding method goes
     * straight to ALog.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void init(String processName) {

    }

    @Override
    public void init() {
    }

    @Override
    public void changeLevel(int i) {
        IFixer fixer = __fixer_ly06__;
        // Fixer calls are keyed by method name plus JVM descriptor, with the arguments boxed into
        // an Object array; the int level is autoboxed to Integer here. The level is passed on
        // without any range check.
        if (fixer != null && fixer.fix("changeLevel", "(I)V", this, new Object[]{i}) != null) return;
        ALog.changeLevel(i);
    }

    @Override
    public void forceLogSharding() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("forceLogSharding", "()V", this, new Object[0]) != null) return;
        ALog.forceLogSharding();
    }

    @Override
    public void bundle(int i, String s, Bundle bundle) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("bundle", "(ILjava/lang/String;Landroid/os/Bundle;)V", this, new Object[]{i, s, bundle}) != null)
            return;
        ALog.bundle(i, s, bundle);
    }

    @Override
    public void json(int i, String s, String s2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("json", "(ILjava/lang/String;Ljava/lang/String;)V", this, new Object[]{i, s, s2}) != null)
            return;
        ALog.json(i, s, s2);
    }

    @Override
    public void header(int i, String s, String s2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("header", "(ILjava/lang/String;Ljava/lang/String;)V", this, new Object[]{i, s, s2}) != null)
            return;
        ALog.header(i, s, s2);
    }

    @Override
    public void intent(int i, String s, Intent intent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("intent", "(ILjava/lang/String;Landroid/content/Intent;)V", this, new Object[]{i, s, intent}) != null)
            return;
        ALog.intent(i, s, intent);
    }

    @Override
    public void statcktrace(int i, String s, StackTraceElement[] stackTraceElementArr) {
        IFixer fixer = __fixer_ly06__;
        // The fixer key uses this override's own name, statcktrace, while the forwarded call goes
        // to ALog.stacktrace, so a fixer entry has to use the override's spelling to match.
        if (fixer != null && fixer.fix("statcktrace", "(ILjava/lang/String;[Ljava/lang/StackTraceElement;)V", this, new Object[]{i, s, stackTraceElementArr}) != null)
            return;
        ALog.stacktrace(i, s, stackTraceElementArr);
    }

    @Override
    public void thread(int i, String s, Thread thread) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("thread", "(ILjava/lang/String;Ljava/lang/Thread;)V", this, new Object[]{i, s, thread}) != null)
            return;
        ALog.thread(i, s, thread);
    }

    @Override
    public void throwable(int i, String s, Throwable th) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("throwable", "(ILjava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{i, s, th}) != null)
            return;
        ALog.throwable(i, s, th);
    }

    @Override
    public void v(String s, String s2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("v", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{s, s2}) != null)
            return;
        ALog.v(s, s2);
    }

    @Override
    public void d(String s, String s2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{s, s2}) != null)
            return;
        ALog.d(s, s2);
    }

    @Override
    public void i(String s, String s2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("i", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{s, s2}) != null)
            return;
        ALog.i(s, s2);
    }

    @Override
    public void w(String s, String s2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("w", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{s, s2}) != null)
            return;
        ALog.w(s, s2);
    }

    @Override
    public void w(String s, String s2, Throwable th) {
        IFixer fixer = __fixer_ly06__;
        // The three w overloads share a name and differ only in their descriptors, so the
        // descriptor is what keeps their fixer keys apart; the e overloads below work the same
        // way.
        if (fixer != null && fixer.fix("w", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{s, s2, th}) != null)
            return;
        ALog.w(s, s2, th);
    }

    @Override
    public void w(String s, Throwable th) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("w", "(Ljava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{s, th}) != null)
            return;
        ALog.w(s, th);
    }

    @Override
    public void e(String s, String s2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{s, s2}) != null)
            return;
        ALog.e(s, s2);
    }

    @Override
    public void e(String s, String s2, Throwable th) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{s, s2, th}) != null)
            return;
        ALog.e(s, s2, th);
    }

    @Override
    public void e(String s, Throwable th) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{s, th}) != null)
            return;
        ALog.e(s, th);
    }

    @Override
    public void release() {
        IFixer fixer = __fixer_ly06__;
        // release, flush and destroy each forward on their own; nothing here enforces any order
        // between them.
        if (fixer != null && fixer.fix("release", "()V", this, new Object[0]) != null) return;
        ALog.release();
    }

    @Override
    public void flush() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("flush", "()V", this, new Object[0]) != null) return;
        // Forwards to ALog.syncFlush, so as with statcktrace, the ALog method name differs from
        // the override's name.
        ALog.syncFlush();
    }

    @Override
    public void destroy() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("destroy", "()V", this, new Object[0]) != null) return;
        ALog.destroy();
    }
}
