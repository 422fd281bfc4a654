/*
 * Keeps one process-wide copy of the clipboard content and an expired flag that decides whether
 * the next read goes to the real clipboard or to memory. The flag starts true. It goes back to
 * true through a primary-clip-change listener registered in the constructor,
 * StrategyManager.handleAppBackground, and any setClipDataExpired(true) call. After a clipboard
 * read, getClipDataSync tries to clear the flag; the two-argument setClipDataExpired refuses
 * unless the master switch is on, the app is in the foreground and the read had authority, and an
 * empty read must also have had window focus. An expiry counter lets a read notice a clipboard
 * change that arrives while it runs.
 */
package com.bytedance.ug.sdk.clipboard.strategy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.clipboard.AuthorityManager;
import com.bytedance.ug.sdk.clipboard.ClipState;
import com.bytedance.ug.sdk.clipboard.ClipboardEvents;
import com.bytedance.ug.sdk.clipboard.ClipboardManager2;
import com.bytedance.ug.sdk.clipboard.LifeCycleManager;
import com.bytedance.ug.sdk.clipboard.helper.ClipboardHelper;
import com.bytedance.ug.sdk.clipboard2.ClipboardUtil;
import com.bytedance.ug.sdk.clipboard2.LogUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ClipDataCacheManager {
    private static volatile IFixer sFixer;

    /*
     * 剪切板内容，线程可见性
     */
    volatile ClipData clipData;

    private final List<Object> cacheList = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True means the next getClipDataSync reads the clipboard; starting true forces the first call
     * to do so.
     */
    private volatile boolean expired = true;

    /**
     * Counts expirations. getClipDataSync compares it before and after its read to catch a change
     * it would otherwise miss.
     */
    private final AtomicInteger expireCount = new AtomicInteger();

    private final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        private static volatile IFixer sFixer;

        @Override
        public void onPrimaryClipChanged() {
            IFixer iFixer = sFixer;
            if (iFixer != null && iFixer.fix("onPrimaryClipChanged", "()V", this, new Object[0]) != null) {
                return;
            }
            LogUtil.i("ClipDataCacheManager", "剪切板监听器监听到剪切板内容发生变化");
            setClipDataExpired(true);
        }
    };

    /**
     * The listener is registered once, when the holder class creates the instance, with the app
     * context ClipboardManager2 holds at that moment.
     */
    private ClipDataCacheManager() {
        ClipboardUtil.addPrimaryClipChangedListener(ClipboardManager2.getInstance().getAppContext(), clipChangedListener);
    }

    /**
     * Holder idiom: the JVM builds the instance once, on the first getInstance call.
     */
    private static class SingletonHolder {
        static final ClipDataCacheManager INSTANCE = new ClipDataCacheManager();
    }

    public static ClipDataCacheManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ClipData getClipDataSync(Context context, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getClipDataSync", "(Landroid/content/Context;Ljava/lang/String;)Landroid/content/ClipData;", this, new Object[]{context, businessKey});
            if (fix != null) {
                return (ClipData) fix.value;
            }
        }
        ClipState clipState = null;
        String sourceOfClipData;
        if (expired) {

            LogUtil.d("ClipDataCacheManager", "sync-剪切板内容过期，从剪切板中读取内容，businessKey= " + businessKey);
            // Snapshot of the counter. If the listener fires during the read (say 5 before, 6
            // after), the false set just below is undone by setting expired back to true, so the
            // next call reads again instead of serving stale data.
            int expireCountBefore = expireCount.get();
            clipState = ClipboardHelper.getClipDataFromClipboard(context, businessKey);
            // The cache takes this read's data, null included, before setClipDataExpired decides
            // whether it may be reused.
            clipData = clipState.getClipData();
            setClipDataExpired(clipState, false);
            if (expireCount.get() != expireCountBefore) {
                setClipDataExpired(true);
            }
            sourceOfClipData = "clipboard";
        } else {
            LogUtil.d("ClipDataCacheManager", "sync-从内存缓存中返回剪切板内容, businessKey= " + businessKey);
            // A hit checks the key's authority as a clipboard read does: a key without it gets no
            // content.
            clipState = new ClipState();
            clipState.setAuthority(AuthorityManager.getInstance().checkAuthority(businessKey));
            sourceOfClipData = "memory";
        }
        // In both branches only a key with authority receives data. On a memory hit, a permitted
        // key gets the value read earlier, possibly under another key.
        ClipData result = clipState.isAuthority() ? clipData : null;

        // is_clip_data_empty reflects what the caller receives, so a denied key also reports
        // empty.
        ClipboardEvents.reportGetClipDataResultEvent(businessKey,
                sourceOfClipData,
                result == null,
                clipState.isAuthority());

        return result;
    }

    /**
     * With expired=false, each gate below can return early and leave the flag unchanged;
     * expired=true always gets through and increments the counter. A null clipState skips the
     * focus and authority checks.
     */
    public void setClipDataExpired(ClipState clipState, boolean expired) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("setClipDataExpired", "(Lcom/bytedance/ug/sdk/clipboard/impl/ClipboardTrace;Z)V", this, new Object[]{clipState, Boolean.valueOf(expired)}) != null) {
            return;
        }
        if (!expired) {
            if (!AuthorityManager.getInstance().getMasterSwitch()) {
                String error = "总开关关闭，设置isExpired= false无效";
                LogUtil.i("ClipDataCacheManager", error);
                return;
            }

            if (!LifeCycleManager.getInstance().isForeground()) {
                String error = "app当前处于后台，设置isExpired= false无效";
                LogUtil.i("ClipDataCacheManager", error);
                return;
            }

            // An empty read taken while the visible activity lacked focus is not cached, so the
            // next call reads the clipboard again.
            if (clipData == null) {
                if (clipState != null) {
                    if (!clipState.isHasFocus()) {
                        String error = "获取剪切板内容时currentVisibleActivity没有获得焦点，设置isExpired= false无效";
                        LogUtil.i("ClipDataCacheManager", error);
                        return;
                    }
                }
            }

            if (clipState != null) {
                if (!clipState.isAuthority()) {
                    String error = "当前key配置不能读取剪切板内容，设置isExpired= false无效";
                    LogUtil.i("ClipDataCacheManager", error);
                    return;
                }
            }
        }

        if (expired) {
            expireCount.incrementAndGet();
        }
        this.expired = expired;
    }


    /**
     * Form without a ClipState, called by the change listener and by StrategyManager when the app
     * goes to the background.
     */
    public void setClipDataExpired(boolean expired) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("setClipDataExpired", "(Z)V", this, new Object[]{Boolean.valueOf(expired)}) != null) {
            return;
        }
        setClipDataExpired(null, expired);
    }
}
