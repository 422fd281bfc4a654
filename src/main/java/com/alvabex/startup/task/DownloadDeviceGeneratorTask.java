/*
 * Installs a device-id generator on the downloader's DownloadManager when run is called. The
 * generator keeps a random UUID under "uuid" in the private "landscape_downloader_default_did"
 * preferences. The first call that finds none creates it, so later calls return the same id.
 */
package com.alvabex.startup.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.startup.Task2;
import com.alvabex.downloader.DownloadManager;
import com.alvabex.downloader.IDeviceIdGenerator;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

import java.util.UUID;

public class DownloadDeviceGeneratorTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            DownloadManager.inst().setDeviceGenerator(new IDeviceIdGenerator() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public String getDeviceId(Context context) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult result = iFixer.fix("getDeviceId", "(Landroid/content/Context;)Ljava/lang/String;", this, new Object[]{context});
                        if (result != null) {
                            return (String) result.value;
                        }
                    }
                    SharedPreferences openPreferences = Pluto.openPreferences(context, "landscape_downloader_default_did", Context.MODE_PRIVATE);
                    String string = openPreferences.getString("uuid", null);
                    // A missing value and an empty value both trigger a new UUID. apply writes it
                    // in the background, and the new value is returned at once without waiting for
                    // the write.
                    if (TextUtils.isEmpty(string)) {
                        string = UUID.randomUUID().toString();
                        openPreferences.edit().putString("uuid", string).apply();
                    }
                    return string;
                }
            });
        }
    }
}
