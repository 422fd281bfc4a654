/*
 * Counts closely spaced app launches and, once that count passes a limit, takes over the first
 * message the main-thread handler receives to start a recovery path. isUrgentMode loads
 * startup.json and updates the count in isOverLimit. It then either installs a callback on the
 * ActivityThread handler or schedules cleanFailCount to zero the count once the process has lived
 * for delayMillis. The static fields mirror small files in the app's files directory, which
 * readConfigFile and saveFile read and write. Every method first passes its call to the static
 * IFixer hook and returns early, with the hook's value, when that result is non-null.
 */
package com.bytedance.urgent;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.NetworkOnMainThreadException;
import android.os.Process;
import android.text.TextUtils;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoHolder {
    /**
     * Optional hook consulted at the top of every method; while it is null, the code below runs
     * unchanged.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Cached files-directory path ending in a separator, so file names can be appended directly;
     * filled on first successful getUrgentDir call.
     */
    private static String urgentDir;
    /**
     * Set by init and read by onComponentStart without a null check, so init must run before the
     * handler hook can fire.
     */
    static LayoutCarrier urgentConfig;
    static long failCount;//启动失败次数
    private static long lastStart;//上一次启动时间
    static String deviceId, channel;
    private static boolean disabled;//是否禁用一键恢复功能

    /**
     * Launch window and clean-up delay in one value: 10 s above SDK 19, 20 s otherwise.
     * isOverLimit uses it to decide whether two starts are consecutive, and cleanFailCount waits
     * this long before zeroing the count.
     */
    private static final long delayMillis = (Build.VERSION.SDK_INT > 19 ? 10 * 1000 : 20 * 1000);


    /**
     * Joins the file's lines with no separators between them. Returns null when the file is absent
     * or any read fails, so callers must treat null as "no data".
     */
    private static String readConfigFile(Context context, String fileName) {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("load", "(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{context, fileName})) != null) {
            return (String) fix.value;
        }
        File urgentSettings = new File(getUrgentDir(context) + fileName);
        if (!urgentSettings.exists()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(urgentSettings));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            return sb.toString();
        } catch (Throwable e) {
            //ignore exception.
        } finally {
            UrgentUtils.closeQuietly(reader);
        }
        return null;
    }

    /**
     * The callback always runs synchronously on the calling thread, with null when the feature is
     * disabled or no directory exists, otherwise with whatever the local file holds (possibly
     * null).
     */
    public static void requestSettings(final Context context, final SettingsRequest.Callback2 callback) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("updateSettings", "(Landroid/content/Context;Lcom/bytedance/urgent/SettingsHelper$SettingsUpdateCallback;)V", null, new Object[]{context, callback}) != null) {
            return;
        }
        if (disabled || getUrgentDir(context) == null) {
            callback.onResult(null);
            return;
        }
        String realData = readConfigFile(context, "urgent_settings");
        UrgentUtils.log("settings response 从本地get成功:");
        UrgentUtils.log(realData);
        callback.onResult(realData);
        // The file is handed to SettingsFileHelper on a pool thread only after the caller already
        // has the data, and only when there was content to handle.
        if (!TextUtils.isEmpty(realData)) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    if (__fixer_ly06__ != null && __fixer_ly06__.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    SettingsFileHelper.handle(new File(getUrgentDir(context) + "urgent_settings"));
                }
            });
        }
    }

    /**
     * Overwrites the whole file with the string's bytes in the platform default charset; any I/O
     * error is swallowed, so a failed write leaves no trace.
     */
    static void saveFile(Context c, String fileName, String data) {
        FileOutputStream fileOutputStream = null;
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("save", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{c, fileName, data}) != null) {
            return;
        }
        String path = getUrgentDir(c) + fileName;
        try {
            fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(data.getBytes());
        } catch (Throwable t) {

        } finally {
            UrgentUtils.closeQuietly(fileOutputStream);
        }

    }

    public static void init(LayoutCarrier config) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("setUrgentConfig", "(Lcom/bytedance/urgent/IUrgentConfig;)V", null, new Object[]{config}) != null) {
            return;
        }
        urgentConfig = config;
    }

    /**
     * Invoked once, from the handler callback, with the result of isActivity for the first
     * intercepted message.
     */
    static void onComponentStart(boolean isActivity) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("onComponentStart", "(Z)V", null, new Object[]{isActivity}) != null) {
            return;
        }
        UrgentUtils.log("onComponentStart: isActivity = " + isActivity);

        if (isActivity) {
            // Starting an activity from the Application context requires FLAG_ACTIVITY_NEW_TASK;
            // the process is then killed so the normal launch does not continue behind the
            // recovery screen.
            Intent intent = new Intent(urgentConfig.getApplication(), UrgentActivity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            urgentConfig.getApplication().startActivity(intent);
            Process.killProcess(Process.myPid());
        } else {
            try {
                // The request is first tried synchronously on the main thread after relaxing the
                // network check; if the platform still throws NetworkOnMainThreadException, the
                // same request is resubmitted to the thread pool.
                UrgentUtils.allowNetworkOnMainThread();
                OrderHelper.runOrderRequest(urgentConfig.getApplication(), false, "silence", null);
            } catch (NetworkOnMainThreadException e) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        if (__fixer_ly06__ != null && __fixer_ly06__.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        OrderHelper.runOrderRequest(urgentConfig.getApplication(), false, "silence", null);
                    }
                });
            } catch (Exception e) {
                //ignore.
            }
            // Reached on every non-activity path, including right after the pool submission, so
            // the request may still be running when this is called.
            urgentConfig.onSilenceHandled();
        }
    }

    /**
     * Uses reflection to set mCallback on ActivityThread's mH handler, replacing any callback
     * already there. Returns false if any lookup or access throws, and isUrgentMode then falls
     * back to the normal start-up path.
     */
    private static boolean hookHandlerCallback() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("doProxy", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            // Acquire ActivityThread object
            Class<?> activityThreadClass = ClassLoaderHelper.forName("android.app.ActivityThread");
            Object activityThreadValue = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
            // Acquire ActivityThread#mH
            Field activityThreadHField = activityThreadClass.getDeclaredField("mH");
            activityThreadHField.setAccessible(true);
            Object mH = activityThreadHField.get(activityThreadValue);
            // Acquire Handler#mCallback field
            Field mCallback = Handler.class.getDeclaredField("mCallback");
            mCallback.setAccessible(true);
            // replace mCallback in the Hander instance.
            mCallback.set(mH, new Handler.Callback() {
                private static volatile IFixer __fixer_ly06__;
                // Ensures only the first message triggers onComponentStart; later messages pass
                // straight through.
                boolean handled = false;

                @Override
                public boolean handleMessage(Message msg) {
                    if (__fixer_ly06__ != null) {
                        FixerResult fix = __fixer_ly06__.fix("handleMessage", "(Landroid/os/Message;)Z", this, new Object[]{msg});
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    if (!handled) {
                        boolean isActivity = isActivity(msg);
                        onComponentStart(isActivity);
                        handled = true;
                    }
                    // Returning false lets the original handler process every message, including
                    // the first one.
                    return false;
                }
            });

            return true;
        } catch (Throwable t) {
            return false;
        }

    }

    public static boolean isUrgentMode(Context c) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("isUrgent", "(Landroid/content/Context;)Z", null, new Object[]{c});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Default limit of 2 means the third start in a row, each within delayMillis of the
        // previous, enters urgent mode.
        return isUrgentMode(c, 2);
    }

    public static boolean isUrgentMode(Context c, int maxCnt) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("isUrgent", "(Landroid/content/Context;I)Z", null, new Object[]{c, Integer.valueOf(maxCnt)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Urgent mode needs both the limit to be exceeded and the hook to install; if the hook
        // fails, the count is still cleared below like a normal start.
        if (isOverLimit(c, maxCnt) && hookHandlerCallback()) {
            return true;
        }
        //每次启动自动清零FailCount.
        cleanFailCount(c);
        return false;
    }

    static boolean isActivity(Message msg) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("isActivity", "(Landroid/os/Message;)Z", null, new Object[]{msg});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Message code 100 alone counts as an activity start, with no inspection of its payload.
        if (msg.what == 100) {
            return true;
        } else if (msg.what == 159) {//EXECUTE_TRANSACTION = 159;
            // a transaction whose lifecycle request resumes an activity
            try {
                Class<?> aClass = ClassLoaderHelper.forName("android.app.servertransaction.ClientTransaction");
                // On platforms lacking these classes, forName throws and the catch reports a
                // non-activity message.
                if (!aClass.isInstance(msg.obj)) {
                    return false;
                }
                Method declaredMethod = aClass.getDeclaredMethod("getLifecycleStateRequest");
                declaredMethod.setAccessible(true);
                Object lifecycleStateRequest = declaredMethod.invoke(msg.obj);
                Class<?> resumeActivityItem = ClassLoaderHelper.forName("android.app.servertransaction.ResumeActivityItem");
                if (lifecycleStateRequest == null || !resumeActivityItem.isInstance(lifecycleStateRequest)) {
                    return false;
                }
                return true;
            } catch (Throwable e) {
                return false;
            }

        } else {
            return false;
        }

    }

    /**
     * Stores the current device id and channel as JSON, reading them through the getters so that
     * any values already on disk are reloaded first.
     */
    static void saveDelayConfig(Context c) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("saveDelayConfig", "(Landroid/content/Context;)V", null, new Object[]{c}) != null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("did", getServerDeviceId(c));
            jsonObject.put("channel", getChannel(c));
            saveFile(c, "urgent_delay_config", jsonObject.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * Worked example with limit 2 and a 10 s window: the first start after a long gap gives count
     * 1; a start 3 s later gives 2, still not over; another start 3 s after that gives 3, which is
     * over. failCount is then stored as 0 so the next cycle starts fresh, and the method returns
     * true.
     */
    private static boolean isOverLimit(Context context, int configLimit) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("outLimitCount", "(Landroid/content/Context;I)Z", null, new Object[]{context, Integer.valueOf(configLimit)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (getUrgentDir(context) == null) {
            return false;
        }
        // Refreshes lastStart, failCount and disabled from disk; if the file is missing or
        // unparsable, the in-memory values stay as they were.
        loadStartUp(context);
        if (disabled) {
            return false;
        }
        long curTime = System.currentTimeMillis();
        // starts closer together than delayMillis count as consecutive failures
        long count = ((curTime - lastStart) < delayMillis) ? (failCount + 1) : 1;
        failCount = count > configLimit ? 0 : count;
        lastStart = curTime;
        // Persisting here, before the process possibly crashes again, is what lets the next launch
        // see this start.
        saveStartUp(context);
        UrgentUtils.log("FailCount: " + failCount + ", sLastStart: " + lastStart);
        return count > configLimit;
    }

    static void saveStartUp(Context c) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("saveStartUp", "(Landroid/content/Context;)V", null, new Object[]{c}) != null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("LastStart", lastStart);
            json.put("FailCount", failCount);
            json.put("disabled", disabled);
            saveFile(c, "startup.json", json.toString());
        } catch (Throwable t) {
            //ignore
        }
    }

    static String getUrgentDir(Context context) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getUrgentDir", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // A null getFilesDir result is not cached, so the lookup is retried on the next call.
        if (TextUtils.isEmpty(urgentDir)) {
            File filesDir = context.getFilesDir();
            if (filesDir == null) {// getFilesDir() may return null
                return null;
            }
            urgentDir = filesDir.getAbsolutePath() + File.separator;
        }
        return urgentDir;
    }

    static String getServerDeviceId(Context c) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getServerDeviceId", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{c});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Each call that finds the id empty re-reads the delay config file; the same holds for
        // getChannel.
        if (TextUtils.isEmpty(deviceId)) {
            loadDelayConfig(c);
        }
        return deviceId;
    }

    static String getChannel(Context c) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getChannel", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{c});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (TextUtils.isEmpty(channel)) {
            loadDelayConfig(c);
        }
        return channel;
    }


    /**
     * If the process survives delayMillis, the start is treated as successful: the count is zeroed
     * and persisted. Device id and channel are taken from urgentConfig only when the stored values
     * are empty.
     */
    private static void cleanFailCount(final Context c) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("cleanFailCount", "(Landroid/content/Context;)V", null, new Object[]{c}) != null) {
            return;
        }
        if (getUrgentDir(c) == null) {
            return;
        }
        // The delay is timed on the main looper, but the file work is moved to the thread pool so
        // that disk I/O stays off the main thread.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                if (__fixer_ly06__ != null && __fixer_ly06__.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        if (__fixer_ly06__ != null && __fixer_ly06__.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        failCount = 0;
                        saveStartUp(c);
                        boolean updateDeviceId = false;
                        if (urgentConfig != null) {
                            // Stored values take precedence; the config is asked only when the
                            // file yields nothing, and the file is rewritten only if the config
                            // supplied a non-empty value.
                            if (TextUtils.isEmpty(getServerDeviceId(c))) {
                                deviceId = urgentConfig.getServerDeviceId();
                                if (!TextUtils.isEmpty(deviceId)) {
                                    updateDeviceId = true;
                                }
                            }
                            if (TextUtils.isEmpty(getChannel(c))) {
                                channel = urgentConfig.getChannel();
                                if (!TextUtils.isEmpty(channel)) {
                                    updateDeviceId = true;
                                }
                            }
                            if (updateDeviceId) {//update device id.
                                saveDelayConfig(c);
                            }
                        }

                    }
                });

            }
        }, delayMillis);


    }

    /**
     * A missing or malformed file is caught, leaving deviceId and channel unchanged; fields absent
     * from valid JSON become empty strings.
     */
    private static void loadDelayConfig(Context c) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("loadDelayConfig", "(Landroid/content/Context;)V", null, new Object[]{c}) != null) {
            return;
        }
        try {
            String data = readConfigFile(c, "urgent_delay_config");
            JSONObject json = new JSONObject(data);
            deviceId = json.optString("did", "");
            channel = json.optString("channel", "");
        } catch (Exception e) {
            //ignore.
        }
    }

    /**
     * disabled is only ever read from this file, and saveStartUp writes it back unchanged, so it
     * keeps whatever value startup.json holds.
     */
    private static void loadStartUp(Context c) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("loadStartUp", "(Landroid/content/Context;)V", null, new Object[]{c}) != null) {
            return;
        }
        try {
            String data = readConfigFile(c, "startup.json");
            JSONObject json = new JSONObject(data);
            lastStart = json.optLong("LastStart", 0);
            failCount = json.optLong("FailCount", 0L);
            disabled = json.optBoolean("disabled", false);
        } catch (Exception e) {
        }
    }

}
