package com.alvabex.downloader;

import static com.alvabex.landscape.feed.FeedLaunch.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvabex.downloader.pojo.BlockInfo;
import com.alvabex.downloader.pojo.Task;
import com.alvabex.downloader.util.MetaUtils;
import com.alvabex.resource.manager.IFileResultListener;
import com.alvabex.resource.manager.ResourceManager;
import com.alvabex.resource.manager.ResourceRequest;
import com.alvabex.resource.manager.ResourceRequestBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import localserver.ServerTest;
import localserver.handlers.FileEndpoint;

/**
 * The file downloader: a task runs to a whole file, is paused and resumed, goes on from an
 * interrupted download with a range request, fails with the server's status, and is cancelled
 * with its files removed. The resource manager keeps only files whose name is their md5.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloaderJobTest extends ServerTest {
    private static final String CDN = "https://cdn.example/files/";

    /** Records what the downloader reports for one task. */
    static class Recorder implements DownloadCallback2 {
        final AtomicInteger paused = new AtomicInteger();
        final AtomicInteger succeeded = new AtomicInteger();
        final AtomicInteger canceled = new AtomicInteger();
        final AtomicInteger failCode = new AtomicInteger(Integer.MIN_VALUE);

        @Override public void onResume(Task task) { }
        @Override public void onProgress(Task task, long done, long total, int percent, float speed) { }
        @Override public void onSuccess(Task task, Map<String, String> ext) { succeeded.incrementAndGet(); }
        @Override public boolean onFail(Task task, int errorCode, Map<String, String> ext) { failCode.set(errorCode); return false; }
        @Override public void onPause(Task task) { paused.incrementAndGet(); }
        @Override public void onCancel(Task task) { canceled.incrementAndGet(); }
    }

    private static Context context() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager.inst().initContext(context);
        return context;
    }

    private static Task task(String name) {
        File dir = new File(context().getFilesDir(), "downloads");
        dir.mkdirs();
        return new Task.Builder().url(CDN + name).path(new File(dir, name).getAbsolutePath()).retryCount(1).build();
    }

    @Test
    public void aDownloadRunsToTheWholeFile() throws Exception {
        Task task = task("thumb-sprite.jpg");
        Recorder recorder = new Recorder();
        DownloadManager.inst().registerDownloadCallback(task, recorder);
        DownloadManager.inst().resume(task);

        await("download succeeds", () -> recorder.succeeded.get() == 1);
        assertArrayEquals(FileEndpoint.content("thumb-sprite.jpg"), Files.readAllBytes(new File(task.path).toPath()));
        assertFalse("the block record is gone", new File(task.getMetaPath()).exists());
    }

    @Test
    public void aPausedDownloadResumesToTheRightBytes() throws Exception {
        Task task = task("sample-video.mp4");
        Recorder recorder = new Recorder();
        DownloadManager.inst().registerDownloadCallback(task, recorder);
        DownloadManager.inst().resume(task);
        DownloadManager.inst().pause(task);

        await("pause is reported", () -> recorder.paused.get() == 1);
        assertEquals(0, recorder.succeeded.get());
        assertFalse("no finished file while paused", new File(task.path).exists());

        DownloadManager.inst().resume(task);
        await("resumed download succeeds", () -> recorder.succeeded.get() == 1);
        assertArrayEquals(FileEndpoint.content("sample-video.mp4"), Files.readAllBytes(new File(task.path).toPath()));
    }

    @Test
    public void anInterruptedDownloadGoesOnFromItsRecordedOffset() throws Exception {
        Task task = task("patch-11201.patch");
        byte[] expected = FileEndpoint.content("patch-11201.patch");
        // 1000 bytes are already on disk (as zeros, so a range request shows in the result).
        try (FileOutputStream out = new FileOutputStream(task.path + ".temp")) {
            out.write(new byte[1000]);
        }
        MetaUtils.writeMeta(task.getMetaPath(), new BlockInfo(task.url, expected.length, 1000));
        Recorder recorder = new Recorder();
        DownloadManager.inst().registerDownloadCallback(task, recorder);
        DownloadManager.inst().resume(task);

        await("download succeeds", () -> recorder.succeeded.get() == 1);
        byte[] file = Files.readAllBytes(new File(task.path).toPath());
        assertEquals(expected.length, file.length);
        assertArrayEquals(new byte[1000], Arrays.copyOfRange(file, 0, 1000));
        assertArrayEquals(Arrays.copyOfRange(expected, 1000, expected.length), Arrays.copyOfRange(file, 1000, file.length));
    }

    @Test
    public void aMissingFileFailsWithTheServerStatus() throws Exception {
        Task task = task("no-such-file.bin");
        Recorder recorder = new Recorder();
        DownloadManager.inst().registerDownloadCallback(task, recorder);
        DownloadManager.inst().resume(task);

        await("failure is reported", () -> recorder.failCode.get() != Integer.MIN_VALUE);
        assertEquals(404, recorder.failCode.get());
        assertFalse(new File(task.path).exists());
    }

    @Test
    public void aCanceledDownloadLeavesNoFiles() throws Exception {
        Task task = task("update-1.2.0.apk");
        Recorder recorder = new Recorder();
        DownloadManager.inst().registerDownloadCallback(task, recorder);
        DownloadManager.inst().resume(task);
        DownloadManager.inst().cancel(task);

        await("cancel is reported", () -> recorder.canceled.get() == 1);
        assertEquals(0, recorder.succeeded.get());
        assertFalse(new File(task.path).exists());
        assertFalse(new File(task.path + ".temp").exists());
        assertFalse(new File(task.getMetaPath()).exists());
    }

    @Test
    public void theResourceManagerKeepsOnlyFilesNamedByTheirMd5() throws Exception {
        ResourceManager manager = ResourceManager.inst(context());
        AtomicReference<String> okPath = new AtomicReference<>();
        AtomicInteger badCode = new AtomicInteger(-1);

        ResourceRequest good = new ResourceRequestBuilder().moduleInfo("test").key("good").md5Verify(true)
                .url(CDN + "e1a9fecee7da7b2ed27236a7433164b1").build();
        manager.loadResource(good, new Listener() {
            @Override public void onFileSuccess(ResourceRequest r, String path, Map<String, String> p) { okPath.set(path); }
        });
        ResourceRequest bad = new ResourceRequestBuilder().moduleInfo("test").key("bad").md5Verify(true)
                .url(CDN + "thumb-sprite.jpg").build();
        manager.loadResource(bad, new Listener() {
            @Override public void onFileFail(ResourceRequest r, String old, int code, Map<String, String> p) { badCode.set(code); }
        });

        await("verified file is kept", () -> okPath.get() != null);
        assertTrue(new File(okPath.get()).isFile());
        assertEquals(okPath.get(), manager.getResourcePath(good));
        await("unverified file is refused", () -> badCode.get() != -1);
        assertEquals(100, badCode.get());
        assertEquals(null, manager.getResourcePath(bad));
    }

    abstract static class Listener implements IFileResultListener {
        @Override public void onFileProgress(ResourceRequest r, long d, long t, int p, float s) { }
        @Override public void onFileSuccess(ResourceRequest r, String path, Map<String, String> p) { }
        @Override public void onFileFail(ResourceRequest r, String old, int code, Map<String, String> p) { }
    }
}
