/*
 * Reads, writes, watches and selectively clears the Android system clipboard through static
 * helpers. Each public method first offers the call to the shared __fixer_ly06__ field when it is
 * set, and returns early on a non-null FixerResult. Otherwise it obtains a ClipboardManager
 * through getClipboardManager and acts on it. Every write goes through setClipData, which calls
 * setPrimaryClip only after PrivacyHelper reports acceptance. Failures are logged through LogUtil
 * or swallowed, so callers see null or no effect instead of an exception.
 */
package com.bytedance.ug.sdk.clipboard2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.alvabex.jupiter.PrivacyHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

/**
 * ClipboardUtil
 */
public class ClipboardUtil {
    private static final String TAG = "ClipboardUtil";
    /**
     * Each method copies this into a local first, so the null check and the fix call see the same
     * object even if another thread reassigns it; volatile makes a newly assigned value visible
     * across threads.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * 设置内容到剪贴板
     *
     * @param context 上下文
     * @param text    拷贝的文本
     */
    public static void setTextToClipboard(Context context, CharSequence label, CharSequence text) {
        IFixer fixer = __fixer_ly06__;
        // A non-null result means the call was handled by the fixer and the clipboard write is
        // skipped; a null result falls through to the normal path.
        if (fixer != null && fixer.fix("setTextToClipboard", "(Landroid/content/Context;Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V", null, new Object[]{context, label, text}) != null) {
            return;
        }
        ClipboardManager clipboardManager = getClipboardManager(context);
        if (clipboardManager != null) {
            // newPlainText builds a single-item clip carrying the label, and the write still
            // depends on privacy acceptance inside setClipData.
            setClipData(clipboardManager, ClipData.newPlainText(label, text));
        } else {
            LogUtil.e(TAG, "clipboard == null");
        }
    }

    public static void addPrimaryClipChangedListener(Context context, ClipboardManager.OnPrimaryClipChangedListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addPrimaryClipChangedListener", "(Landroid/content/Context;Landroid/content/ClipboardManager$OnPrimaryClipChangedListener;)V", null, new Object[]{context, listener}) != null) {
            return;
        }
        // Any Throwable from getting the manager or registering the listener is swallowed, so the
        // caller gets no sign that registration failed.
        try {
            ClipboardManager clipboardManager = getClipboardManager(context);
            if (clipboardManager != null) {
                clipboardManager.addPrimaryClipChangedListener(listener);
            } else {
                LogUtil.e(TAG, "clipboardManager == null");
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Returns the current primary clip, or null when the manager is unavailable or the read
     * throws. When the fixer handles the call, its value is cast to ClipData and returned as is.
     */
    public static ClipData getClipBoardContent(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("getClipBoardContent", "(Landroid/content/Context;)Landroid/content/ClipData;", null, new Object[]{context});
            if (fixValue != null) {
                return (ClipData) fixValue.value;
            }
        }
        try {
            ClipboardManager clipboardManager = getClipboardManager(context);
            if (clipboardManager != null) {
                return clipboardManager.getPrimaryClip();
            }
            LogUtil.e(TAG, "clipboard == null");

        } catch (Throwable t) {

        }
        return null;
    }

    public static void clearClipBoard(Context context, String text) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearClipBoard", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, text}) != null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager cm = getClipboardManager(context);
        if (cm == null) {
            return;
        }
        // Reads the current primary clip and hands it to the three-argument overload, which
        // filters it.
        clearClipBoard(context, text, cm.getPrimaryClip());
    }

    /**
     * Removes every item whose text equals or contains text, and keeps items that have no text at
     * all. For example, items "abc", "xyz" and a URI-only item, cleared with text "b", leave "xyz"
     * and the URI item.
     */
    public static void clearClipBoard(Context context, String text, ClipData clipData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearClipBoard", "(Landroid/content/Context;Ljava/lang/String;Landroid/content/ClipData;)V", null, new Object[]{context, text, clipData}) != null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (null == clipData) {
            return;
        }
        ClipboardManager cm = getClipboardManager(context);
        if (cm == null) {
            return;
        }
        ClipData newData = null;
        if (clipData.getItemCount() > 0) {
            List<ClipData.Item> newItemList = new ArrayList<>();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                // Null items are dropped. An item is kept when its text is null, or when its text
                // neither equals nor contains text.
                if (item != null && (item.getText() == null
                        || (!text.equals(item.getText().toString())
                        && !item.getText().toString().contains(text)))) {
                    newItemList.add(item);
                }
            }
            if (newItemList.size() > 0) {
                // The rebuilt clip reuses the original description, so the label and MIME types
                // carry over. It is seeded with the first kept item because the ClipData
                // constructor needs one.
                newData = new ClipData(clipData.getDescription(), newItemList.get(0));
                for (int j = 1; j < newItemList.size(); j++) {
                    newData.addItem(newItemList.get(j));
                }
            }
        }
        try {
            // If no item survives but the clip had items, the clipboard is overwritten with an
            // empty plain-text clip. A clip with zero items leaves the clipboard unchanged.
            if (newData != null) {
                setClipData(cm, newData);
            } else if (clipData.getItemCount() > 0) {
                setClipData(cm, ClipData.newPlainText("", ""));
            }
        } catch (Throwable e) {

        }
    }

    private static ClipboardManager getClipboardManager(Context context) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fixValue;
        if (fixer != null) {
            fixValue = fixer.fix("getClipboardManager", "(Landroid/content/Context;)Landroid/content/ClipboardManager;", null, new Object[]{context});
            if (fixValue != null) {
                return (ClipboardManager) fixValue.value;
            }
        }
        if (context == null) {
            LogUtil.e(TAG, "error, context is null");
            return null;
        }
        ClipboardManager cm = null;
        // If getSystemService throws on a thread without a Looper, Looper.prepare is called and
        // the lookup is retried once outside the try, so an exception from that retry reaches the
        // caller. If the thread already has a Looper, cm stays null.
        try {
            cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        } catch (Throwable t) {
            LogUtil.d(TAG, "Can't create handler inside thread that has not called Looper.prepare() ");
            if (Looper.myLooper() == null) {
                Looper.prepare();
                cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            }
        }
        return cm;
    }

    private static void setClipData(ClipboardManager cb, ClipData clipData) {
        // Without acceptance the clip is not written. The attempt is reported through
        // uploadException under the name setPrimaryClip and the method returns normally, so
        // callers cannot tell the write was skipped.
        boolean isPrivacyAccepted = PrivacyHelper.isPrivacyAccepted();
        if (!isPrivacyAccepted) {
            PrivacyHelper.uploadException("setPrimaryClip");
        } else {
            cb.setPrimaryClip(clipData);
        }
    }
}
