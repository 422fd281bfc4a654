package com.alvabex.base.appdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvabex.base.appsetting.AppSettingHolder;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.storage.sp.ISettingsListener;
import com.bytedance.frameworks.runtime.decouplingframework.ListenerRegistry;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.ss.android.common.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's process-wide data: values kept in the "ss_app_config" preferences, the server
 * settings (fetched by tryGetSettings or handed in by the urgent request) and the user settings
 * that changed since they were last collected. AppData is the app's subclass; inst() gives the one
 * instance, made through IAppDataCreator.
 */
public abstract class BaseAppData {
    private static final String SP_NAME = "ss_app_config";
    private static volatile BaseAppData sInstance;

    /**
     * Start-up choices of the first screens: whether network use waits for confirmation, whether
     * the welcome dialog shows its checkbox and its first state, and whether one back press exits.
     */
    public static boolean sConfirmNetWork = false;
    public static boolean sShowWelcomeCheckBox = false;
    public static boolean sCheckBoxSelected = false;
    public static boolean sExitByOnePress = false;

    protected final AppContext mAppContext;
    protected final Context mContext;
    protected boolean mInited;
    protected boolean mLoadingSetting;
    protected boolean mPendingLoadSettings;
    protected boolean mNeedSaveData;
    protected long mActivityPauseTime;
    protected int mLastVersionCode;
    /**
     * 1: updates go through the update SDK; 0 or -1 (not sent by the server): they do not.
     */
    public int mUpdateSdk = -1;
    /**
     * Keys of user settings changed since the last check; checkSettingChanges reads it.
     */
    protected Set<String> mChangeSet = new HashSet<>();
    private JSONObject mAppSetting;
    private final JSONObject mUserSettings = new JSONObject();

    protected BaseAppData(AppContext appContext) {
        mAppContext = appContext;
        mContext = appContext.getContext();
    }

