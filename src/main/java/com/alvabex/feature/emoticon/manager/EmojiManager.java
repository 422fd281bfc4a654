/*
 * Loads emoji definitions and PNG images from a downloaded resource channel directory and answers
 * lookups by emoji text value. A lazily created singleton reads a JSON config from the channel
 * path, and parseData fills an ordered sort list and a value-to-model map. initIfNeeded runs this
 * on the first lookup and checks that the first image decodes; if it does not, it schedules
 * deletion and re-download of the channel. Images are decoded from files named by drawable key and
 * shared through a static weak cache. Recently used emojis live in a 100-entry LRU cache mirrored
 * to shared preferences. Each named method except the constructor first offers its call to
 * __fixer_ly06__ and uses that result when it is non-null.
 */
package com.alvabex.feature.emoticon.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.crash.Ensure;
import com.bytedance.gecko.GeckoManager;
import com.bytedance.gecko.WebOfflineBundleManager;
import com.bytedance.geckox.utils.ResLoadUtils;
import com.google.gson.reflect.TypeToken;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.monitor.UserQualityReport;
import com.alvabex.base.utils.BaseFileUtils;
import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.downloader.util.FileUtils2;
import com.alvabex.emoticon.protocol.IEmoticonManager;
import com.alvabex.feature.emoticon.model.EmoticonTabItem;
import com.alvabex.feature.emoticon.model.EmojiModel;
import com.alvabex.feature.emoticon.util.EmojiParser;
import com.alvabex.feature.emoticon.util.EmojiMonitor;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.lightrx.Observable;
import com.alvabex.lightrx.Schedulers;
import com.alvabex.lightrx.Subscriber;
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers;
import com.alvabex.lightrx.functions.Action0;
import com.alvabex.utility.CollectionUtils;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.JsonUtil;
import com.alvabex.utility.ReferenceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.agilelogger.ALog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance state (sortList, mappingMap, the flags) is filled by initialization, while geckoDir and
 * drawableKeyPrefix are static so the static getDrawable path can build file names without an
 * instance.
 */
public class EmojiManager implements IEmoticonManager {
    /**
     * Keyed by drawable key such as "emoji_12". It holds weak references to ConstantState, so
     * decoded bitmaps can be shared by many Drawables and still be reclaimed when none are in use.
     */
    private static final ConcurrentHashMap<String, WeakReference<Drawable.ConstantState>> drawableCache;
    /**
     * Prepended to each model code in parseData to form the image file name. Because it is static,
     * a "new_emoji_" value set by one init persists into later inits unless the missing-config
     * reset in initGeckoResource runs.
     */
    public static String drawableKeyPrefix;
    /**
     * Set to true whenever both config files exist, even when the old file is chosen; nothing here
     * sets it back to false.
     */
    public static Boolean useNewConfig;
    private static volatile EmojiManager instance;
    /**
     * Channel directory path, empty until initGeckoResource resolves it; static getDrawable
     * returns null while it is empty.
     */
    private static String geckoDir;
    private static volatile IFixer __fixer_ly06__;
    private final Map<String, EmojiModel> mappingMap;
    /**
     * Keyed by model id; eviction keeps at most 100 entries, and snapshot order runs from least to
     * most recently used.
     */
    private final LruCache<Integer, EmojiModel> recentCache;
    private List<EmojiModel> sortList;
    private Pattern emojiPattern;
    private List<EmoticonTabItem> tabModels;
    /**
     * initialized means an init attempt finished, even a failed one; ready means it succeeded and
     * the first image decoded.
     */
    boolean initialized;
    boolean ready;

    static {
        drawableCache = new ConcurrentHashMap();
        drawableKeyPrefix = "emoji_";
        useNewConfig = false;
    }

    public EmojiManager() {
        this.initialized = false;
        this.ready = false;
        this.tabModels = new ArrayList();
        this.sortList = new ArrayList();
        this.mappingMap = new HashMap();
        this.recentCache = new LruCache(100);
    }

    /**
     * A live cached ConstantState yields a new Drawable bound to the given resources; otherwise
     * the PNG is decoded and cached by findDrawableInFile. It returns null when geckoDir or key is
     * empty, and a null context falls back to the application context.
     */
    public static Drawable getDrawable(Context context, String key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDrawable", "(Landroid/content/Context;Ljava/lang/String;)Landroid/graphics/drawable/Drawable;", (Object) null, new Object[]{context, key});
            if (result != null) {
                return (Drawable) result.value;
            }
        }

