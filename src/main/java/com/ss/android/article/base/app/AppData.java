/*
 * Provides the app's shared AppData singleton, which adds startup work and settings handling on
 * top of BaseAppData. Every method apart from the constructor first reads the static
 * __fixer_ly06__ field; when it is set and its fix call returns a non-null result, that result
 * replaces the rest of the method. Startup enters through tryInit, which moves the call onto the
 * main thread, and doTryInit then runs loadData, doInit and tryInitWithActivityContext in that
 * order, guarded by the inherited mInited flag. Settings updates go through tryUpdateAppSetting
 * and tryUpdateSetting, which add landscape settings and an adopted server font size to the base
 * handling, while checkSettingChanges re-adds font_size to the reported setting items.
 */
package com.ss.android.article.base.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat;
import com.alvabex.articlebase.protocol.IAppData;
import com.alvabex.base.appdata.BaseAppData;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.applog.AppLogConfigurator;
import com.alvabex.base.helper.DeviceIdLockHelper;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.network.RequestSignValidator;
import com.alvabex.base.utils.ArticleFactory;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.landscape.main.protocol.IMainService;
import com.alvabex.landscape.main.protocol.PrivacyCallback;
import com.alvabex.lib.track.IEventSender;
import com.alvabex.lib.track.TrackSdk;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.AppContext;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.UrlConfig;
import com.ss.android.common.lib.MobClickCombiner;

import org.json.JSONObject;

@Deprecated
public final class AppData extends BaseAppData implements IAppData {
  /**
   * Read at the top of each method below; while it is null, each method just runs its own body.
   */
  private static volatile IFixer __fixer_ly06__;

  public AppData(AppContext mAppContext) {
    super(mAppContext);
  }

