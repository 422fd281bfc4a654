// Stands in for the hotfix SDK's manager (obfuscated name "a" as the app calls it): a(boolean)
// switches patch checks on or off (the hotfix config task switches them on, which checks at once);
// b() is the check made when an activity resumes with network allowed, once the SDK is set up and
// the last check is older than the interval. A check asks the patch config server (a host under
// .example, served by the local server) which patches apply to this build and hands the list to
// RemotePatchProvider.
package com.bytedance.frameworks;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Response;

public class a {
    static final String CONFIG_URL = "https://hotfix.example/api/hotfix/patch/config/";
    private static final long MIN_INTERVAL_MS = 10 * 60 * 1000L;
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    private static volatile boolean sEnabled;
    private static volatile long sLastFetch;

    public static void a(boolean enable) {
        sEnabled = enable;
        if (enable) {
            sLastFetch = System.currentTimeMillis();
            sExecutor.execute(a::fetch);
        }
    }

    public static void b() {
        long now = System.currentTimeMillis();
        if (!sEnabled || !HotfixInitializer.isInited() || now - sLastFetch < MIN_INTERVAL_MS) {
            return;
        }
        sLastFetch = now;
        sExecutor.execute(a::fetch);
    }

    static void fetch() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) {
                return;
            }
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            HttpUrl url = HttpUrl.parse(CONFIG_URL).newBuilder()
                    .addQueryParameter("package", app.getPackageName())
                    .addQueryParameter("version_code", String.valueOf(info.versionCode))
                    .build();
            try (Response response = SsOkHttp3Client.inst(app).getOkHttpClient()
                    .newCall(SsOkHttp3Client.routedRequest(url.toString()).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                JSONObject json = new JSONObject(response.body().string());
                JSONArray patches = json.optJSONArray("patch");
                RemotePatchProvider.onPatchInfos(patches != null ? patches : new JSONArray());
            }
        } catch (Throwable ignored) {
        }
    }
}
