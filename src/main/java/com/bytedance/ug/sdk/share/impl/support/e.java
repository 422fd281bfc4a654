// Stands in for the share SDK's download folders (com.bytedance.ug.sdk.share.impl.support.e): a()
// the app's own folder a download goes to first, b() the album (camera) folder a saved video ends
// up in.
package com.bytedance.ug.sdk.share.impl.support;

import android.app.Application;
import android.os.Environment;

import com.bytedance.ug.sdk.share.ShareSdk;

import java.io.File;

public final class e {
    private e() {
    }

    public static String a() {
        Application app = ShareSdk.application();
        File base = app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "share_download").getAbsolutePath();
    }

    public static String b() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").getAbsolutePath();
    }
}
