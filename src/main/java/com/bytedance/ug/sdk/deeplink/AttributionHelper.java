package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/** The SDK's clipboard access: read, write, append, and clear what it has handled. */
public class AttributionHelper {
    private static ClipboardManager manager(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        } catch (Throwable t) {
            return null;
        }
    }

    public static ClipData getClipboardData(Context context, ClipboardTrace trace) {
        ClipboardManager manager = manager(context);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getPrimaryClip();
        } catch (Throwable t) {
            return null;
        }
    }

    public static ClipData getClipData(Context context, ClipboardTrace trace) {
        return getClipboardData(context, trace);
    }

    /** The clip's text: its items' texts joined, or "" when it has none. */
    static String getText(ClipData clipData) {
        if (clipData == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < clipData.getItemCount(); i++) {
            CharSequence item = clipData.getItemAt(i).getText();
            if (item != null) {
                text.append(item);
            }
        }
        return text.toString();
    }

    public static void writeText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager manager = manager(context);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static void appendText(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String current = getText(getClipboardData(context, null));
        writeText(context, "", current + text);
    }

    public static void clearClipboard(Context context) {
        writeText(context, "", "");
    }

    /** Clears the clipboard only while it still holds text (the handled content). */
    public static void clearClipboard(Context context, String text, ClipData clipData) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String current = getText(getClipboardData(context, null));
        if (current.contains(text)) {
            clearClipboard(context);
        }
    }

    /** The clipboard content sourceStr was already handled (opened by its link): clear it. */
    public static void processClipData(Context context, String sourceStr, ClipData clipData) {
        clearClipboard(context, sourceStr, clipData);
    }
}
