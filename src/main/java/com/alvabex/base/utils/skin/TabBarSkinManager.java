/*
 * Loads a time-limited tab bar skin from a downloaded resource package and notifies registered
 * listeners when loading ends. loadTabBarSkinOnNewThread works on a background thread: if the
 * package is active it reads config.json into a time window plus per-tab titles and colors, then
 * decodes per-tab images into drawables, storing both in a map keyed by tab index. The config must
 * be parsed before images load, because images attach only to tabs with a parsed entry.
 * notifyLoadFinish is then posted to the main thread. Every method first defers to a static fixer
 * hook whose non-null result replaces its own logic.
 */
package com.alvabex.base.utils.skin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

import com.bytedance.gecko.GeckoManager;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.BaseFileUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.utility.GlobalHandler;
import com.alvabex.utility.LazyValue;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TabBarSkinManager {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Holds the single instance, built on the first get through compute, which delegates to
     * create.
     */
    private static LazyValue<TabBarSkinManager> instanceHolder = new LazyValue() {
        private static volatile IFixer __fixer_ly06__;

        protected TabBarSkinManager create(Object... objArr) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("create", "([Ljava/lang/Object;)Lcom/alvabex/base/utils/skin/TabBarSkinManager;", this, new Object[]{objArr});
                if (fix != null) {
                    return (TabBarSkinManager) fix.value;
                }
            }
            return new TabBarSkinManager();
        }

        @Override
        protected Object compute(Object[] objArr) {
            return create(objArr);
        }
    };
    /**
     * Display window parsed from config.json, in seconds; null until a config has been read, which
     * makes every window check report out of date.
     */
    private SkinTimeRange timeRange;
    /**
     * Set once any icon decodes inside the window; cleared when a window check finds the current
     * time outside it or an icon read fails.
     */
    private volatile boolean drawablesReady = false;

    /**
     * False while a load runs on the background thread and true after it ends; notifyLoadFinish
     * does nothing while it is false.
     */
    volatile boolean skinLoaded = false;
    private List<SkinLoadListener> listeners = new ArrayList();
    /**
     * Per-tab skin data keyed by the tab's index in TabSkinKeys, written from the loading thread.
     * A newer config overwrites only the keys it contains; no entry is removed here.
     */
    private ConcurrentHashMap<Integer, TabSkinInfo> skinInfos = new ConcurrentHashMap<>();
    /**
     * Result of the package check made by the most recent loading thread.
     */
    boolean packageActive = false;
    /**
     * Read once when the singleton is built; when true, listeners stay registered after each
     * notification instead of being cleared.
     */
    private boolean keepListeners = AppSettings.inst().mQingMingConfigSettings.get().enable();

    public interface SkinLoadListener {

        void onLoadFinish();
    }

    public static TabBarSkinManager inst() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("inst", "()Lcom/alvabex/base/utils/skin/TabBarSkinManager;", null, new Object[0]);
            if (fix != null) {
                return (TabBarSkinManager) fix.value;
            }
        }
        return instanceHolder.get();
    }

    /**
     * Builds a TabSkinInfo for each config key whose value is a JSON object and stores it under
     * that key's index, so key "follow" at index 2 fills entry 2. Does nothing when the window
     * check fails, so timeRange must already hold the same config's window.
     */
    private void parseTabSkinInfo(JSONObject object) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("parseTabSkinInfo", "(Lorg/json/JSONObject;)V", this, new Object[]{object}) == null) {
            if (!isSkinOutOfDate()) {
                for (int i = 0; i < TabSkinKeys.configKeys.length; i++) {
                    if (object.optJSONObject(TabSkinKeys.configKeys[i]) != null) {
                        JSONObject tabObj = object.optJSONObject(TabSkinKeys.configKeys[i]);
                        TabSkinInfo info = new TabSkinInfo();
                        info.title = tabObj.optString("title");
                        if (tabObj.has("tab_text_color")) {
                            JSONObject colorObj = tabObj.optJSONObject("tab_text_color");
                            // Any failure here, such as a tab_text_color that is not an object or
                            // a color string Color.parseColor rejects, is swallowed; if only
                            // normal_color fails, selectColor keeps its parsed value.
                            try {
                                info.selectColor = Color.parseColor(colorObj.optString("selected_color"));
                                info.normalColor = Color.parseColor(colorObj.optString("normal_color"));
                            } catch (Exception e) {
                            }
                        }
                        this.skinInfos.put(Integer.valueOf(i), info);
                    }
                }
            }
        }
    }

    /**
     * Compares the current time in milliseconds with the window in seconds scaled by 1000, so
     * start_time 100 and end_time 200 accept 100000 up to but not including 200000 ms. A missing
     * end_time defaults to -1, giving -1000 ms, so the window has always passed.
     */
    private boolean isSkinOutOfDate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSkinOutOfDate", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this.timeRange == null) {
            return true;
        }
        long now = System.currentTimeMillis();
        if (now < this.timeRange.startTime * 1000 || now >= this.timeRange.endTime * 1000) {
            // Clears drawablesReady so an expired skin is no longer reported as having images; the
            // null-range case above leaves the flag unchanged.
            this.drawablesReady = false;
            return true;
        }
        return false;
    }

    /**
     * Reads config.json from the channel directory, which is joined by plain concatenation and so
     * must already end with a path separator.
     */
    void parseTabSkinConfig(String channelDir) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("parseTabSkinConfig", "(Ljava/lang/String;)V", this, new Object[]{channelDir}) != null) {
            return;
        }
        File file = new File(channelDir + "config.json");
        BufferedReader br = null;
        InputStream is = null;
        InputStreamReader inputStreamReader = null;
        // Encoding, read, JSON and argument errors each end the parse silently after closing the
        // readers; other throwables are rethrown after the same cleanup. A null stream leaves
        // timeRange and skinInfos as an earlier load set them.
        try {
            is = BaseFileUtils.getFileInputStream(file);
            if (is != null) {
                inputStreamReader = new InputStreamReader(is, "utf-8");
                br = new BufferedReader(inputStreamReader);
                StringBuilder buffer = new StringBuilder();
                while (true) {
                    // readLine drops line breaks, so lines are joined directly; JSON parsing does
                    // not need them.
                    String temp = br.readLine();
                    if (temp == null) {
                        break;
                    }
                    buffer.append(temp);
                }
                br.close();
                inputStreamReader.close();
                JSONObject config = new JSONObject(buffer.toString());
                // The window is replaced before parseTabSkinInfo runs, because that method checks
                // this new window before reading tabs.
                this.timeRange = new SkinTimeRange();
                this.timeRange.startTime = config.optLong("start_time", -1L);
                this.timeRange.endTime = config.optLong("end_time", -1L);
                parseTabSkinInfo(config);
            }
        } catch (UnsupportedEncodingException e2) {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e3) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e3) {
                }
            }
            return;
        } catch (IOException e4) {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e5) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e5) {
                }
            }
            return;
        } catch (JSONException e6) {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e7) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e7) {
                }
            }
            return;
        } catch (IllegalArgumentException e8) {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e9) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e9) {
                }
            }
            return;
        } catch (Throwable th) {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e10) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e11) {
                }
            }
            throw th;
        }
        // On success the readers were already closed above; closing a closed reader again has no
        // effect.
        if (br != null) {
            try {
                br.close();
            } catch (IOException e) {
            }
        }
        if (inputStreamReader != null) {
            try {
                inputStreamReader.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Starts a background AbsApiThread on each call. If the package is inactive, the thread only
     * records that, leaves the skin state as it was and posts no notification.
     */
    public void loadTabBarSkinOnNewThread() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("loadTabBarSkinOnNewThread", "()V", this, new Object[0]) == null) {
            new AbsApiThread("loadSkinThread") {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        TabBarSkinManager.this.packageActive = GeckoManager.inst().isPackageActivate("tabbar_android");
                        if (TabBarSkinManager.this.packageActive) {
                            // Reset before loading so a notifyLoadFinish call made meanwhile skips
                            // the listeners until this load ends.
                            TabBarSkinManager.this.skinLoaded = false;
                            String channelDir = GeckoManager.getGeckoChannelDir("tabbar_android");
                            // Config parsing must come first: it sets the window and creates the
                            // per-tab entries that the images are attached to.
                            TabBarSkinManager.this.parseTabSkinConfig(channelDir);
                            TabBarSkinManager.this.loadTabSkinDrawable(channelDir);
                            TabBarSkinManager.this.skinLoaded = true;
                            // Listeners are called on the main thread, after skinLoaded has been
                            // set to true.
                            GlobalHandler.getMainHandler().post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer iFixer = __fixer_ly06__;
                                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                        TabBarSkinManager.this.notifyLoadFinish();
                                    }
                                }
                            });
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * For each image base name, decodes <name>.png and, when present, <name>_press.png and
     * <name>_bg.png from the channel directory, attaching them to the tab entry at the same index.
     * Tabs without a parsed entry, or whose base image is missing or fails to decode, get no
     * drawables.
     */
    void loadTabSkinDrawable(String channelDir) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("loadTabSkinDrawable", "(Ljava/lang/String;)V", this, new Object[]{channelDir}) != null) {
            return;
        }
        if (!isSkinOutOfDate()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // skin images are provided at xxhdpi density
            options.inDensity = 480;
            // BitmapFactory scales decoded images from inDensity to this target, so a 96-pixel
            // image becomes 64 pixels on a 320 dpi screen.
            options.inTargetDensity = AbsApplication.getInst().getResources().getDisplayMetrics().densityDpi;
            for (int i = 0; i < TabSkinKeys.iconNames.length; i++) {
                File file = new File(channelDir + TabSkinKeys.iconNames[i] + ".png");
                if (file.exists()) {
                    try {
                        Bitmap bmNormal;
                        InputStream fileInputStream = BaseFileUtils.getFileInputStream(file);
                        bmNormal = BitmapFactory.decodeStream(fileInputStream, null, options);
                        // A null bitmap means the file could not be decoded; the stream is closed
                        // and this tab gets no images.
                        if (bmNormal == null) {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        } else {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(AbsApplication.getInst().getResources(), bmNormal);
                            fileInputStream.close();
                            // Without a _press.png file the plain bitmap becomes the tab's
                            // drawable for every state.
                            File pre = new File(channelDir + TabSkinKeys.iconNames[i] + "_press.png");
                            if (pre.exists()) {
                                fileInputStream = BaseFileUtils.getFileInputStream(pre);
                                BitmapDrawable pressD = new BitmapDrawable(AbsApplication.getInst().getResources(), BitmapFactory.decodeStream(fileInputStream, null, options));
                                if (fileInputStream != null) {
                                    fileInputStream.close();
                                }
                                // Pressed and selected both show the pressed image; the empty
                                // state set matches any state and the first matching entry wins,
                                // so it is added last as the fallback.
                                StateListDrawable selector = new StateListDrawable();
                                selector.addState(new int[]{android.R.attr.state_pressed}, pressD);
                                selector.addState(new int[]{android.R.attr.state_selected}, pressD);
                                selector.addState(new int[0], bitmapDrawable);
                                if (this.skinInfos.get(Integer.valueOf(i)) != null) {
                                    ((TabSkinInfo) this.skinInfos.get(Integer.valueOf(i))).drawable = selector;
                                }
                            } else if (this.skinInfos.get(Integer.valueOf(i)) != null) {
                                ((TabSkinInfo) this.skinInfos.get(Integer.valueOf(i))).drawable = bitmapDrawable;
                            }
                            File bg = new File(channelDir + TabSkinKeys.iconNames[i] + "_bg.png");
                            if (bg.exists()) {
                                fileInputStream = BaseFileUtils.getFileInputStream(bg);
                                BitmapDrawable bgD = new BitmapDrawable(AbsApplication.getInst().getResources(), BitmapFactory.decodeStream(fileInputStream, null, options));
                                if (fileInputStream != null) {
                                    fileInputStream.close();
                                }
                                if (this.skinInfos.get(Integer.valueOf(i)) != null) {
                                    ((TabSkinInfo) this.skinInfos.get(Integer.valueOf(i))).bgDrawable = bgD;
                                }
                            }
                            // Set after any single icon succeeds, so it stays true even if other
                            // tabs have no images.
                            this.drawablesReady = true;
                        }
                    } catch (IOException e) {
                        // An IOException only clears the flag; later icons are still tried and may
                        // set it again.
                        this.drawablesReady = false;
                    }
                }
            }
        }
    }

    /**
     * Calls each registered listener in order on the calling thread, then clears the list unless
     * keepListeners is set, so by default a listener hears about one finished load. Calls no one
     * while a load is running or before the first has finished.
     */
    public void notifyLoadFinish() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("notifyLoadFinish", "()V", this, new Object[0]) == null) {
            if (this.skinLoaded) {
                for (SkinLoadListener listener : this.listeners) {
                    listener.onLoadFinish();
                }
                if (!this.keepListeners) {
                    this.listeners.clear();
                }
            }
        }
    }
}
