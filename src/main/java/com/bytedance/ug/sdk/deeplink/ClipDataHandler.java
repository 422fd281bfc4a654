/*
 * Declares four clipboard hooks, each returning a boolean: by Context and text, by numeric id, or
 * by text, each with a ClipboardTrace and ClipData, plus a bare-text variant.
 */
package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.content.Context;

public interface ClipDataHandler {
    boolean handleClipData(Context context, ClipboardTrace clipboardTrace, String text, ClipData clipData);

    boolean handleClipDataById(ClipboardTrace clipboardTrace, long id, ClipData clipData);

    boolean handleClipDataByText(ClipboardTrace clipboardTrace, String text, ClipData clipData);

    boolean handleClipText(String text);
}
