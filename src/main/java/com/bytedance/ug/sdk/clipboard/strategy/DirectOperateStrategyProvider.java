/*
 * Clipboard strategy with no caching: every read goes to the clipboard through ClipboardHelper and
 * reports its result with source "clipboard". Writes and clears are passed to ClipboardHelper
 * unchanged. StrategyManager picks it when the configured strategy is "directOperateStrategy".
 */
package com.bytedance.ug.sdk.clipboard.strategy;

import android.content.ClipData;
import android.content.Context;

import com.bytedance.ug.sdk.clipboard.ClipState;
import com.bytedance.ug.sdk.clipboard.ClipboardEvents;
import com.bytedance.ug.sdk.clipboard.helper.ClipboardHelper;
import com.bytedance.ug.sdk.clipboard.provider.ClipboardProvider;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class DirectOperateStrategyProvider implements ClipboardProvider{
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
        // Each call repeats the authority and foreground checks inside ClipboardHelper. In the
        // background no read is attempted and no read event is sent, but the result event below is
        // still reported.
        ClipState clipState = ClipboardHelper.getClipDataFromClipboard(context, businessKey);

        ClipboardEvents.reportGetClipDataResultEvent(businessKey,
                "clipboard",
                clipState.getClipData() == null,
                clipState.isAuthority());

        // ClipboardHelper already copied the data, so it is returned without a second copy.
        return clipState.getClipData();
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
        ClipboardHelper.clearClipboard(context, clearTextInClipboard, null, businessKey);
    }
}
