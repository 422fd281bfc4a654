/*
 * Contract shared by StrategyManager and its two strategies for reading, writing and clearing the
 * clipboard on behalf of a business key.
 */
package com.bytedance.ug.sdk.clipboard.provider;

import android.content.ClipData;
import android.content.Context;

public interface ClipboardProvider {
    ClipData getClipData(Context context, String businessKey);

    void writeText(Context context, CharSequence label, CharSequence text, String businessKey);

    void clearClipboard(Context context, String clearTextInClipboard, String businessKey);
}
