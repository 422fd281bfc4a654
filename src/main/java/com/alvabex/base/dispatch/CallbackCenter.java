/*
 * Routes notifications to callbacks grouped under a type string, running them synchronously on the
 * main thread. notifyCallback takes a CallbackType and lets its checkParams validate the
 * arguments. It then requires the main looper, looks up the callback container keyed by the type's
 * string, and invokes each non-null entry in iteration order. CallbackType instances compare and
 * hash by that string, so separate objects built with the same string address the same listeners.
 * Every method first consults a static IFixer field, and when that field is set and returns a
 * non-null result, the result replaces the method's own logic.
 */
package com.alvabex.base.dispatch;

import android.os.Looper;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.WeakContainer;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

/**
 * 专门用来做数据分发的接口
 */
public class CallbackCenter {

    private static volatile IFixer __fixer_ly06__;
    /**
     * Keyed by CallbackType.type, the string, not by the CallbackType object itself.
     */
    private static HashMap<String, WeakContainer<Callback2>> callbacks = new HashMap<>();

    private static boolean stopped;

    public static void notifyCallback(CallbackType type, Object... params) {
        String errMsg = null;
        IFixer iFixer = __fixer_ly06__;
        // A non-null result from the IFixer skips the whole dispatch, and a null type is ignored
        // without any error report.
        if ((iFixer == null || iFixer.fix("notifyCallback",
                    "(Lcom/alvabex/base/callback/CallbackCenter$TYPE;[Ljava/lang/Object;)V", null,
                    new Object[]{type, params}) == null) && type != null) {

            if (!type.checkParams(params)) {
                errMsg = "type:" + type.type + "; params is not valid:" + params;
            } else {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    errMsg = "must be in the main thread !";
                } else {

                    WeakContainer<Callback2> callbacks2 = callbacks.get(type.type);
                    if (callbacks2 != null && callbacks2.size() != 0) {
                        stopped = false;
                        for (Callback2 callback : callbacks2) {
                            if (stopped) {
                                break;
                            }
                            if (callback != null) {
                                // An exception from one callback is caught so that later callbacks
                                // still run; it is passed to Logger.throwException only when
                                // Logger.debug() is true.
                                try {
                                    callback.invoke(params);
                                } catch (Exception e) {
                                    if (Logger.debug()) {
                                        Logger.throwException(e);
                                    }
                                }
                            }
                        }

                    }
                    // Returning here keeps the alert below for the invalid-params and wrong-thread
                    // cases; a type with no registered callbacks ends silently.
                    return;
                }
            }
            Logger.alertErrorInfo(errMsg);
        }
    }

    public static class CallbackType {

        private static volatile IFixer __fixer_ly06__;
        final String type;

        /**
         * t must be non-null, since equals and hashCode dereference it.
         */
        public CallbackType(String t) {
            this.type = t;
        }

        /**
         * 子类可以重写这个方法来判断params是否合法
         *
         * @return 默认返回params合法
         */
        public boolean checkParams(Object... params) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("checkParams", "([Ljava/lang/Object;)Z", this,
                        new Object[]{params});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object o) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{o});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            CallbackType that = (CallbackType) o;

            return type.equals(that.type);
        }

        @Override
        public int hashCode() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("hashCode", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            return type.hashCode();
        }

    }
}
