/*
 * Routes every message handled by the main ActivityThread's internal Handler "mH" through an
 * ActivityThreadHandler first, then passes it to the callback that handler had before. getInstance
 * builds one shared helper. hook looks up the current ActivityThread through
 * getCurrentActivityThread and replaces mH's callback with this helper. handleMessage then runs
 * for each later message, so hook must run first. Each method first asks the static __fixer_ly06__
 * and, when that returns a non-null FixerResult, uses it instead of running its own body.
 */
package com.ss.alive.monitor.hook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.alive.monitor.ActivityThreadHandler;
import com.bytedance.platform.godzilla.utils.FieldUtils;
import com.bytedance.platform.godzilla.utils.MethodUtils;

public class ActivityThreadHookHelper implements Handler.Callback {
    /**
     * When null, or when its fix call returns null, a method runs its normal body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Both caches are filled by getCurrentActivityThread; currentActivityThread stays null after a
     * failed lookup, so the next call tries again.
     */
    static Class activityThreadClass;
    static Object currentActivityThread;
    private static volatile ActivityThreadHookHelper sInstance;
    private ActivityThreadHandler activityThreadHandler;
    private Context mContext;
    private Object mOriginalCallback;

    private ActivityThreadHookHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked locking on the volatile sInstance: only the first call's context is kept, and
     * later contexts are ignored.
     */
    public static ActivityThreadHookHelper getInstance(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("inst", "(Landroid/content/Context;)Lcom/ss/alive/monitor/hook/ActivityThreadHookHelper;", null, new Object[]{context});
            if (fix != null) {
                return (ActivityThreadHookHelper) fix.value;
            }
        }
        if (sInstance == null) {
            synchronized (ActivityThreadHookHelper.class) {
                if (sInstance == null) {
                    sInstance = new ActivityThreadHookHelper(context);
                }
            }
        }
        return sInstance;
    }

    public void hook(ActivityThreadHandler activityThreadHandler) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("hook", "(Lcom/ss/alive/monitor/ActivityThreadHandler;)V", this, new Object[]{activityThreadHandler}) == null) {
            // Stored before the reflection so handleMessage has a target; if the reflection below
            // throws, mH keeps its old callback.
            this.activityThreadHandler = activityThreadHandler;
            try {
                // Replace ActivityThread.mH's callback with this one, keeping the original to chain to
                Handler handler = (Handler) FieldUtils.readField(getCurrentActivityThread(), "mH");
                // May be null when mH had no callback; handleMessage then returns false.
                this.mOriginalCallback = FieldUtils.readField(handler, "mCallback");
                FieldUtils.writeField(handler, "mCallback", this);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Synchronized on the class so concurrent callers fill the two static caches only once.
     */
    public synchronized static Object getCurrentActivityThread() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("currentActivityThread", "()Ljava/lang/Object;", null, new Object[0]);
            if (fix != null) {
                return fix.value;
            }
        }
        if (currentActivityThread == null) {
            try {
                if (activityThreadClass == null) {
                    activityThreadClass = ClassLoaderHelper.forName("android.app.ActivityThread");
                }
                currentActivityThread = MethodUtils.invokeStaticMethod(activityThreadClass, "currentActivityThread", new Object[0]);
                // Off the main thread the lookup may yield null; retry on the main looper and wait for it
                if (currentActivityThread == null && Looper.myLooper() != Looper.getMainLooper()) {
                    // The lock and the one-element array let the posted Runnable tell this thread
                    // it has finished; an array is used because the anonymous class can only
                    // capture effectively final locals.
                    final Object lock = new Object();
                    final boolean[] done = new boolean[1];
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override // java.lang.Runnable
                        public void run() {
                            IFixer iFixer2 = __fixer_ly06__;
                            if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                                try {
                                    ActivityThreadHookHelper.currentActivityThread = MethodUtils.invokeStaticMethod(ActivityThreadHookHelper.activityThreadClass, "currentActivityThread", new Object[0]);
                                } catch (Throwable th) {
                                } finally {
                                    synchronized (lock) {
                                        done[0] = true;
                                        lock.notify();
                                    }
                                }
                            }
                        }
                    });
                    // Rechecks the cache because the main thread may already have filled it before
                    // this point.
                    if (currentActivityThread == null) {
                        synchronized (lock) {
                            try {
                                // Looping on the flag covers a notify that comes before wait
                                // starts, and spurious wakeups.
                                while (!done[0]) {
                                    lock.wait();
                                }
                            } catch (Throwable th) {
                            }
                        }
                    }
                }
            } catch (Throwable th2) {
            }
        }
        return currentActivityThread;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("handleMessage", "(Landroid/os/Message;)Z", this, new Object[]{message});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Throws NullPointerException if hook was never called, because activityThreadHandler is
        // still null.
        this.activityThreadHandler.onHandleMessage(message);
        Object originalCallback = this.mOriginalCallback;
        // A saved callback that is absent or not a Handler.Callback yields false, so mH handles
        // the message normally.
        if (originalCallback == null || !(originalCallback instanceof Handler.Callback)) {
            return false;
        }
        return ((Handler.Callback) originalCallback).handleMessage(message);
    }
}
