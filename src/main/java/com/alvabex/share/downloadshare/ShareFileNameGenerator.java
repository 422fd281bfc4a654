/*
 * Builds the file name for a saved share video: unless the fixer supplies a name, g.a is applied
 * to "xigua_video" plus the current time in milliseconds, and ".mp4" is appended. dataParams
 * reaches only the fixer, so two calls in the same millisecond give g.a the same input.
 */
package com.alvabex.share.downloadshare;

import com.bytedance.ug.sdk.share.impl.support.g;
import com.alvabex.share.IShareData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShareFileNameGenerator {
    private static volatile IFixer __fixer_ly06__;

    public static String generateFileName(IShareData dataParams) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("generateFileName", "(Lcom/alvabex/share/IShareData;)Ljava/lang/String;", null, new Object[]{dataParams})) == null) ? g.a("xigua_video" + System.currentTimeMillis()) + ".mp4" : (String) fixerResult.value;
    }
}
