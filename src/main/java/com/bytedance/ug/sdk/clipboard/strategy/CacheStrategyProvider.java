/*
 * Clipboard strategy that serves reads from the ClipDataCacheManager singleton and sends writes
 * and clears straight to ClipboardHelper. Reads return a new ClipData built from the cached value,
 * so the cached instance itself is never handed out. Writes do not refresh the cache. A write
 * instead shows up through the clipboard-change listener in ClipDataCacheManager, which marks the
 * cache expired.
 */
package com.bytedance.ug.sdk.clipboard.strategy;

import android.content.ClipData;
import android.content.Context;

import com.bytedance.ug.sdk.clipboard.helper.ClipboardHelper;
import com.bytedance.ug.sdk.clipboard.provider.ClipboardProvider;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class CacheStrategyProvider implements ClipboardProvider{
    private static volatile IFixer sFixer;

    @Override
    public ClipData getClipData(Context context, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getClipDataSync", "(Landroid/content/Context;Ljava/lang/String;)Landroid/content/ClipData;", this, new Object[]{context, businessKey});
            if (fix != null) {
                return (ClipData) fix.value;
            }
        }
        // A null cached value, or a key without authority, gives null, which copyClipData passes
        // through unchanged.
        ClipData syncClipData = ClipDataCacheManager.getInstance().getClipDataSync(context, businessKey);
        return ClipboardHelper.copyClipData(syncClipData);
    }

    @Override
    public void writeText(Context context, CharSequence label, CharSequence text, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("writeText", "(Landroid/content/Context;Ljava/lang/CharSequence;Ljava/lang/CharSequence;Ljava/lang/String;)V", this, new Object[]{context, label, text, businessKey}) != null) {
            return;
        }
        ClipboardHelper.writeTextToClipboard(context, label, text, businessKey);
    }

    @Override
    public void clearClipboard(Context context, String clearTextInClipboard, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("clearClipboard", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{context, clearTextInClipboard, businessKey}) != null) {
            return;
        }
        // Passes null for the ClipData argument, so only the text to clear reaches
        // ClipboardHelper.
        ClipboardHelper.clearClipboard(context, clearTextInClipboard, null, businessKey);
    }
}
