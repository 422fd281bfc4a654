/*
 * Does the actual clipboard work behind the strategy providers. Each operation checks the business
 * key's permission, then reads, writes text or clears through ClipboardUtil, and times and reports
 * the call through ClipboardEvents. A null Context falls back to the app context from
 * ClipboardManager2. Reads happen only while LifeCycleManager reports the app in the foreground.
 * Their result comes back in a ClipState holding the authority flag, a copy of the data and
 * whether the visible activity had window focus; ClipDataCacheManager uses those flags to decide
 * whether the read may be cached.
 */
package com.bytedance.ug.sdk.clipboard.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;

import com.bytedance.ug.sdk.clipboard.AuthorityManager;
import com.bytedance.ug.sdk.clipboard.ClipState;
import com.bytedance.ug.sdk.clipboard.ClipboardEvents;
import com.bytedance.ug.sdk.clipboard.ClipboardManager2;
import com.bytedance.ug.sdk.clipboard.LifeCycleManager;
import com.bytedance.ug.sdk.clipboard2.ClipboardUtil;
import com.bytedance.ug.sdk.clipboard2.LogUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ClipboardHelper {
    private static volatile IFixer sFixer;

    /**
     * Returns a new ClipData with the same description and items, or null for null input. From API
     * 16 the copy constructor is used. Below that, the first item seeds the new object and items
     * from index 1 on are appended, so a three-item clip takes getItemAt(0) plus two addItem
     * calls.
     */
    public static ClipData copyClipData(ClipData clipData) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("copy", "(Landroid/content/ClipData;)Landroid/content/ClipData;", null, new Object[]{clipData});
            if (fix != null) {
                return (ClipData) fix.value;
            }
        }
        if (clipData == null) {
            LogUtil.i("ClipboardHelper", "copy error, clipData is null");
            return null;
        }

        ClipData newClipData;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newClipData = new ClipData(clipData);
        } else {
            newClipData = new ClipData(clipData.getDescription(), clipData.getItemAt(0));
            for (int i = 1; i < clipData.getItemCount(); i++) {
                newClipData.addItem(clipData.getItemAt(i));
            }
        }
        return newClipData;
    }

    /**
     * Always returns a ClipState. Without authority it carries only authority=false. With
     * authority but with the app in the background, nothing beyond authority=true is set on it.
     */
    public static ClipState getClipDataFromClipboard(Context context, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getClipDataFromClipboard", "(Landroid/content/Context;Ljava/lang/String;)Lcom/bytedance/ug/sdk/clipboard/impl/ClipboardTrace;", null, new Object[]{context, businessKey});
            if (fix != null) {
                return (ClipState) fix.value;
            }
        }
        ClipState clipState = new ClipState();

        // The authority result is stored before branching, so callers see it in both outcomes.
        boolean authority = AuthorityManager.getInstance().checkAuthority(businessKey);
        clipState.setAuthority(authority);
        if (authority) {
            LogUtil.i("ClipboardHelper", "读取剪切板内容，businessKey= " + businessKey + ", isForeground= " + LifeCycleManager.getInstance().isForeground());
            if (context == null) {
                context = ClipboardManager2.getInstance().getAppContext();
            }

            // The read and its read event happen only in the foreground; a background call reads
            // and reports nothing here.
            if (LifeCycleManager.getInstance().isForeground()) {
                long readStartTime = System.currentTimeMillis();
                ClipData clipBoardContent = ClipboardUtil.getClipBoardContent(context);
                // Timing covers only the ClipboardUtil call, not the activity lookup or the copy.
                long readConsumeTime = System.currentTimeMillis() - readStartTime;
                Activity currentVisibleActivity = LifeCycleManager.getInstance().getCurrentVisibleActivity();
                // When no activity is visible, the event gets the literal text "null" and focus
                // counts as false.
                String activityName = currentVisibleActivity != null ? currentVisibleActivity.getClass().getSimpleName() : "null";
                boolean activityHasFocus = currentVisibleActivity != null && currentVisibleActivity.hasWindowFocus();
                ClipboardEvents.reportReadEvent(businessKey, readConsumeTime, clipBoardContent == null, activityName, activityHasFocus);

                // The stored data is a copy of what ClipboardUtil returned, and a null read stays
                // null. ClipDataCacheManager checks the focus flag before keeping an empty read.
                clipState.setClipData(copyClipData(clipBoardContent));
                clipState.setHasFocus(activityHasFocus);
            }
        } else {
            LogUtil.e("ClipboardHelper", "当前业务配置不允许读写剪切板, key= " + businessKey);
        }

        return clipState;
    }

    /**
     * Unlike reads, writes are not gated on foreground state; only the key's authority is checked.
     */
    public static void writeTextToClipboard(Context context, CharSequence label, CharSequence text, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("writeTextToClipboard", "(Landroid/content/Context;Ljava/lang/CharSequence;Ljava/lang/CharSequence;Ljava/lang/String;)V", null, new Object[]{context, label, text, businessKey}) != null) {
            return;
        }
        boolean authority = AuthorityManager.getInstance().checkAuthority(businessKey);
        if (authority) {
            LogUtil.i("ClipboardHelper", "writeTextToClipboard, businessKey= " + businessKey);
            if (null == context) {
                context = ClipboardManager2.getInstance().getAppContext();
            }

            long writeStartTime = System.currentTimeMillis();
            ClipboardUtil.setTextToClipboard(context, label, text);
            long writeConsumeTime = System.currentTimeMillis() - writeStartTime;
            ClipboardEvents.reportWriteEvent(businessKey, writeConsumeTime);
        } else {
            LogUtil.e("ClipboardHelper", "当前业务配置不允许读写剪切板, key= " + businessKey);
        }
    }

    /**
     * The clear goes through ClipboardUtil with clearTextInClipboard. It is reported with the same
     * write event as a text write, using the measured duration.
     */
    public static void clearClipboard(Context context, String clearTextInClipboard, ClipData clipData, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("clearClipboard", "(Landroid/content/Context;Ljava/lang/String;Landroid/content/ClipData;Ljava/lang/String;)V", null, new Object[]{context, clearTextInClipboard, clipData, businessKey}) != null) {
            return;
        }
        boolean authority = AuthorityManager.getInstance().checkAuthority(businessKey);
        if (authority) {
            LogUtil.i("ClipboardHelper", "清除剪切板指定内容, businessKey= " + businessKey + ", clipData is empty: " + (clipData == null));
            if (null == context) {
                context = ClipboardManager2.getInstance().getAppContext();
            }
            long writeStartTime = System.currentTimeMillis();
            ClipboardUtil.clearClipBoard(context, clearTextInClipboard);
            long writeConsumeTime = System.currentTimeMillis() - writeStartTime;
            ClipboardEvents.reportWriteEvent(businessKey, writeConsumeTime);
        } else {
            LogUtil.e("ClipboardHelper", "当前业务配置不允许读写剪切板, key= " + businessKey);
        }
    }
}
