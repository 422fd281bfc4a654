/*
 * Implements Logger2 by forwarding each call to the matching LogUtils static method. Each method
 * first hands its name, its JVM type descriptor and its arguments to the static IFixer. For the
 * void methods, a non-null FixerResult means the call was handled and LogUtils is skipped. isDebug
 * instead returns the unboxed Boolean from that result.
 */
package com.bytedance.push.log;

import com.bytedance.push.utils.LogUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class DefaultLogger implements Logger2 {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.bytedance.push.log.Logger2
    public void error(String message) {
        IFixer fixer = __fixer_ly06__;
        // Short-circuiting means fix runs only when a fixer is set. Both error overloads use the
        // key "e", so only the descriptor string tells them apart.
        if (fixer == null || fixer.fix("e", "(Ljava/lang/String;)V", this, new Object[]{message}) == null) {
            LogUtils.e(message);
        }
    }

    @Override // com.bytedance.push.log.Logger2
    public void debug(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message}) == null) {
            LogUtils.d(tag, message);
        }
    }

    @Override // com.bytedance.push.log.Logger2
    public void info(String tag, String message, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("i", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{tag, message, throwable}) == null) {
            LogUtils.i(tag, message, throwable);
        }
    }

    @Override // com.bytedance.push.log.Logger2
    public boolean isDebug() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // Unlike the void methods, this one reads the result's value; a null result falls
            // through to LogUtils.debug().
            FixerResult fix = fixer.fix("debug", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return LogUtils.debug();
    }

    @Override // com.bytedance.push.log.Logger2
    public void error(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message}) == null) {
            LogUtils.e(tag, message);
        }
    }

    @Override // com.bytedance.push.log.Logger2
    public void info(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("i", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, message}) == null) {
            LogUtils.i(tag, message);
        }
    }
}
