package com.bytedance.ug.sdk.share.impl.support;

import android.os.Handler;
import android.os.Looper;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 主线程工具
 */
public class UiThreadHelper {

    // Hotfix hook, set at runtime by the fixer framework
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static UiThreadHelper instance;
    /**
     * Bound to the main looper, so anything posted here runs on the main thread whichever thread
     * calls execute.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UiThreadHelper() {
    }

    /**
     * 获取单例
     */
    public static UiThreadHelper getInstance() {
        // Copied into a local so the volatile field is read once; a non-null result from the hook
        // replaces the normal lookup entirely.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInstance", "()Lcom/bytedance/ug/sdk/share/impl/utils/UiThreadHelper;",
                    null, new Object[0]);
            if (result != null) {
                return (UiThreadHelper) result.value;
            }
        }
        if (instance == null) {
            instance = new UiThreadHelper();
        }

        return instance;
    }

    /**
     * 执行runable
     *
     * @param runnable runnable
     */
    public void execute(Runnable runnable) {
        IFixer fixer = __fixer_ly06__;
        // When the hook returns any non-null result, the call counts as handled and the runnable
        // is neither run nor posted.
        if (fixer != null && fixer.fix("execute", "(Ljava/lang/Runnable;)V", this, new Object[]{runnable}) != null) {
            return;
        }

        // On the main thread the runnable runs before execute returns; from any other thread it is
        // queued and runs after execute has returned.
        if (isHandlerThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 是否处于HandlerThread
     *
     * @return true 处于handlerThread false 不处于handlerThread
     */
    public boolean isHandlerThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isHandlerThread", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Compares against the main looper's thread, so this is true only on the main thread, not
        // on other handler threads.
        return Thread.currentThread() == mainHandler.getLooper().getThread();
    }
}