        Drawable drawable = null;
        if (!TextUtils.isEmpty(geckoDir) && !TextUtils.isEmpty(key)) {
            Resources resources = context != null ? context.getResources() : AbsApplication.getAppContext().getResources();
            Drawable.ConstantState state = (Drawable.ConstantState) ReferenceUtils.unwrapRef((WeakReference) drawableCache.get(key));
            // A missing entry and a reference whose state has been collected both lead here, so a
            // collected image is simply decoded again.
            if (state == null) {
                return findDrawableInFile(context, key);
            }

            drawable = state != null ? state.newDrawable(resources) : null;
        }

        return drawable;
    }

    public static EmojiManager getInstance() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInstance", "()Lcom/alvabex/feature/emoticon/manager/EmojiManager;", (Object) null, new Object[0]);
            if (result != null) {
                return (EmojiManager) result.value;
            }
        }

        // Double-checked locking on the volatile field creates the instance at most once, even
        // under concurrent first calls.
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }

        return instance;
    }

    /**
     * Both collections are cleared first, so a JSON error partway through leaves them partly
     * filled rather than holding old data. The mapping is filled only when at least one sort model
     * is valid. With an empty sort list the mapping stays empty, which initIfNeeded treats as a
     * failed load.
     */
    private void parseData(String sortJson, String mappingJson) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("parseData", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{sortJson, mappingJson}) == null) {
            this.sortList.clear();
            this.mappingMap.clear();

            try {
                List sortModels = EmojiModel.parseToList(new JSONArray(sortJson));
                Iterator iterator = sortModels.iterator();

                while (iterator.hasNext()) {
                    EmojiModel model = (EmojiModel) iterator.next();
                    if (model.isValidInEmojiSort()) {
                        this.sortList.add(model);
                    }
                }

                // Every parsed sort model gets a drawable key and may enter the mapping, including
                // models that were filtered out of sortList.
                if (this.sortList != null && this.sortList.size() > 0) {
                    iterator = sortModels.iterator();

                    while (iterator.hasNext()) {
                        EmojiModel model = (EmojiModel) iterator.next();
                        // With prefix "emoji_" and a code of 12 the key is "emoji_12", which
                        // findDrawableInFile reads as geckoDir/emoji_12.png.
                        model.setDrawableKey(drawableKeyPrefix + model.getCode());
                        if (model.isValidInEmojiMapping()) {
                            this.mappingMap.put(model.getValue(), model);
                        }
                    }

                    // Mapping entries are added after the sort entries, so a mapping model with
                    // the same value replaces the sort model for that value.
                    List mappingModels = EmojiModel.parseToList(new JSONArray(mappingJson));
                    if (mappingModels != null && mappingModels.size() > 0) {
                        Iterator mappingIterator = mappingModels.iterator();

                        while (mappingIterator.hasNext()) {
                            EmojiModel model = (EmojiModel) mappingIterator.next();
                            model.setDrawableKey(drawableKeyPrefix + model.getCode());
                            if (model.isValidInEmojiMapping()) {
                                this.mappingMap.put(model.getValue(), model);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                ALog.e("EmojiManager", "5", e);
                EmojiMonitor.monitorThrowable("parse_config_failed", e);
            }

        }
    }

    /**
     * Decodes geckoDir/key.png, caches its constant state and returns it. Any failure, including a
     * missing file, gives null.
     */
    private static Drawable findDrawableInFile(Context context, String key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("findDrawableInFile", "(Landroid/content/Context;Ljava/lang/String;)Landroid/graphics/drawable/Drawable;", (Object) null, new Object[]{context, key});
            if (result != null) {
                return (Drawable) result.value;
            }
        }

        Resources resources = context == null ? AbsApplication.getAppContext().getResources() : context.getResources();

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Images are treated as 320 dpi and scaled to the screen density; on a 480 dpi display
            // a 96-pixel image decodes as 144 pixels.
            options.inDensity = 320;
            options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
            // The channel directory may have changed since it was resolved
            if (GeckoManager.inst().isPackageActivate(GeckoManager.getEmojiChannel()) && !FileUtils2.fileExists(new File(geckoDir))) {
                ALog.d("EmojiManager", "reset emoji gecko path");
                String geckoResourceDir = GeckoManager.getGeckoResourceDir();
                geckoDir = ResLoadUtils.getChannelPath(new File(geckoResourceDir), GeckoManager.getAccessKey(), GeckoManager.getEmojiChannel());
            }

            String path = geckoDir + "/" + key + ".png";
            if (FileUtils2.fileExists(new File(path))) {
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap == null) {
                    return null;
                }

                BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                // Only a weak reference is stored, so the returned drawable (or another holder)
                // must keep the state alive for later cache hits.
                drawableCache.put(key, new WeakReference(drawable.getConstantState()));
                return drawable;
            } else {
                // A missing file is logged and reported with a listing of the directory, but the
                // caller still receives null.
                ALog.e("EmojiManager", "102");
                traceIfDrawableNotExist("drawable_not_found");
            }
        } catch (Throwable e) {
            ALog.e("EmojiManager", e);
        }

        return null;
    }

    /**
     * Linear scan that matches models by code rather than by identity, so a model from the mapping
     * counts as present when a sort entry has the same code.
     */
    private boolean isSortListContainsModel(EmojiModel model) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSortListContainsModel", "(Lcom/alvabex/feature/emoticon/model/EmojiModel;)Z", this, new Object[]{model});
            if (result != null) {
                return (Boolean) result.value;
            }
        }

        if (model != null && this.sortList != null) {
            Iterator iterator = this.sortList.iterator();

            EmojiModel candidate;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                candidate = (EmojiModel) iterator.next();
            } while (candidate == null || model.getCode() != candidate.getCode());

            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a diagnostic JSON with the step name, the latest channel version (0 when the offline
     * directory is missing), and either a comma-separated list of file names in geckoDir or
     * "parent_not_exist". It logs and reports this JSON. Any exception is swallowed so diagnostics
     * never disturb the caller.
     */
    private static void traceIfDrawableNotExist(String step) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("traceIfDrawableNotExist", "(Ljava/lang/String;)V", (Object) null, new Object[]{step}) == null) {
            try {
                JSONObject info = new JSONObject();
                File offlineDir = new File(WebOfflineBundleManager.getInstance().getOfflineDir());
                long channelVersion = 0L;
                if (offlineDir.exists()) {
                    channelVersion = ResLoadUtils.getLatestChannelVersion(offlineDir, GeckoManager.getAccessKey(), GeckoManager.getEmojiChannel());
                }

                if (FileUtils2.isDirectoryExist(geckoDir)) {
                    StringBuilder fileNames = new StringBuilder();
                    File[] children = (new File(geckoDir)).listFiles();
                    if (children != null) {
                        for (File child : children) {
                            if (child != null) {
                                fileNames.append(child.getName());
                                fileNames.append(",");
                            }
                        }
                    }

                    JsonUtil.appendJsonObject(info, "child_files", fileNames.toString(), "channel_version", "" + channelVersion, "step", step);
                } else {
                    JsonUtil.appendJsonObject(info, "child_files", "parent_not_exist", "channel_version", "" + channelVersion, "step", step);
                }

                ALog.e("EmojiManager", info.toString());
                Ensure.ensureNotReachHere(new IllegalArgumentException(info.toString()), "drawable_not_exist");
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Runs at most once per reset of initialized. When the channel is inactive it returns without
     * setting initialized, so every later call checks again. Otherwise initialized becomes true
     * even on failure, and reloading waits for forceUpdate or a successful channel deletion.
     */
    private void initIfNeeded() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initIfNeeded", "()V", this, new Object[0]) == null) {
            if (!this.initialized) {
                if (!GeckoManager.inst().isPackageActivate(GeckoManager.getEmojiChannel())) {
                    EmojiMonitor.monitorStep("emoji_channel_not_activate");
                } else {
                    this.initGeckoResource();
                    boolean loaded = false;
                    // Loading counts as successful only when both the sort list and the mapping
                    // are non-empty and the first sorted model's image can be obtained.
                    if (!CollectionUtils.isEmpty(this.sortList) && this.mappingMap != null && !this.mappingMap.isEmpty()) {
                        EmojiModel first = (EmojiModel) this.sortList.get(0);
                        // A missing drawable means the downloaded channel is broken
                        if (first != null && first.getDrawable(GlobalContext.getApplication()) == null) {
                            traceIfDrawableNotExist("init");
                            this.clearEmojiChannel();
                            loaded = false;
                        } else {
                            loaded = true;
                        }

                        // Reports 0 whenever the config was parsed, even if the image check then
                        // failed; it reports 1 when parsing produced nothing.
                        UserQualityReport.result("comment", "comment_emoji_result", 0, null, null);
                    } else {
                        UserQualityReport.result("comment", "comment_emoji_result", 1, null, null);
                        this.clearEmojiChannel();
                    }

                    // ready is assigned before initialized is set, and preloading starts only on
                    // success.
                    this.ready = loaded;
                    this.initialized = true;
                    if (this.ready) {
                        this.preloadEmojiDrawable();
                    }

                }
            }
        }
    }

    private void preloadEmojiDrawable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("preloadEmojiDrawable", "()V", this, new Object[0]) == null) {
            // A copy is iterated so a later parseData clear on another thread does not disturb the
            // background loop.
            final List list = new ArrayList(this.sortList);
            Schedulers.asyncThread().createWorker().schedule(new Action0() {
                private volatile IFixer __fixer_ly06__;

                @Override
                public void call() {
                    IFixer callFixer = __fixer_ly06__;
                    if (callFixer == null || callFixer.fix("call", "()V", this, new Object[0]) == null) {
                        // Return values are discarded; the loop runs only for the side effects of
                        // EmojiModel.getDrawable on the async scheduler.
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            EmojiModel model = (EmojiModel) iterator.next();
                            if (model != null) {
                                model.getDrawable(GlobalContext.getApplication());
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Resolves the channel directory, chooses a config file and hands its two arrays to parseData.
     * If both files exist and the phase-2 setting equals 1, new_emoticon.conf is used with prefix
     * "new_emoji_". In every other case emoticon.conf is used.
     */
    private void initGeckoResource() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initGeckoResource", "()V", this, new Object[0]) == null) {
            EmojiMonitor.monitorStep("init_start");
            String geckoResourceDir = GeckoManager.getGeckoResourceDir();
            geckoDir = ResLoadUtils.getChannelPath(new File(geckoResourceDir), GeckoManager.getAccessKey(), GeckoManager.getEmojiChannel());
            File configFile = new File(geckoDir, "new_emoticon.conf");
            File oldConfigFile = new File(geckoDir, "emoticon.conf");
            if (configFile.exists() && oldConfigFile.exists()) {
                useNewConfig = true;
                if (((Integer) AppSettings.inst().mEmojiReplaceSwitchPhase2.get(false)) == 1) {
                    drawableKeyPrefix = "new_emoji_";
                } else {
                    configFile = oldConfigFile;
                }
            } else {
                configFile = oldConfigFile;
            }

            // At this point the chosen file is missing only when emoticon.conf is missing, so this
            // branch resets the prefix, reports the directory and returns, leaving earlier parsed
            // data in place.
            if (!configFile.exists()) {
                drawableKeyPrefix = "emoji_";
                if (!oldConfigFile.exists()) {
                    EmojiMonitor.monitorMessage("config_file_not_exist", geckoDir);
                    return;
                }

                configFile = oldConfigFile;
            }

            BufferedReader bufferedReader = null;
            InputStreamReader inputStreamReader = null;

            try {
                FileInputStream inputStream = BaseFileUtils.getFileInputStream(configFile);
                if (inputStream == null) {
                    EmojiMonitor.monitorMessage("load_config_file_fail", configFile.getAbsolutePath());
                } else {
                    inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                    bufferedReader = new BufferedReader(inputStreamReader);
                    String line = null;
                    StringBuilder content = new StringBuilder();

                    // Lines are joined with their newlines dropped before the whole text is parsed
                    // as one JSON object.
                    while ((line = bufferedReader.readLine()) != null) {
                        content.append(line);
                    }

                    bufferedReader.close();
                    inputStreamReader.close();
                    JSONObject config = new JSONObject(content.toString());
                    JSONArray sortArray = config.optJSONArray("emoji_sort");
                    JSONArray mappingArray = config.optJSONArray("emoji_mapping");
                    // Both arrays must be present; otherwise parseData is skipped and the previous
                    // sort list and mapping remain.
                    if (sortArray != null && mappingArray != null) {
                        this.parseData(sortArray.toString(), mappingArray.toString());
                    }
                }
            } catch (Exception e) {
                EmojiMonitor.monitorThrowable("load_config_exception", e);
            } finally {
                // These closes also cover exceptions thrown before the explicit closes above;
                // close failures are ignored.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }

                if (inputStreamReader != null) {
                    try {
                        inputStreamReader.close();
                    } catch (IOException ignored) {
                    }
                }

            }

        }
    }

    /**
     * Deletes the channel directory on an async thread and handles the result on the main thread.
     * Because delivery is asynchronous, the flag reset in onNext happens after initIfNeeded has
     * already set initialized to true. That reset lets the next lookup run a fresh init once the
     * requested update arrives.
     */
    private void clearEmojiChannel() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("clearEmojiChannel", "()V", this, new Object[0]) == null) {
            EmojiMonitor.monitorStep("clear_emoji_channel");
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                private volatile IFixer __fixer_ly06__;

                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    IFixer callFixer = __fixer_ly06__;
                    if (callFixer == null || callFixer.fix("call", "(Lcom/alvabex/lightrx/Subscriber;)V", this, new Object[]{subscriber}) == null) {
                        subscriber.onNext(ResLoadUtils.deleteChannel(new File(GeckoManager.getGeckoResourceDir()), GeckoManager.getAccessKey(), GeckoManager.getEmojiChannel()));
                    }
                }
            }).subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                private volatile IFixer __fixer_ly06__;

                @Override
                public void onNext(Boolean deleted) {
                    IFixer nextFixer = __fixer_ly06__;
                    if (nextFixer == null || nextFixer.fix("onNext", "(Ljava/lang/Boolean;)V", this, new Object[]{deleted}) == null) {
                        EmojiMonitor.monitorMessage("clear_emoji_channel_result", deleted.toString());
                        // Only a successful deletion requests an update and clears the flags; a
                        // failed deletion leaves initialized true, so no retry happens until
                        // forceUpdate.
                        if (deleted) {
                            GeckoManager.inst().checkUpdate(GeckoManager.getEmojiChannel(), 60L);
                            EmojiManager.this.initialized = false;
                            EmojiManager.this.ready = false;
                        }

                    }
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Refills the cache from preferences only when it is empty. Stored emoji values are resolved
     * through getEmojiModelByEmojiValue, which can itself trigger init. Values are put in stored
     * order, so the last stored value becomes the most recent. If no stored value resolves, the
     * cache stays empty and the reload repeats on the next call.
     */
    private LruCache<Integer, EmojiModel> getRecentEmojiCache() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getRecentEmojiCache", "()Landroid/util/LruCache;", this, new Object[0]);
            if (result != null) {
                return (LruCache) result.value;
            }
        }

        if (this.recentCache.size() == 0) {
            List savedValues = SharedPrefHelper.getInstance().getList("emoticon", "emoticon_recent_used_emoji", (new TypeToken<List<String>>() {
            }).getType());
            if (savedValues != null) {
                StringBuilder logBuilder = new StringBuilder();
                Iterator iterator = savedValues.iterator();

                while (iterator.hasNext()) {
                    String value = (String) iterator.next();
                    EmojiModel model = this.getEmojiModelByEmojiValue(value);
                    if (model != null && !model.isInvalid() && model.isValidInEmojiSort()) {
                        this.recentCache.put(model.getId(), model);
                    }

                    if (model != null) {
                        logBuilder.append(model.toString());
                        logBuilder.append("\n");
                    }
                }

                ALog.d("emoji_get_local_recent_cache", logBuilder.toString());
            }
        }

        return this.recentCache;
    }

    public String getEmojiLocalPath(String name) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEmojiLocalPath", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{name});
            if (result != null) {
                return (String) result.value;
            }
        }

        // For a name of "emoji_12" this gives geckoDir/emoji_12.png, matching the file name that
        // findDrawableInFile reads.
        return geckoDir + "/" + name + ".png";
    }

    /**
     * Returns recently used emojis, most recent first, keeping only those still valid and present
     * in the current sort list. count must not be negative because it is used as the initial
     * capacity. A count of 0 returns all of them, and a positive count smaller than the list size
     * truncates it.
     */
    public List<EmojiModel> getRecentUsedEmojiList(int count) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getRecentUsedEmojiList", "(I)Ljava/util/List;", this, new Object[]{count});
            if (result != null) {
                return (List) result.value;
            }
        }

        this.initIfNeeded();
        LruCache<Integer, EmojiModel> cache = this.getRecentEmojiCache();
        List<EmojiModel> list = new ArrayList<>(count);
        StringBuilder logBuilder = new StringBuilder();

        // The snapshot lists keys from oldest to newest. Calling get in that same order touches
        // every entry in turn, so their relative order is unchanged.
        for (Integer key : cache.snapshot().keySet()) {
            EmojiModel model = cache.get(key);
            if (model != null && !model.isInvalid() && model.isValidInEmojiSort() && this.isSortListContainsModel(model)) {
                list.add(model);
                logBuilder.append(model.toString());
                logBuilder.append("\n");
            }
        }

        // Most recently used first
        Collections.reverse(list);
        // With a cache order of A, B, C (C newest) and a count of 2, the reversed list C, B, A is
        // cut to C, B.
        if (count > 0 && count < list.size()) {
            list = new ArrayList<>(list.subList(0, count));
        }

        ALog.d("emoji_recent_cache", logBuilder.toString());
        return list;
    }

    /**
     * Each name is appended directly to geckoDir with no separator, so names must carry their own
     * leading slash. Only names whose file exists are kept. The shared tabModels list is returned
     * and is cleared on the next call, so callers see their earlier result change.
     */
    public List<EmoticonTabItem> getEmoticonTabLottieModels(List<String> names) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEmoticonTabLottieModels", "(Ljava/util/List;)Ljava/util/List;", this, new Object[]{names});
            if (result != null) {
                return (List) result.value;
            }
        }

        this.initIfNeeded();
        this.tabModels.clear();
        new ArrayList();

        for (int index = 0; index < names.size(); ++index) {
            String path = geckoDir + (String) names.get(index);
            if ((new File(path)).exists()) {
                this.tabModels.add(new EmoticonTabItem((String) names.get(index), path));
            }
        }

        return this.tabModels;
    }

    /**
     * put makes the model the most recent entry and evicts the oldest beyond 100. The whole cache
     * is then written back as emoji values in oldest-to-newest order, which is the order
     * getRecentEmojiCache expects when it reloads them.
     */
    public void updateRecentUsedEmojiCache(EmojiModel model) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateRecentUsedEmojiCache", "(Lcom/alvabex/feature/emoticon/model/EmojiModel;)V", this, new Object[]{model}) == null) {
            if (model != null) {
                LruCache cache = this.getRecentEmojiCache();
                cache.put(model.getId(), model);
                ArrayList values = new ArrayList();
                Iterator iterator = cache.snapshot().keySet().iterator();

                while (iterator.hasNext()) {
                    EmojiModel cached = (EmojiModel) cache.get((Integer) iterator.next());
                    if (cached != null) {
                        values.add(cached.getValue());
                    }
                }

                ALog.d("emoji_update_recent_cache", model.toString());
                SharedPrefHelper.getInstance().setList("emoticon", "emoticon_recent_used_emoji", values);
            }

        }
    }

    /**
     * Entries added here are lost on the next parse, because parseData clears the map during any
     * re-init.
     */
    public void addEmojiMapping(String value, EmojiModel model) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("addEmojiMapping", "(Ljava/lang/String;Lcom/alvabex/feature/emoticon/model/EmojiModel;)V", this, new Object[]{value, model}) == null) {
            this.mappingMap.put(value, model);
        }
    }

    public EmojiModel getEmojiModelByEmojiValue(String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEmojiModelByEmojiValue", "(Ljava/lang/String;)Lcom/alvabex/feature/emoticon/model/EmojiModel;", this, new Object[]{value});
            if (result != null) {
                return (EmojiModel) result.value;
            }
        }

        // Triggers lazy init first, so the first call on the main thread can include file I/O.
        this.initIfNeeded();
        if (this.mappingMap != null && this.mappingMap.containsKey(value)) {
            return (EmojiModel) this.mappingMap.get(value);
        } else {
            ALog.e("EmojiManager", "101");
            return null;
        }
    }

    /**
     * Clears both flags and reloads synchronously on the calling thread; when the channel is
     * inactive the flags stay false.
     */
    public void forceUpdate() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("forceUpdate", "()V", this, new Object[0]) == null) {
            this.initialized = false;
            this.ready = false;
            this.initIfNeeded();
        }
    }

    /**
     * Returns a fresh filtered copy, so callers may modify it without affecting sortList.
     */
    public List<EmojiModel> getEmojiSortList() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEmojiSortList", "()Ljava/util/List;", this, new Object[0]);
            if (result != null) {
                return (List) result.value;
            }
        }

        this.initIfNeeded();
        ArrayList list = new ArrayList();
        Iterator iterator = this.sortList.iterator();

        while (iterator.hasNext()) {
            EmojiModel model = (EmojiModel) iterator.next();
            if (model != null && model.isValidInEmojiSort()) {
                list.add(model);
            }
        }

        return list;
    }

    @Override
    public Drawable getDrawableByEmojiValue(Context context, String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDrawableByEmojiValue", "(Landroid/content/Context;Ljava/lang/String;)Landroid/graphics/drawable/Drawable;", this, new Object[]{context, value});
            if (result != null) {
                return (Drawable) result.value;
            }
        }

        this.initIfNeeded();
        if (this.mappingMap != null && this.mappingMap.containsKey(value)) {
            return ((EmojiModel) this.mappingMap.get(value)).getDrawable(context);
        } else {
            // Misses are reported only once loading has succeeded, so lookups made while the emoji
            // data is unavailable do not count as missing emojis.
            if (this.ready) {
                JSONObject extra = new JSONObject();

                try {
                    extra.put("emoji_value", value);
                    UserQualityReport.result("comment", "emoji_not_found", 1, extra, null);
                } catch (JSONException ignored) {
                }
            }

            return null;
        }
    }

    @Override
    public boolean hasEmoji(String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasEmoji", "(Ljava/lang/String;)Z", this, new Object[]{value});
            if (result != null) {
                return (Boolean) result.value;
            }
        }

        this.initIfNeeded();
        boolean found = false;
        if (this.mappingMap != null && this.mappingMap.containsKey(value)) {
            found = true;
        }

        return found;
    }

    @Override
    public boolean isReady() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isReady", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }

        this.initIfNeeded();
        return this.ready;
    }

    @Override
    public int parseNumOfEmoji(String text) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("parseNumOfEmoji", "(Ljava/lang/String;)I", this, new Object[]{text});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        // Counting is delegated to EmojiParser and does not trigger init.
        return EmojiParser.getEmojiCount(text);
    }

    /**
     * Collects bracketed tokens from the text, maps each one to its model code and logs them as a
     * comma-separated list, or "none" when nothing maps. Lookups go through
     * getEmojiModelByEmojiValue and can trigger init. Empty text logs nothing.
     */
    @Override
    public void sendEmojiLogEvent(String text, long groupId, long itemId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("sendEmojiLogEvent", "(Ljava/lang/String;JJ)V", this, new Object[]{text, groupId, itemId}) == null) {
            if (!TextUtils.isEmpty(text)) {
                ArrayList matches = new ArrayList();
                // The pattern is compiled once and cached; if compilation throws, no event is
                // sent.
                if (this.emojiPattern == null) {
                    try {
                        // Matches one or more ASCII letters, digits or characters in the given
                        // Unicode range, enclosed in square brackets.
                        this.emojiPattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");
                    } catch (Throwable e) {
                        return;
                    }
                }

                Matcher matcher = this.emojiPattern.matcher(text);

                String codes;
                while (matcher.find()) {
                    codes = matcher.group();
                    if (!TextUtils.isEmpty(codes)) {
                        matches.add(codes);
                    }
                }

                String joined = "";

                // Matches are walked from last to first, so text with [x] before [y], mapped to
                // codes 3 and 7, yields "7,3".
                for (int index = matches.size() - 1; index >= 0; --index) {
                    EmojiModel model = this.getEmojiModelByEmojiValue((String) matches.get(index));
                    if (model != null && !model.isInvalid()) {
                        joined = joined + model.getCode() + ",";
                    }
                }

                if (TextUtils.isEmpty(joined)) {
                    codes = "none";
                } else {
                    codes = joined;
                    // Each code is followed by a comma, so the final trailing comma is removed
                    // here.
                    if (joined.endsWith(",")) {
                        codes = joined.substring(0, joined.length() - 1);
                    }
                }

                AppLogCompat.onEventV3("comment_emoticon_stats", "group_id", String.valueOf(groupId), "item_id", String.valueOf(itemId), "with_emoticon_list", codes);
            }
        }
    }
}
