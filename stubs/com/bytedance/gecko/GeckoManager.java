// Stands in for the resource package (gecko) update engine. checkUpdate asks the package server
// (a host under .example, served by the local server) which channels of the app's access key have
// a newer version than the ones on disk, downloads each package zip, checks its md5 and unpacks
// it to <resource dir>/<access key>/<channel>/<version>/res; older versions are removed.
// Listeners registered for a channel hear of its update or failure on the main thread.
package com.bytedance.gecko;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;
import com.bytedance.geckox.utils.ResLoadUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.HttpUrl;
import okhttp3.Response;

public class GeckoManager {
    /** Called on the main thread after a channel update: a(version) on success, a(error) on failure. */
    public interface c {
        void a(long version);

        void a(Throwable throwable);
    }

    static final String SERVER_URL = "https://gecko.example/gecko/server/v3/package";
    private static final String ACCESS_KEY = "landscape_gecko";
    private static final String EMOJI_CHANNEL = "emoji";
    private static volatile GeckoManager sInstance;

    /** True until a package is on disk: the first start checks at once instead of later. */
    public boolean installTimeCheck;

    private final Map<String, c> listeners = new ConcurrentHashMap<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private GeckoManager() {
        File[] channels = new File(getGeckoResourceDir(), ACCESS_KEY).listFiles();
        installTimeCheck = channels == null || channels.length == 0;
    }

    public static GeckoManager inst() {
        if (sInstance == null) {
            synchronized (GeckoManager.class) {
                if (sInstance == null) {
                    sInstance = new GeckoManager();
                }
            }
        }
        return sInstance;
    }

    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same directory the app's offline bundle manager reads ("webofflineX" in files). */
    public static String getGeckoResourceDir() {
        Application app = app();
        return app == null ? "" : new File(app.getFilesDir(), "webofflineX").getAbsolutePath();
    }

    public static String getAccessKey() {
        return ACCESS_KEY;
    }

    public static String getEmojiChannel() {
        return EMOJI_CHANNEL;
    }

    /** The live res directory of the channel, with a trailing separator ("" + "/" when absent). */
    public static String getGeckoChannelDir(String channel) {
        String path = ResLoadUtils.getChannelPath(new File(getGeckoResourceDir()), ACCESS_KEY, channel);
        return (path == null ? new File(new File(getGeckoResourceDir(), ACCESS_KEY), channel).getAbsolutePath() : path) + "/";
    }

    public boolean isPackageActivate(String channel) {
        return ResLoadUtils.getChannelPath(new File(getGeckoResourceDir()), ACCESS_KEY, channel) != null;
    }

    public void registerChannelUpdateListener(String channel, c listener) {
        if (channel != null && listener != null) {
            listeners.put(channel, listener);
        }
    }

    public void unRegisterChannelUpdateListener(String channel) {
        if (channel != null) {
            listeners.remove(channel);
        }
    }

    /** Every channel of the access key. */
    public void checkUpdate() {
        executor.execute(() -> update(null));
    }

    public void checkUpdateByChannel(String channel) {
        executor.execute(() -> update(channel));
    }

    /** One channel, after delaySeconds. */
    public void checkUpdate(String channel, long delaySeconds) {
        executor.schedule(() -> update(channel), Math.max(0, delaySeconds), TimeUnit.SECONDS);
    }

    void update(String onlyChannel) {
        Application app = app();
        if (app == null) {
            return;
        }
        File root = new File(getGeckoResourceDir());
        try {
            HttpUrl.Builder url = HttpUrl.parse(SERVER_URL).newBuilder().addQueryParameter("access_key", ACCESS_KEY);
            File[] local = new File(root, ACCESS_KEY).listFiles(File::isDirectory);
            StringBuilder versions = new StringBuilder();
            if (local != null) {
                for (File ch : local) {
                    versions.append(versions.length() > 0 ? "," : "").append(ch.getName()).append(':')
                            .append(ResLoadUtils.getLatestChannelVersion(root, ACCESS_KEY, ch.getName()));
                }
            }
            url.addQueryParameter("local", versions.toString());
            if (onlyChannel != null) {
                url.addQueryParameter("channel", onlyChannel);
            }
            JSONArray packages;
            try (Response response = SsOkHttp3Client.inst(app).getOkHttpClient()
                    .newCall(SsOkHttp3Client.routedRequest(url.build().toString()).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("package server: " + response.code());
                }
                JSONObject data = new JSONObject(response.body().string()).optJSONObject("data");
                JSONObject byKey = data == null ? null : data.optJSONObject("packages");
                packages = byKey == null ? null : byKey.optJSONArray(ACCESS_KEY);
            }
            if (packages == null) {
                return;
            }
            for (int i = 0; i < packages.length(); i++) {
                JSONObject p = packages.getJSONObject(i);
                String channel = p.getString("channel");
                long version = p.getLong("version");
                try {
                    install(app, root, channel, version, p.getString("url"), p.optString("md5"));
                    notifyListener(channel, version, null);
                } catch (Exception e) {
                    notifyListener(channel, 0, e);
                }
            }
            installTimeCheck = false;
        } catch (Exception e) {
            if (onlyChannel != null) {
                notifyListener(onlyChannel, 0, e);
            }
        }
    }

    private void install(Application app, File root, String channel, long version, String url, String md5) throws Exception {
        File channelDir = new File(new File(root, ACCESS_KEY), channel);
        File zip = new File(channelDir, version + ".zip");
        channelDir.mkdirs();
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (Response response = SsOkHttp3Client.inst(app).getOkHttpClient()
                .newCall(SsOkHttp3Client.routedRequest(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("package download: " + response.code());
            }
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(zip)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    digest.update(buf, 0, n);
                }
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        if (!md5.isEmpty() && !md5.equalsIgnoreCase(hex.toString())) {
            zip.delete();
            throw new IOException("md5 mismatch for " + channel + ":" + version);
        }
        File tmp = new File(channelDir, version + ".tmp");
        File resDir = new File(tmp, "res");
        resDir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(resDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(resDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        fos.write(buf, 0, n);
                    }
                }
            }
        }
        zip.delete();
        File[] old = channelDir.listFiles(File::isDirectory);
        if (old != null) {
            for (File o : old) {
                if (!o.equals(tmp)) {
                    deleteTree(o);
                }
            }
        }
        if (!tmp.renameTo(new File(channelDir, String.valueOf(version)))) {
            throw new IOException("activate failed for " + channel);
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        f.delete();
    }

    private void notifyListener(String channel, long version, Exception error) {
        final c listener = listeners.get(channel);
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (error == null) {
                listener.a(version);
            } else {
                listener.a(error);
            }
        });
    }
}
