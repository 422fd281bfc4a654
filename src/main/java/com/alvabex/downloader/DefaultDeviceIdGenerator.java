/*
 * Default IDeviceIdGenerator that hands the given context to DeviceUtils.getDeviceId;
 * DownloadManager creates one lazily when no generator was set.
 */
package com.alvabex.downloader;

import android.content.Context;

import com.alvabex.downloader.util.DeviceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class DefaultDeviceIdGenerator implements IDeviceIdGenerator {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public String getDeviceId(Context context) {
        // A non-null result from the fixer hook is returned as the id instead of the DeviceUtils
        // lookup.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDeviceId", "(Landroid/content/Context;)Ljava/lang/String;", this,
                    new Object[]{context});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return DeviceUtils.getDeviceId(context);
    }
}