    public static BaseAppData inst() {
        if (sInstance == null) {
            synchronized (BaseAppData.class) {
                if (sInstance == null) {
                    sInstance = ServiceManager.getService(IAppDataCreator.class).createAppData(AbsApplication.getInst());
                }
            }
        }
        return sInstance;
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return getSharedPreference(context, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreference(Context context, int mode) {
        return context.getSharedPreferences(SP_NAME, mode);
    }

    public SharedPreferences getAppSettingSp() {
        return mContext.getSharedPreferences(AppSettings.getSPName(), Context.MODE_PRIVATE);
    }

    /**
     * The app settings of the last server answer; null before one arrived.
     */
    public JSONObject getAppSetting() {
        return mAppSetting;
    }

    public boolean inited() {
        return mInited;
    }

    public boolean isUseWeiboSdk() {
        return mAppSetting != null && mAppSetting.optInt("use_weibo_sdk", 0) > 0;
    }

    public boolean canUseWeiBoSso() {
        return mAppSetting != null && mAppSetting.optInt("weibo_sso", 0) > 0;
    }

    /**
     * Whether the notification switch opens the app details page instead of its notification page.
     */
    public boolean notificationSwitchDialogGoDetailSettings() {
        return mAppSetting != null && mAppSetting.optInt("notification_switch_dialog_go_detail_settings", 0) > 0;
    }

    public abstract void tryInit(Context context);

    // ---- stored data ----

    protected void loadData(Context context) {
        loadData(getSharedPreferences(context));
    }

    protected void loadData(SharedPreferences sp) {
        mLastVersionCode = sp.getInt("last_version_code", -1);
        mUpdateSdk = sp.getInt("update_sdk", -1);
        String appSetting = sp.getString("app_setting_json", null);
        if (appSetting != null) {
            try {
                mAppSetting = new JSONObject(appSetting);
            } catch (JSONException ignored) {
            }
        }
        for (AppDataListener listener : ListenerRegistry.getAll(AppDataListener.class)) {
            listener.onPreferencesLoaded(sp);
        }
    }

    public void saveData(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        saveData(editor);
        editor.apply();
        mNeedSaveData = false;
    }

    protected void saveData(SharedPreferences.Editor editor) {
        editor.putInt("update_sdk", mUpdateSdk);
        if (mAppSetting != null) {
            editor.putString("app_setting_json", mAppSetting.toString());
        }
        for (AppDataListener listener : ListenerRegistry.getAll(AppDataListener.class)) {
            listener.onEditorReady(editor);
        }
    }

    public int getLastVersionCode() {
        return mLastVersionCode;
    }

    public boolean isNeedSaveData() {
        return mNeedSaveData;
    }

    public void setNeedSaveData(boolean needSaveData) {
        mNeedSaveData = needSaveData;
    }

    public void setActivityPauseTime(long time) {
        mActivityPauseTime = time;
    }

    // ---- server settings ----

    public boolean isLoadingSetting() {
        return mLoadingSetting;
    }

    public boolean isPendingLoadSettings() {
        return mPendingLoadSettings;
    }

    /**
     * Fetches the server settings once at a time; a call during a fetch runs one more fetch after
     * it.
     */
    public void tryGetSettings() {
        synchronized (this) {
            if (mLoadingSetting) {
                mPendingLoadSettings = true;
                return;
            }
            mLoadingSetting = true;
            mPendingLoadSettings = false;
        }
        AppDataHelper.fetchSettings(new ISettingsListener() {
            @Override
            public void onSettingsFetched(JSONObject data) {
                AppSettingHolder holder = new AppSettingHolder();
                holder.enabled = true;
                holder.settings = data.optJSONObject("settings");
                holder.defaultSettings = data.optJSONObject("default");
                handleGetSettingsOKMsg(holder, false);
            }

            @Override
            public void onFetchFailed(String message) {
                onSettingsDone();
            }
        });
    }

    private void onSettingsDone() {
        boolean again;
        synchronized (this) {
            mLoadingSetting = false;
            again = mPendingLoadSettings;
        }
        if (again) {
            tryGetSettings();
        }
    }

    /**
     * Applies a server answer: holder.settings are the app settings, holder.defaultSettings the
     * app data's own values. Saved when anything changed.
     */
    public void handleGetSettingsOKMsg(AppSettingHolder holder, boolean urgent) {
        if (holder != null && holder.enabled) {
            boolean changed = false;
            if (holder.settings != null) {
                changed = tryUpdateAppSetting(holder.settings);
            }
            if (holder.defaultSettings != null) {
                changed |= tryUpdateSetting(holder.defaultSettings, true);
            }
            if (changed) {
                mNeedSaveData = true;
                saveData(mContext);
            }
        }
        if (!urgent) {
            onSettingsDone();
        }
    }

    protected boolean tryUpdateAppSetting(JSONObject json) {
        if (json == null || json.length() == 0) {
            return false;
        }
        mAppSetting = json;
        AppSettings.inst().updateSettingsFromServer(json);
        for (AppDataListener listener : ListenerRegistry.getAll(AppDataListener.class)) {
            listener.handleJson(json);
        }
        return true;
    }

    protected boolean tryUpdateSetting(JSONObject json, boolean fromServer) {
        int updateSdk = getSettingIntValue(json, "update_sdk");
        if (updateSdk >= 0 && updateSdk != mUpdateSdk) {
            mUpdateSdk = updateSdk;
            return true;
        }
        return false;
    }

    /**
     * The int under key, or -1 when json has none.
     */
    protected int getSettingIntValue(JSONObject json, String key) {
        return json != null && json.has(key) ? json.optInt(key, -1) : -1;
    }

    // ---- user settings ----

    /**
     * Records a user setting to be sent with the next collection.
     */
    protected void addSettingItem(String key, Object value) {
        try {
            mUserSettings.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Collects the changed user settings (all of them when force is set); subclasses add their
     * items with addSettingItem. The base class keeps none of its own.
     */
    protected void checkSettingChanges(boolean force) {
    }

    public void trySendAllUserSettings() {
        checkSettingChanges(true);
        mChangeSet.clear();
    }
}