  /**
   * Casts the BaseAppData singleton to AppData, so this throws ClassCastException if that
   * singleton is some other BaseAppData type; a non-null fixer result is returned in its place.
   */
  public static AppData inst() {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fixerResult = iFixer.fix("inst", "()Lcom/ss/android/article/base/app/AppData;", null, new Object[0]);
      if (fixerResult != null) {
        return (AppData) fixerResult.value;
      }
    }
    BaseAppData baseAppData = BaseAppData.inst();
    return (AppData) baseAppData;
  }

  @Override
  protected void checkSettingChanges(boolean force) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = Boolean.valueOf(force);
    if (iFixer != null) {
      if (iFixer.fix("checkSettingChanges", "(Z)V", this, arrayOfObject) != null) {
        return;
      }
    }
    super.checkSettingChanges(force);
    // A forced check always re-adds font_size. Otherwise it is re-added only
    // when the change set is non-null, non-empty and names font_size. The null check must stay
    // before contains().
    if (force || (this.mChangeSet != null && !this.mChangeSet.isEmpty()))
      if (force || this.mChangeSet.contains("font_size"))
        addSettingItem("font_size", (Integer) AppSettings.inst().mFontSizePref.get());
  }

  /**
   * Sets up JSON parsing, logging, event tracking and a privacy hook, then stores the current
   * update version code. Within this class it runs only from doTryInit, after loadData.
   */
  protected void doInit(Context context) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = context;
    if (iFixer != null) {
      if (iFixer.fix("doInit", "(Landroid/content/Context;)V", this, arrayOfObject) != null) {
        return;
      }
    }
    JsonUtil.setJsonInstanceFactory(ArticleFactory.getInstance());
    // Request signing and AppLog configuration happen in this step only when the device-id lock
    // option is off.
    if (!DeviceIdLockHelper.optEnable()) {
      RequestSignValidator.init();
      AppLogConfigurator.configure(context, false, UrlConfig.CHINA);
    }
    AbsApplication.getInst().getAppName();
    // Every tracked event is passed on to AppLogCompat.onEventV3 with the same name and params.
    TrackSdk.init(AbsApplication.getInst(), new IEventSender() {
      // Each anonymous class keeps its own fixer field, separate from the one in AppData.
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void onEvent(String event, JSONObject params) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onEvent", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this,
            new Object[]{event, params}) != null)
          return;
        AppLogCompat.onEventV3(event, params);
      }
    });
    ((IMainService)ServiceManager.getService(IMainService.class)).addPrivacyCallback(new PrivacyCallback() {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void onPrivacyOK() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onPrivacyOK", "()V", this, new Object[0]) != null)
          return;
        MobClickCombiner.init(context);
      }
    });
    AppSettings.inst().mLastUpdateVersionCodeItem.set(Integer.valueOf(AbsApplication.getInst().getUpdateVersionCode()));
  }

  /**
   * Runs the one-time startup sequence, or on later calls only the Activity step; tryInit routes
   * its calls here on the main thread.
   */
  void doTryInit(Context context) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = context;
    if (iFixer != null) {
      if (iFixer.fix("doTryInit", "(Landroid/content/Context;)V", this, arrayOfObject) != null)
        return;
    }
    IMainService iMainService = (IMainService)ServiceManager.getService(IMainService.class);
    // Returns without doing anything, leaving mInited false, until the init helper reports this
    // context initialized, so a later call retries from the start.
    if (!iMainService.getAppInitHelper().isInitialized(context))
      return;
    // After the first full run, each call only repeats the Activity step, for example for each new
    // Activity passed in.
    if (this.mInited) {
      tryInitWithActivityContext(context);
    } else {
      if (Logger.debug())
        Logger.d("Launch", "AppData.tryInit");
      // Stored data is loaded before doInit so the setup steps run after saved state is restored.
      loadData(context);
      doInit(context);
      tryInitWithActivityContext(context);
      DeviceIdLockHelper.finishInit();
      // Set last, so if any step above throws, the next call runs the whole sequence again.
      this.mInited = true;
    }
  }

  @Override
  public boolean isLoadingSetting() {
    IFixer iFixer = __fixer_ly06__;
    FixerResult fixerResult;
    // A non-null fixer result is unboxed as a Boolean; with no fixer or a null result, the
    // mLoadingSetting field is returned.
    return (iFixer != null) ? (
      (fixerResult = iFixer.fix("isLoadingSetting", "()Z", this, new Object[0])) != null) ? ((Boolean)fixerResult.value).booleanValue() : this.mLoadingSetting : this.mLoadingSetting;
  }

  @Override
  public boolean isNeedSaveData() {
    IFixer iFixer = __fixer_ly06__;
    FixerResult fixerResult;
    // Same pattern as isLoadingSetting, falling back to mNeedSaveData.
    return (iFixer != null) ? (
      (fixerResult = iFixer.fix("isNeedSaveData", "()Z", this, new Object[0])) != null) ? ((Boolean)fixerResult.value).booleanValue() : this.mNeedSaveData : this.mNeedSaveData;
  }

  @Override
  public boolean isPendingLoadSettings() {
    IFixer iFixer = __fixer_ly06__;
    FixerResult fixerResult;
    // Same pattern as isLoadingSetting, falling back to mPendingLoadSettings.
    return (iFixer != null) ? (
      (fixerResult = iFixer.fix("isPendingLoadSettings", "()Z", this, new Object[0])) != null) ? ((Boolean)fixerResult.value).booleanValue() : this.mPendingLoadSettings : this.mPendingLoadSettings;
  }

  @Override
  protected void loadData(Context context) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = context;
    if (iFixer != null) {
      if (iFixer.fix("loadData", "(Landroid/content/Context;)V", this, arrayOfObject) != null)
        return;
    }
    // Plain delegation to BaseAppData unless the fixer handles the call.
    super.loadData(context);
  }

  @Override
  protected void loadData(SharedPreferences sp) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = sp;
    if (iFixer != null) {
      if (iFixer.fix("loadData", "(Landroid/content/SharedPreferences;)V", this, arrayOfObject) != null)
        return;
    }
    super.loadData(sp);
  }

  @Override
  public void saveData(Context context) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = context;
    if (iFixer != null) {
      if (iFixer.fix("saveData", "(Landroid/content/Context;)V", this, arrayOfObject) != null)
        return;
    }
    // Plain delegation to BaseAppData unless the fixer handles the call.
    super.saveData(context);
  }

  @Override
  protected void saveData(SharedPreferences.Editor editor) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = editor;
    if (iFixer != null) {
      if (iFixer.fix("saveData", "(Landroid/content/SharedPreferences$Editor;)V", this, arrayOfObject) != null)
        return;
    }
    super.saveData(editor);
  }

  @Override
  public void setActivityPauseTime(long time) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = Long.valueOf(time);
    if (iFixer != null) {
      if (iFixer.fix("setActivityPauseTime", "(J)V", this, arrayOfObject) != null)
        return;
    }
    this.mActivityPauseTime = time;
  }

  @Override
  public void setNeedSaveData(boolean needSaveData) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = Boolean.valueOf(needSaveData);
    if (iFixer != null) {
      if (iFixer.fix("setNeedSaveData", "(Z)V", this, arrayOfObject) != null)
        return;
    }
    this.mNeedSaveData = needSaveData;
  }

  /**
   * Final, so no subclass can skip the main-thread check below.
   */
  @Override
  public final void tryInit(Context context) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = context;
    if (iFixer != null) {
      if (iFixer.fix("tryInit", "(Landroid/content/Context;)V", this, arrayOfObject) != null)
        return;
    }
    // On the main looper the work runs at once, in the caller's stack.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      doTryInit(context);
      return;
    }
    // With debug logging on, a call from another thread throws instead of being queued.
    if (Logger.debug())
      throw new RuntimeException("Only main thread can call this method.");
    // Off the main thread: run the initialization on the main looper as soon as possible
    BaseApplication.getMainHandler().postAtFrontOfQueue(new Runnable() {
          private static volatile IFixer __fixer_ly06__;
          
          @Override
          public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
              if (iFixer.fix("run", "()V", this, new Object[0]) != null)
                return;
            } 
            // Runs doTryInit on the instance tryInit was called on, passing the captured context
            // unchanged.
            AppData.this.doTryInit(context);
          }
        });
  }
  
  /**
   * Only Activity contexts are handled; any other context returns at once. For an Activity it
   * reports creation to AppLog and stores the version code when it differs from mLastVersionCode.
   */
  protected final void tryInitWithActivityContext(Context context) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = context;
    if (iFixer != null) {
      if (iFixer.fix("tryInitWithActivityContext", "(Landroid/content/Context;)V", this, arrayOfObject) != null)
        return;
    } 
    if (!(context instanceof android.app.Activity))
      return; 
    AppLog.onActivityCreate(context);
    int versionCode = this.mAppContext.getVersionCode();
    // For example, a current version code of 800 against a stored 790 writes 800 under
    // last_version_code; equal values write nothing.
    if (versionCode != this.mLastVersionCode) {
      SharedPreferences.Editor editor = getSharedPreferences(this.mContext).edit();
      editor.putInt("last_version_code", versionCode);
      SharedPrefsEditorCompat.apply(editor);
    } 
  }
  
  @Override
  protected boolean tryUpdateAppSetting(JSONObject json) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = json;
    if (iFixer != null) {
      FixerResult fixerResult = iFixer.fix("tryUpdateAppSetting", "(Lorg/json/JSONObject;)Z", this, arrayOfObject);
      if (fixerResult != null)
        return ((Boolean)fixerResult.value).booleanValue(); 
    } 
    TextUtils.isEmpty((CharSequence)AppSettings.inst().mDeviceScore.get());
    LandscapeSettings.Companion.getInstance().updateSettingsFromServer(json);
    boolean bool = super.tryUpdateAppSetting(json);
    getSettingIntValue(json, "debug_stream_net_error_cnt");
    return bool;
  }
  
  @Override
  protected boolean tryUpdateSetting(JSONObject json, boolean fromServer) {
    IFixer iFixer = __fixer_ly06__;
    Object[] arrayOfObject = new Object[2];
    arrayOfObject[0] = json;
    arrayOfObject[1] = Boolean.valueOf(fromServer);
    if (iFixer != null) {
      FixerResult fixerResult = iFixer.fix("tryUpdateSetting", "(Lorg/json/JSONObject;Z)Z", this, arrayOfObject);
      if (fixerResult != null)
        return ((Boolean)fixerResult.value).booleanValue(); 
    } 
    boolean bool = super.tryUpdateSetting(json, fromServer);
    // Font size is considered only when fromServer is true. Otherwise the base result is
    // returned unchanged.
    if (!fromServer)
      return bool; 
    // Take the server's font size only if none is set locally and it is in range 1..3
    int fontSize = getSettingIntValue(json, "font_size");
    // Examples: local 0 and server 2 sets 2 and returns true; local 0 and server 4 is ignored;
    // local 1 keeps 1 whatever the server sends. A missing key counts as adopted only if
    // getSettingIntValue returns a value from 1 to 3 for it.
    if (((Integer)AppSettings.inst().mFontSizePref.get()).intValue() == 0 && fontSize > 0 && fontSize <= 3) {
      AppSettings.inst().mFontSizePref.set(Integer.valueOf(fontSize));
      return true;
    } 
    return bool;
  }
}
