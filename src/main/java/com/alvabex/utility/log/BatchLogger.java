/*
 * Writes one message at debug level under several tags: every argument except the last is a tag,
 * and the last is the message. When __fixer_ly06__ is set and its fix call returns non-null, the
 * logging body is skipped.
 */
package com.alvabex.utility.log;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.IFixer;

public class BatchLogger {
    private static volatile IFixer __fixer_ly06__;

    public static void logAll(String... tagsAndMessage) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("d", "([Ljava/lang/String;)V", null, new Object[]{tagsAndMessage}) == null) {
            // Needs at least one tag plus the message, so a null array, an empty array or a lone
            // message logs nothing.
            if (tagsAndMessage != null && tagsAndMessage.length > 1) {
                // The last element is the message, all others are tags
                String message = tagsAndMessage[tagsAndMessage.length - 1];
                // A null message logs nothing, even when tags are given.
                if (message == null) {
                    return;
                }
                for (int i = 0; i < tagsAndMessage.length - 1; i++) {
                    Logger.d(tagsAndMessage[i], message);
                }
            }
        }
    }
}
