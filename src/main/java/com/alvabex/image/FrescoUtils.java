/*
 * Sets up the Fresco image pipeline once per process and offers helpers that build image requests,
 * fetch decoded bitmaps, and query or clear the caches. initFrescoLib guards setup with initStatus
 * (0 before, 1 while running, 2 once done) and with initLatch, which
 * doubleCheckFrescoLibInitForAsync waits on while another thread is mid-setup. Setup chooses
 * native or Java-heap buffers and installs the network fetcher, bitmap cache sizing, HEIF decoding
 * and the disk cache listener. It then swaps the executors' thread factories and registers
 * monitoring hooks after Fresco.initialize. Cache queries build keys with the pipeline's own
 * CacheKeyFactory so they match stored entries. Most methods first offer their call to the static
 * __fixer_ly06__ hook, and a non-null result from it replaces the method body.
 */
package com.alvabex.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.SimpleThreadFactory;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.fresco.heif.HeifDecoder;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Predicate;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.net.FrescoTTNetFetcher;
import com.facebook.net.RetryInterceptManager;
import com.facebook.net.g;
import com.facebook.soloader.SoLoader;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.optimize.statistics.FrescoMonitor;
import com.optimize.statistics.FrescoTraceListener;
import com.optimize.statistics.IMonitorHookV2;
import com.optimize.statistics.ImageTraceListener;
import com.ss.android.image.TTCacheEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class FrescoUtils {
    /**
     * Hook consulted at the top of most methods; when it is set and returns a non-null
     * FixerResult, that result (or just the early return) stands in for the method's own logic.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Setup state: 0 means not started, 1 means one thread is running initFrescoLib, 2 means
     * finished; compareAndSet(0, 1) lets exactly one caller perform setup.
     */
    private static final AtomicInteger initStatus = new AtomicInteger(0);
    /**
     * Opened once, after a successful setup, so that threads parked in
     * doubleCheckFrescoLibInitForAsync can continue; a CountDownLatch cannot be reset, so it opens
     * only once per process.
     */
    private static final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Read only when initFrescoLib builds the config, so setIsImgPassTTnet must be called before
     * setup to have any effect.
     */
    private static boolean useTtnetFetcher = false;
    private static ImagePipelineConfig pipelineConfig;
    /**
     * Created lazily by postResult and bound to the main looper, so every successful bitmap result
     * is delivered on the main thread.
     */
    private static Handler mainHandler;

    public static CacheKeyFactory getOrGenerateKeyFactory() {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("getOrGenerateKeyFactory", "()Lcom/facebook/imagepipeline/cache/CacheKeyFactory;", null, new Object[0])) == null)) {
            return (CacheKeyFactory) fix.value;
        }
        // Falls back to the default factory when the pipeline or its factory is absent; otherwise
        // it returns the factory the pipeline stores keys with, so lookups in isImageDownloaded
        // and getCachedImageOnDisk hit the same entries.
        if (Fresco.getImagePipeline() == null || Fresco.getImagePipeline().getCacheKeyFactory() == null) {
            return DefaultCacheKeyFactory.getInstance();
        }
        return Fresco.getImagePipeline().getCacheKeyFactory();
    }

    public static ImageRequest createImageRequest(String url, RequestListener requestListener, Postprocessor postprocessor) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("createImageRequest", "(Ljava/lang/String;Lcom/facebook/imagepipeline/listener/RequestListener;Lcom/facebook/imagepipeline/request/Postprocessor;)Lcom/facebook/imagepipeline/request/ImageRequest;", null, new Object[]{url, requestListener, postprocessor})) == null)) {
            return (ImageRequest) fix.value;
        }
        // An empty or null URL yields null rather than a request, so callers of the array builders
        // may receive null elements.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri parse = Uri.parse(url);
        if (parse == null) {
            return null;
        }
        ImageRequestBuilder newBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(parse);
        // The listener and postprocessor are applied only when non-null, so passing null leaves
        // the builder's defaults in place.
        if (requestListener != null) {
            newBuilderWithSource.setRequestListener(requestListener);
        }
        if (postprocessor != null) {
            newBuilderWithSource.setPostprocessor(postprocessor);
        }
        return newBuilderWithSource.build();
    }

    /**
     * Overwrites the state without any compare, so it bypasses the single-runner guard in
     * initFrescoLib; setup itself uses it only to publish state 2.
     */
    public static void setInitStatue(int status) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setInitStatue", "(I)V", null, new Object[]{Integer.valueOf(status)}) == null) {
            initStatus.set(status);
        }
    }

    public static void doubleCheckFrescoLibInitForAsync(Context context) {
        // Returns at once when the state is already 2; the hook check runs first and can skip the
        // method entirely.
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("doubleCheckFrescoLibInitForAsync", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) && !isHasInited()) {
            if (getInitStatue() == 1) {
                // Another thread is initializing; wait until it has finished.
                while (true) {
                    // await returns immediately once the latch is open; an interrupt is swallowed
                    // and the loop waits again, so the caller is released only after the state
                    // reads 2.
                    try {
                        initLatch.await();
                    } catch (InterruptedException unused) {
                    }
                    if (getInitStatue() == 2) {
                        return;
                    }
                }
            } else {
                // This call either performs setup itself or, if another thread won the race
                // between the state check and compareAndSet, returns without doing anything.
                initFrescoLib(context);
                // State 1 here means another thread owns setup, so the recursive call takes the
                // waiting branch; if this thread did the setup, the state is already 2 and nothing
                // more happens.
                if (getInitStatue() == 1) {
                    doubleCheckFrescoLibInitForAsync(context);
                }
            }
        }
    }

    /**
     * Whether Fresco's native image library (libimagepipeline) can be loaded in this process. It is
     * looked up the way Fresco looks it up, through SoLoader; initializing SoLoader here is harmless,
     * as Fresco.initialize's own init then finds it done.
     */
    private static boolean isNativeImagePipelineAvailable(Context context) {
        // Any failure, including an UnsatisfiedLinkError from the library load, is caught as a
        // Throwable and reported as false rather than propagated.
        try {
            SoLoader.init(context, 0);
            SoLoader.loadLibrary("imagepipeline");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static void initFrescoLib(Context context) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("initFrescoLib", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            // Passing a null Bitmap.Config leaves the pipeline's default bitmap config in place,
            // and the no-op registry means the pipeline is never asked to trim memory.
            initFrescoLib(context, null, NoOpMemoryTrimmableRegistry.getInstance());
        }
    }

    public static void initFrescoLib(Context context, Bitmap.Config config, MemoryTrimmableRegistry memoryTrimmableRegistry) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("initFrescoLib", "(Landroid/content/Context;Landroid/graphics/Bitmap$Config;Lcom/facebook/common/memory/MemoryTrimmableRegistry;)V", null, new Object[]{context, config, memoryTrimmableRegistry}) == null) {
            // Completes the defaults: the stock cache key factory and no stats tracker.
            initFrescoLib(context, config, memoryTrimmableRegistry, DefaultCacheKeyFactory.getInstance(), null);
        }
    }

    public static void initFrescoLib(final Context context, Bitmap.Config config, MemoryTrimmableRegistry memoryTrimmableRegistry, CacheKeyFactory cacheKeyFactory, ImageCacheStatsTracker imageCacheStatsTracker) {
        // Only the caller that moves the state from 0 to 1 runs the body; later or concurrent
        // callers return immediately without waiting, which is why
        // doubleCheckFrescoLibInitForAsync exists.
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("initFrescoLib", "(Landroid/content/Context;Landroid/graphics/Bitmap$Config;Lcom/facebook/common/memory/MemoryTrimmableRegistry;Lcom/facebook/imagepipeline/cache/CacheKeyFactory;Lcom/facebook/imagepipeline/cache/ImageCacheStatsTracker;)V", null, new Object[]{context, config, memoryTrimmableRegistry, cacheKeyFactory, imageCacheStatsTracker}) == null) && initStatus.compareAndSet(0, 1)) {
            // One PoolFactory instance is shared by the pipeline config and by the HEIF decoder
            // below, so both draw buffers from the same pools.
            PoolFactory poolFactory = new PoolFactory(PoolConfig.newBuilder().build());
            // Fresco's native image code is used only where its library is present; without it the
            // pipeline keeps its buffers on the Java heap and decodes with the platform decoder.
            // The pool factory keeps the first byte-buffer factory it makes, so every caller below
            // asks for the same kind.
            boolean nativeCode = isNativeImagePipelineAvailable(context);
            int memoryChunkType = nativeCode ? MemoryChunkType.NATIVE_MEMORY : MemoryChunkType.BUFFER_MEMORY;
            // FrescoTraceListener is the only request listener registered for every request in the
            // pipeline.
            HashSet hashSet = new HashSet();
            hashSet.add(new FrescoTraceListener());
            // The flag selects between two fetcher classes at build time. The Supplier gives the
            // bitmap memory cache its limits, the disk cache config reports events to the shared
            // TTCacheEventListener, and HEIF decoding is added with a decoder that uses the same
            // chunk type as the pool choice above.
            ImagePipelineConfig.Builder caches = ImagePipelineConfig.newBuilder(context).setNetworkFetcher(useTtnetFetcher ? new com.facebook.net.b() : new FrescoTTNetFetcher()).setRequestListeners(hashSet).setBitmapMemoryCacheParamsSupplier(new Supplier() {
                private static volatile IFixer __fixer_ly06__;
                private ActivityManager activityManager;

                private int getMaxCacheSize() {
                    FixerResult fix;
                    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("getMaxCacheSize", "()I", this, new Object[0])) == null)) {
                        return ((Integer) fix.value).intValue();
                    }
                    // The ActivityManager is looked up on first use and kept for later calls.
                    if (this.activityManager == null) {
                        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    }
                    // getMemoryClass is in megabytes, so it is multiplied by 1048576 to get bytes;
                    // for example, a memory class of 192 gives 201326592 bytes.
                    int min = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
                    // Below 32 MiB of heap the cache gets a fixed 4 MiB; from 32 up to 64 MiB it
                    // gets 6 MiB; above that it gets one eighth of the heap, so 201326592 bytes
                    // yields 25165824 (24 MiB).
                    if (min < 33554432) {
                        return 4194304;
                    }
                    return min < 67108864 ? 6291456 : min / 8;
                }

                public MemoryCacheParams createParams() {
                    FixerResult fix;
                    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("get", "()Lcom/facebook/imagepipeline/cache/MemoryCacheParams;", this, new Object[0])) == null)) {
                        return (MemoryCacheParams) fix.value;
                    }
                    // Fresco's MemoryCacheParams order is: maximum total size, maximum entry count
                    // (256 here), then eviction queue size, eviction queue entries and largest
                    // single entry, the last three left unbounded.
                    return new MemoryCacheParams(getMaxCacheSize(), 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
                }

                @Override // com.facebook.common.internal.Supplier
                public Object get() {
                    // Fresco calls get each time it refreshes cache params, so the size is
                    // recomputed per call, while the ActivityManager lookup stays cached.
                    return createParams();
                }
            }).setDownsampleEnabled(true).setPoolFactory(poolFactory).setBitmapsConfig(config).setCacheKeyFactory(cacheKeyFactory).setImageCacheStatsTracker(imageCacheStatsTracker).setMemoryTrimmableRegistry(memoryTrimmableRegistry).setImageDecoderConfig(ImageDecoderConfig.newBuilder().addDecodingCapability(HeifDecoder.HEIF_FORMAT, new HeifDecoder.a(), new HeifDecoder.HeifFormatDecoder(poolFactory.getPooledByteBufferFactory(memoryChunkType))).build()).setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context).setCacheEventListener(TTCacheEventListener.getInstance()).build());
            // The Pie decoder experiment (API level 28 only) belongs to a Fresco build the served
            // Fresco 2.0.0 is not; its pipeline decodes with the platform decoder it picks itself.
            if (!nativeCode) {
                caches.experiment().setNativeCodeDisabled(true);
            }
            // The config must be fully built before the thread factories are swapped and before
            // Fresco.initialize receives it.
            ImagePipelineConfig build = caches.build();
            // Done before Fresco.initialize so that pool threads, which ThreadPoolExecutor creates
            // on demand, come from the replaced factories; threads created earlier would keep the
            // old factory's name and handler.
            assignThreadPoolName(build);
            pipelineConfig = build;
            // Hands the retry lists to RetryInterceptManager before the pipeline starts issuing
            // requests.
            initRetryAndMd5();
            Fresco.initialize(context, build);
            FrescoMonitor.addMonitorHookV2(new IMonitorHookV2() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.optimize.statistics.IMonitorHookV2
                public Pair<Boolean, Map<String, Object>> onMonitorCompleted(ImageRequest imageRequest, Object obj, String str, JSONObject jSONObject, boolean z, boolean z2) {
                    FixerResult fix;
                    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("onMonitorCompleted", "(Lcom/facebook/imagepipeline/request/ImageRequest;Ljava/lang/Object;Ljava/lang/String;Lorg/json/JSONObject;ZZ)Landroid/util/Pair;", this, new Object[]{imageRequest, obj, str, jSONObject, Boolean.valueOf(z), Boolean.valueOf(z2)})) == null)) {
                        return (Pair) fix.value;
                    }
                    HashMap hashMap = new HashMap();
                    // A biz_tag is added only when the request's caller context is a g instance;
                    // any other context leaves the map empty.
                    if (obj instanceof g) {
                        hashMap.put("biz_tag", ((g) obj).b("biz_tag"));
                    }
                    // The Pair tells the monitor whether the request went to the network, read
                    // from the is_request_network flag (false when the key is absent); with no
                    // JSON the hook returns null.
                    if (jSONObject != null) {
                        return new Pair<>(Boolean.valueOf(jSONObject.optBoolean("is_request_network")), hashMap);
                    }
                    return null;
                }
            });
            FrescoMonitor.setImageTraceListener(new ImageTraceListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.optimize.statistics.ImageTraceListener
                public void imageNetCallBack(long j, long j2, String str, HttpRequestInfo httpRequestInfo, Throwable th, JSONObject jSONObject) {
                }

                @Override // com.optimize.statistics.ImageTraceListener
                public void onImageLoaded(boolean z, String str, JSONObject jSONObject) {
                    // Each loaded-image record is forwarded unchanged to MonitorUtils under the
                    // image_monitor_v2 log type, while imageNetCallBack deliberately does nothing.
                    if (__fixer_ly06__ == null || __fixer_ly06__.fix("onImageLoaded", "(ZLjava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{Boolean.valueOf(z), str, jSONObject}) == null) {
                        MonitorUtils.monitorCommonLog("image_monitor_v2", jSONObject);
                    }
                }
            });
            // The state becomes 2 before the latch opens, so a thread woken by countDown reads 2
            // and leaves its wait loop on the first check.
            setInitStatue(2);
            initLatch.countDown();
        }
    }

    public static final void loadImageBitmap(String url, ResizeOptions resizeOptions, FrescoBitmapCallback<Bitmap> frescoBitmapCallback) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("loadImageBitmap", "(Ljava/lang/String;Lcom/facebook/imagepipeline/common/ResizeOptions;Lcom/alvabex/image/FrescoUtils$FrescoBitmapCallback;)V", null, new Object[]{url, resizeOptions, frescoBitmapCallback}) != null) {
            return;
        }
        // An empty URL is dropped without calling the callback at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            fetch(Uri.parse(url), resizeOptions, frescoBitmapCallback);
        } catch (Exception e) {
            // Failures thrown while starting the fetch are reported synchronously on the calling
            // thread, unlike pipeline results, which arrive on the UI thread.
            if (frescoBitmapCallback != null) {
                frescoBitmapCallback.onFailure(Uri.parse(url), e);
            }
        }
    }

    private static void fetch(final Uri uri, ResizeOptions resizeOptions, final FrescoBitmapCallback<Bitmap> frescoBitmapCallback) throws Exception {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("fetch", "(Landroid/net/Uri;Lcom/facebook/imagepipeline/common/ResizeOptions;Lcom/alvabex/image/FrescoUtils$FrescoBitmapCallback;)V", null, new Object[]{uri, resizeOptions, frescoBitmapCallback}) != null) {
            return;
        }
        // With a null callback or no pipeline, nothing is fetched and no callback fires.
        if (frescoBitmapCallback != null && ImagePipelineFactory.getInstance().getImagePipeline() != null) {
            ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resizeOptions).build(), (Object) null).subscribe(new BaseBitmapDataSubscriber() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                    if (__fixer_ly06__ == null || __fixer_ly06__.fix("onNewResultImpl", "(Landroid/graphics/Bitmap;)V", this, new Object[]{bitmap}) == null) {
                        try {
                            // Fresco releases the decoded bitmap once onNewResultImpl returns, so
                            // a copy is handed on instead; a null or recycled bitmap is passed on
                            // as null, and any exception here is swallowed, leaving the callback
                            // uncalled.
                            FrescoUtils.postResult(bitmap != null && !bitmap.isRecycled() ? bitmap.copy(bitmap.getConfig(), bitmap.isMutable()) : null, uri, frescoBitmapCallback);
                        } catch (Exception unused) {
                        }
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    if (__fixer_ly06__ == null || __fixer_ly06__.fix("onFailureImpl", "(Lcom/facebook/datasource/DataSource;)V", this, new Object[]{dataSource}) == null) {
                        // A null data source reports a null cause, so onFailure must accept a null
                        // Throwable.
                        frescoBitmapCallback.onFailure(uri, dataSource != null ? dataSource.getFailureCause() : null);
                    }
                }

                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    if (__fixer_ly06__ == null || __fixer_ly06__.fix("onCancellation", "(Lcom/facebook/datasource/DataSource;)V", this, new Object[]{dataSource}) == null) {
                        // onCancel is called directly on the UI executor, while success goes
                        // through the main handler post.
                        super.onCancellation(dataSource);
                        frescoBitmapCallback.onCancel(uri);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    public static void assignThreadPoolName(ImagePipelineConfig imagePipelineConfig) {
        // A null config, or a call taken over by the hook, leaves every executor untouched.
        if ((__fixer_ly06__ != null && __fixer_ly06__.fix("assignThreadPoolName", "(Lcom/facebook/imagepipeline/core/ImagePipelineConfig;)V", null, new Object[]{imagePipelineConfig}) != null) || imagePipelineConfig == null) {
            return;
        }
        ExecutorSupplier executorSupplier = imagePipelineConfig.getExecutorSupplier();
        if (executorSupplier != null) {
            // Shared by both factories so that uncaught exceptions in any replaced pool thread are
            // routed to Logger.throwException.
            final Thread.UncaughtExceptionHandler exceptionHandler = new Thread.UncaughtExceptionHandler() {
                private static volatile IFixer __fixer_ly06__;

                public void uncaughtException(Thread thread, Throwable th) {
                    if (__fixer_ly06__ == null || __fixer_ly06__.fix("uncaughtException", "(Ljava/lang/Thread;Ljava/lang/Throwable;)V", this, new Object[]{thread, th}) == null) {
                        Logger.throwException(th);
                    }
                }
            };
            // One counter serves every executor that gets this factory, so thread numbers are
            // unique across those pools, for example Fresco-Background-1 in the decode pool and
            // Fresco-Background-2 in the background pool.
            final PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(10) {
                private static volatile IFixer __fixer_ly06__;
                private AtomicInteger threadCount = new AtomicInteger();

                @Override // com.facebook.imagepipeline.core.PriorityThreadFactory, java.util.concurrent.ThreadFactory
                public Thread newThread(Runnable runnable) {
                    FixerResult fix;
                    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("newThread", "(Ljava/lang/Runnable;)Ljava/lang/Thread;", this, new Object[]{runnable})) == null)) {
                        return (Thread) fix.value;
                    }
                    // The task is wrapped in RunnableWrapper before the parent factory creates the
                    // thread, so priority handling from PriorityThreadFactory still applies.
                    Thread newThread = super.newThread(new RunnableWrapper(runnable));
                    newThread.setName("Fresco-Background-" + this.threadCount.incrementAndGet());
                    newThread.setUncaughtExceptionHandler(exceptionHandler);
                    return newThread;
                }
            };
            final SimpleThreadFactory simpleThreadFactory = new SimpleThreadFactory("Fresco") {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.bytedance.common.utility.concurrent.SimpleThreadFactory, java.util.concurrent.ThreadFactory
                public Thread newThread(Runnable runnable) {
                    FixerResult fix;
                    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("newThread", "(Ljava/lang/Runnable;)Ljava/lang/Thread;", this, new Object[]{runnable})) == null)) {
                        return (Thread) fix.value;
                    }
                    // Threads from this factory keep whatever name SimpleThreadFactory gives them
                    // with the "Fresco" prefix; only the task wrapper and exception handler are
                    // added.
                    Thread newThread = super.newThread(new RunnableWrapper(runnable));
                    newThread.setUncaughtExceptionHandler(exceptionHandler);
                    return newThread;
                }
            };
            // These four executors are the ones whose thread factories are replaced, and each
            // keeps the kind of factory it had: priority-based or plain.
            assignExecutorThreadFactory(executorSupplier.forLocalStorageRead(), priorityThreadFactory, simpleThreadFactory);
            assignExecutorThreadFactory(executorSupplier.forDecode(), priorityThreadFactory, simpleThreadFactory);
            assignExecutorThreadFactory(executorSupplier.forBackgroundTasks(), priorityThreadFactory, simpleThreadFactory);
            assignExecutorThreadFactory(executorSupplier.forLightweightBackgroundTasks(), priorityThreadFactory, simpleThreadFactory);
        }
    }

    static <T> void postResult(final T t, final Uri uri, final FrescoBitmapCallback<T> frescoBitmapCallback) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("postResult", "(Ljava/lang/Object;Landroid/net/Uri;Lcom/alvabex/image/FrescoUtils$FrescoBitmapCallback;)V", null, new Object[]{t, uri, frescoBitmapCallback}) != null) {
            return;
        }
        // A null callback makes the call a no-op, so the copied bitmap is simply dropped.
        if (frescoBitmapCallback == null) {
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        Handler handler = mainHandler;
        if (handler != null) {
            // Posting defers onSuccess to a later main-looper turn even when postResult already
            // runs on the main thread.
            handler.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                public void run() {
                    if (__fixer_ly06__ == null || __fixer_ly06__.fix("run", "()V", this, new Object[0]) == null) {
                        frescoBitmapCallback.onSuccess(uri, t);
                    }
                }
            });
        }
    }

    public static void clearMemoryCaches(final Set<Uri> set) {
        MemoryCache<CacheKey, CloseableImage> bitmapMemoryCache;
        if (!(__fixer_ly06__ == null || __fixer_ly06__.fix("clearMemoryCaches", "(Ljava/util/Set;)V", null, new Object[]{set}) == null)) {
            return;
        }
        // Both checks are needed: this class's state must be 2 and Fresco's factory must exist,
        // otherwise nothing is cleared.
        if (isHasInited() && ImagePipelineFactory.hasBeenInitialized()) {
            if (Logger.debug()) {
                Logger.d("FrescoUtils", "FrescoUtils.clearMemoryCaches");
            }
            ImagePipelineFactory instance = ImagePipelineFactory.getInstance();
            if (instance != null) {
                // The predicate marks keys for removal, and the set acts as a keep list. With set
                // {a}, keys containing a stay and all others go; a null set clears everything.
                Predicate predicate = new Predicate() {
                    private static volatile IFixer __fixer_ly06__;

                    public boolean apply(CacheKey cacheKey) {
                        FixerResult fix;
                        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("apply", "(Lcom/facebook/cache/common/CacheKey;)Z", this, new Object[]{cacheKey})) == null)) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                        // A null key is also removed instead of being matched against the set.
                        if (set == null || cacheKey == null) {
                            return true;
                        }
                        for (Uri uri : set) {
                            if (uri != null && cacheKey.containsUri(uri)) {
                                return false;
                            }
                        }
                        return true;
                    }

                    // Bridges the raw Predicate signature to the typed overload, so every key the
                    // cache passes must be a CacheKey.
                    @Override // com.facebook.common.internal.Predicate
                    public boolean apply(Object key) {
                        return apply((CacheKey) key);
                    }
                };
                // The bitmap and encoded caches are cleared in separate try blocks, so a failure
                // in one does not stop the other from being cleared.
                try {
                    if (!(instance.getImagePipeline() == null || (bitmapMemoryCache = instance.getImagePipeline().getBitmapMemoryCache()) == null)) {
                        bitmapMemoryCache.removeAll(predicate);
                    }
                } catch (Throwable unused) {
                }
                try {
                    MemoryCache encodedMemoryCache = instance.getEncodedMemoryCache();
                    if (encodedMemoryCache != null) {
                        encodedMemoryCache.removeAll(predicate);
                    }
                } catch (Throwable unused2) {
                }
            }
        }
    }

    public static boolean isImageDownloaded(Uri uri) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("isImageDownloaded", "(Landroid/net/Uri;)Z", null, new Object[]{uri})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        // A null URI is reported as not downloaded without touching the pipeline.
        if (uri == null) {
            return false;
        }
        // The key is built from a plain request with no caller context and no resize options, so
        // it matches entries stored under the encoded key for that URI.
        CacheKey encodedCacheKey = getOrGenerateKeyFactory().getEncodedCacheKey(ImageRequest.fromUri(uri), (Object) null);
        ImagePipelineFactory instance = ImagePipelineFactory.getInstance();
        BufferedDiskCache mainBufferedDiskCache = instance.getMainBufferedDiskCache();
        FileCache smallImageFileCache = instance.getSmallImageFileCache();
        // True when either the main buffered disk cache (which also checks its staging area) or
        // the small-image file cache holds the key; absent caches count as misses.
        if ((mainBufferedDiskCache == null || !mainBufferedDiskCache.containsSync(encodedCacheKey)) && (smallImageFileCache == null || !smallImageFileCache.hasKey(encodedCacheKey))) {
            return false;
        }
        return true;
    }

    public static ImageRequest[] createImageRequests(Image image) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("createImageRequests", "(Lcom/alvabex/image/Image;)[Lcom/facebook/imagepipeline/request/ImageRequest;", null, new Object[]{image})) == null)) {
            return (ImageRequest[]) fix.value;
        }
        // Unlike the width/height overloads, this path returns an empty array for a null image.
        return createImageRequests(image, (RequestListener) null, (Postprocessor) null);
    }

    public static ImageRequest[] createImageRequests(Image image, int width, int height) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("createImageRequests", "(Lcom/alvabex/image/Image;II)[Lcom/facebook/imagepipeline/request/ImageRequest;", null, new Object[]{image, Integer.valueOf(width), Integer.valueOf(height)})) == null)) {
            return (ImageRequest[]) fix.value;
        }
        if (image == null) {
            return null;
        }
        // A non-empty url_list wins: one request per entry, in list order, and url and local_uri
        // are then ignored.
        if (image.url_list != null && !image.url_list.isEmpty()) {
            ImageRequest[] imageRequestArr = new ImageRequest[image.url_list.size()];
            for (int i = 0; i < image.url_list.size(); i++) {
                imageRequestArr[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image.url_list.get(i).url)).setAutoRotateEnabled(true).setResizeOptions(new ResizeOptions(width, height)).build();
            }
            return imageRequestArr;
        } else if (TextUtils.isEmpty(image.url) && TextUtils.isEmpty(image.local_uri)) {
            return null;
        } else {
            return new ImageRequest[]{ImageRequestBuilder.newBuilderWithSource(Uri.parse(TextUtils.isEmpty(image.url) ? image.local_uri : image.url)).setAutoRotateEnabled(true).setResizeOptions(new ResizeOptions(width, height)).build()};
        }
    }

    public static ImageRequest[] createImageRequests(Image image, int width, int height, float maxBitmapSize) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("createImageRequests", "(Lcom/alvabex/image/Image;IIF)[Lcom/facebook/imagepipeline/request/ImageRequest;", null, new Object[]{image, Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(maxBitmapSize)})) == null)) {
            return (ImageRequest[]) fix.value;
        }
        if (image == null) {
            return null;
        }
        if (image.url_list != null && !image.url_list.isEmpty()) {
            ImageRequest[] imageRequestArr = new ImageRequest[image.url_list.size()];
            for (int i = 0; i < image.url_list.size(); i++) {
                // Same choice of source as the width/height overload; the only difference is the
                // extra maxBitmapSize limit in ResizeOptions.
                imageRequestArr[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image.url_list.get(i).url)).setAutoRotateEnabled(true).setResizeOptions(new ResizeOptions(width, height, maxBitmapSize)).build();
            }
            return imageRequestArr;
        }
        if (TextUtils.isEmpty(image.url) && TextUtils.isEmpty(image.local_uri)) {
            return null;
        }
        return new ImageRequest[]{ImageRequestBuilder.newBuilderWithSource(Uri.parse(TextUtils.isEmpty(image.url) ? image.local_uri : image.url)).setAutoRotateEnabled(true).setResizeOptions(new ResizeOptions(width, height, maxBitmapSize)).build()};
    }

    public static ImageRequest[] createImageRequests(Image image, RequestListener requestListener, Postprocessor postprocessor) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("createImageRequests", "(Lcom/alvabex/image/Image;Lcom/facebook/imagepipeline/listener/RequestListener;Lcom/facebook/imagepipeline/request/Postprocessor;)[Lcom/facebook/imagepipeline/request/ImageRequest;", null, new Object[]{image, requestListener, postprocessor})) == null)) {
            return (ImageRequest[]) fix.value;
        }
        if (image == null) {
            return new ImageRequest[0];
        }
        if (image.url_list != null && !image.url_list.isEmpty()) {
            ImageRequest[] imageRequestArr = new ImageRequest[image.url_list.size()];
            for (int i = 0; i < image.url_list.size(); i++) {
                // Entries with an empty url come back as null elements, because createImageRequest
                // returns null for them.
                imageRequestArr[i] = createImageRequest(image.url_list.get(i).url, requestListener, postprocessor);
            }
            return imageRequestArr;
        }
        // When both url and local_uri are empty, this returns a one-element array holding null
        // rather than an empty array.
        return new ImageRequest[]{createImageRequest(TextUtils.isEmpty(image.url) ? image.local_uri : image.url, requestListener, postprocessor)};
    }

    public static File getCachedImageOnDisk(Uri uri) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("getCachedImageOnDisk", "(Landroid/net/Uri;)Ljava/io/File;", null, new Object[]{uri})) == null)) {
            return (File) fix.value;
        }
        if (uri == null) {
            return null;
        }
        // Uses the same key derivation as isImageDownloaded, so the two agree on which cache entry
        // belongs to a URI.
        CacheKey encodedCacheKey = getOrGenerateKeyFactory().getEncodedCacheKey(ImageRequest.fromUri(uri), (Object) null);
        ImagePipelineFactory instance = ImagePipelineFactory.getInstance();
        FileCache mainFileCache = instance.getMainFileCache();
        FileCache smallImageFileCache = instance.getSmallImageFileCache();
        BinaryResource binaryResource;
        // The main file cache is checked before the small-image cache; the first cache holding the
        // key supplies the resource.
        if (mainFileCache != null && mainFileCache.hasKey(encodedCacheKey)) {
            binaryResource = mainFileCache.getResource(encodedCacheKey);
        } else if (smallImageFileCache != null && smallImageFileCache.hasKey(encodedCacheKey)) {
            binaryResource = smallImageFileCache.getResource(encodedCacheKey);
        } else {
            binaryResource = null;
        }
        // Only file-backed resources can be returned as a File; any other resource type, or a
        // miss, gives null.
        if (binaryResource instanceof FileBinaryResource) {
            return ((FileBinaryResource) binaryResource).getFile();
        }
        return null;
    }

    private static void assignExecutorThreadFactory(Executor executor, PriorityThreadFactory priorityThreadFactory, SimpleThreadFactory simpleThreadFactory) {
        ThreadFactory threadFactory = priorityThreadFactory;
        // Executors that are not ThreadPoolExecutors cannot have their factory replaced and are
        // skipped.
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("assignExecutorThreadFactory", "(Ljava/util/concurrent/Executor;Lcom/facebook/imagepipeline/core/PriorityThreadFactory;Lcom/bytedance/common/utility/concurrent/SimpleThreadFactory;)V", null, new Object[]{executor, priorityThreadFactory, simpleThreadFactory}) == null) && ThreadPoolExecutor.class.isInstance(executor)) {
            // An executor already using a PriorityThreadFactory gets the priority factory; all
            // others get the plain one, so each pool keeps its kind of thread priority.
            if (!PriorityThreadFactory.class.isInstance(((ThreadPoolExecutor) executor).getThreadFactory())) {
                threadFactory = simpleThreadFactory;
            }
            if (threadFactory != null) {
                ((ThreadPoolExecutor) executor).setThreadFactory(threadFactory);
            }
        }
    }

    public static void setIsImgPassTTnet(boolean useTtnet) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setIsImgPassTTnet", "(Z)V", null, new Object[]{Boolean.valueOf(useTtnet)}) == null) {
            // Must be called before initFrescoLib; once the config has been built, changing the
            // flag does not alter the fetcher.
            useTtnetFetcher = useTtnet;
        }
    }

    private static void initRetryAndMd5() {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("initRetryAndMd5", "()V", null, new Object[0]) == null) {
            // Builds the two three-element lists, 3000/5000/15000 and 5000/10000/20000, in the
            // order RetryInterceptManager receives them.
            ArrayList arrayList = new ArrayList();
            arrayList.add(3000);
            arrayList.add(5000);
            arrayList.add(15000);
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(5000);
            arrayList2.add(10000);
            arrayList2.add(20000);
            RetryInterceptManager.a().a(arrayList, arrayList2);
        }
    }

    /**
     * onSuccess is always delivered through the main-looper post; onFailure and onCancel come from
     * the UI executor, except for startup failures in loadImageBitmap, which are reported on the
     * caller's thread.
     */
    public interface FrescoBitmapCallback<T> {
        void onCancel(Uri uri);

        void onFailure(Uri uri, Throwable th);

        void onSuccess(Uri uri, T t);
    }

    public static boolean isHasInited() {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("isHasInited", "()Z", null, new Object[0])) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Only state 2 counts as initialized, so a thread still running setup (state 1) sees
        // false.
        return getInitStatue() == 2;
    }

    public static int getInitStatue() {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("getInitStatue", "()I", null, new Object[0])) == null)) {
            return ((Integer) fix.value).intValue();
        }
        return initStatus.get();
    }

    public static void setContentCheck(boolean enable) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setContentCheck", "(Z)V", null, new Object[]{Boolean.valueOf(enable)}) == null) {
            // The same flag is passed to both RetryInterceptManager calls, turning that behaviour
            // on or off in one step.
            RetryInterceptManager.a().b(enable);
            RetryInterceptManager.a().a(enable);
        }
    }
}
