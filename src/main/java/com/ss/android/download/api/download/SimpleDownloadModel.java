/*
 * Holds a fixed description of one download: URL, name, MIME type, headers, target file, package
 * and version data, and display and network flags. It serves these through the DownloadModel
 * getters, and a nested Builder collects the values and hands them over in a single constructor
 * call. Every method first reads a static hook field. When the hook is set and its fix call
 * returns a non-null result, that result's value is returned and the normal body is skipped.
 * Without a hook, getters return the values copied from the builder or fixed defaults. After
 * construction, only forceWifi, forceHideNotification and forceHideToast assign fields.
 */
package com.ss.android.download.api.download;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.download.api.utils.ToolUtils;
import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Instances come only from Builder.build, because the constructor is private. Every field is
 * copied from the builder once, at construction.
 */
@Deprecated
public class SimpleDownloadModel implements DownloadModel {
    /**
     * Optional static hook checked at the start of every method of this class; null means each
     * method runs its own body. It is volatile so a value set on one thread is seen on others.
     * Each method reads it once into a local, so the null check and the fix call use the same
     * reference.
     */
    private static volatile IFixer __fixer_ly06__;
    private boolean mAutoInstallWithoutNotification;
    private List<String> mBackupUrls;
    /**
     * The builder's JSONObject itself, or null. shouldDownloadWithPatchApply reads it through
     * getDownloadSettings.
     */
    private JSONObject mDownloadSettings;
    private String mDownloadUrl;
    private long mExtraValue;
    private String mMimeType;
    private String mNotificationJumpUrl;
    private boolean mIndependentProcess;
    private IDownloadFileUriProvider mFileUriProvider;
    private boolean mIsInExternalPublicDir;
    /**
     * Starts from the builder's mNeedWifi (false unless set). forceWifi can switch it on later,
     * and nothing in this class switches it back off.
     */
    private boolean mIsNeedWifi;
    /**
     * Starts true unless the builder turned it off; forceHideNotification can clear it later.
     */
    private boolean mIsShowNotification;
    /**
     * Starts true unless the builder turned it off; forceHideToast can clear it later.
     */
    private boolean mIsShowToast;
    private boolean mIsVisibleInDownloadsUi;
    private long mId;
    private QuickAppModel mQuickAppModel;
    private String mName;
    private String mFileName;
    private String mFilePath;
    private Map<String, String> mHeaders;
    private String mPackageName;
    private int mVersionCode;
    private String mVersionName;

    /**
     * Copies each builder field one to one, with no checks. The List, Map, JSONObject,
     * QuickAppModel and provider references are shared with the builder, so two models built from
     * one builder share those objects, and later edits to them show in both.
     */
    private SimpleDownloadModel(Builder builder) {
        this.mId = builder.mId;
        this.mExtraValue = builder.mExtraValue;
        this.mDownloadUrl = builder.mDownloadUrl;
        this.mName = builder.mName;
        this.mMimeType = builder.mMimeType;
        this.mHeaders = builder.mHeaders;
        this.mIsShowToast = builder.mIsShowToast;
        this.mIsShowNotification = builder.mIsShowNotification;
        this.mIsNeedWifi = builder.mNeedWifi;
        this.mDownloadSettings = builder.mDownloadSettings;
        this.mIsInExternalPublicDir = builder.mIsInExternalPublicDir;
        this.mIsVisibleInDownloadsUi = builder.mIsVisibleInDownloadsUi;
        this.mFilePath = builder.mFilePath;
        this.mFileName = builder.mFileName;
        this.mPackageName = builder.mPackageName;
        this.mIndependentProcess = builder.mIndependentProcess;
        this.mVersionCode = builder.mVersionCode;
        this.mVersionName = builder.mVersionName;
        this.mQuickAppModel = builder.mQuickAppModel;
        this.mAutoInstallWithoutNotification = builder.mAutoInstallWithoutNotification;
        this.mFileUriProvider = builder.mFileUriProvider;
        this.mBackupUrls = builder.mBackupUrls;
        this.mNotificationJumpUrl = builder.mNotificationJumpUrl;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public long getId() {
        // A non-null FixerResult must carry a Long. A value of another type throws
        // ClassCastException, and a null value throws NullPointerException while unboxing. Only a
        // null result falls through to the stored field.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The hook receives the method name plus its JVM descriptor, here ()J for a
            // no-argument method returning long, the instance, and an empty argument array.
            FixerResult fix = iFixer.fix("getId", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return this.mId;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public long getExtraValue() {
        // Without a hook, returns the builder's value, which is 0 when setExtraValue was never
        // called.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getExtraValue", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return this.mExtraValue;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getPackageName() {
        // Null unless the builder's setPackagName supplied a value.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mPackageName;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public int getVersionCode() {
        // 0 when setVersionCode was never called; the hook's value must be an Integer for the
        // unboxing to succeed.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVersionCode", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.mVersionCode;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getVersionName() {
        // Null unless setVersionName was called on the builder.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVersionName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mVersionName;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getDownloadUrl() {
        // No default and no check: a model built without setDownloadUrl answers null here.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDownloadUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mDownloadUrl;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public long getExpectFileLength() {
        // No builder setter feeds this value, so without a hook the answer is always 0.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getExpectFileLength", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return 0;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getName() {
        // Null unless setName was called on the builder.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mName;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getAppIcon() {
        // No field backs this getter; without a hook the answer is always null.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAppIcon", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getMd5() {
        // No field backs this getter; without a hook the answer is always null.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMd5", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getMimeType() {
        // Defaults to the builder's package archive MIME type. setMimeType(null) makes this return
        // null, and that value also reaches shouldDownloadWithPatchApply.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMimeType", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mMimeType;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getFileName() {
        // Null unless setFileName was called on the builder.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFileName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mFileName;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean distinctDir() {
        // Fixed at false when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("distinctDir", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return false;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getFilePath() {
        // Only Builder.setFilePath supplies this value; null otherwise.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFilePath", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mFilePath;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public List<String> getBackupUrls() {
        // Returns the same List instance that was passed to the builder, or null. Changes a caller
        // makes to that list are seen by later calls.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBackupUrls", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        return this.mBackupUrls;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public Map<String, String> getHeaders() {
        // Returns the builder's Map itself, or null when setHeaders was never called.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getHeaders", "()Ljava/util/Map;", this, new Object[0]);
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        return this.mHeaders;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean isShowNotification() {
        // Example: built with defaults and no hook, this gives true; after forceHideNotification()
        // it gives false for the life of the object.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShowNotification", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mIsShowNotification;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean isShowToast() {
        // Example: built with defaults and no hook, this gives true; after forceHideToast() it
        // gives false.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShowToast", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mIsShowToast;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean isNeedWifi() {
        // Reflects the builder's setting until forceWifi runs, then true.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isNeedWifi", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mIsNeedWifi;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public void forceWifi() {
        // For void methods, any non-null FixerResult means the hook handled the call, so its value
        // is ignored and the field is left alone. Only a missing hook or a null result sets the
        // flag. Example: built with setNeedWifi(false), forceWifi() with no hook, then
        // isNeedWifi() gives true.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("forceWifi", "()V", this, new Object[0]) == null) {
            this.mIsNeedWifi = true;
        }
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean isVisibleInDownloadsUi() {
        // Builder default is true, so the value is false only after
        // setIsVisibleInDownloadsUi(false).
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVisibleInDownloadsUi", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mIsVisibleInDownloadsUi;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean autoInstallWithoutNotification() {
        // Builder default is false. This flag is stored separately from isAutoInstall, which
        // answers true with no field behind it.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("autoInstallWithoutNotification", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mAutoInstallWithoutNotification;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getNotificationJumpUrl() {
        // Null unless setNotificationJumpUrl was called on the builder.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getNotificationJumpUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mNotificationJumpUrl;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public int getFunnelType() {
        // Fixed at 0 when no hook answers; the builder has no setter for it.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFunnelType", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean isInExternalPublicDir() {
        // Builder default is true, so the value is false only after
        // setIsInExternalPublicDir(false).
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isInExternalPublicDir", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mIsInExternalPublicDir;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        // Returns the provider given to the builder, or null; the same instance is shared by every
        // model built from that builder.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDownloadFileUriProvider", "()Lcom/ss/android/socialbase/downloader/depend/IDownloadFileUriProvider;", this, new Object[0]);
            if (fix != null) {
                return (IDownloadFileUriProvider) fix.value;
            }
        }
        return this.mFileUriProvider;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public void forceHideNotification() {
        // Same pattern as forceWifi: a non-null hook result leaves mIsShowNotification unchanged,
        // otherwise the flag is cleared.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("forceHideNotification", "()V", this, new Object[0]) == null) {
            this.mIsShowNotification = false;
        }
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public void forceHideToast() {
        // Same pattern as forceWifi: a non-null hook result leaves mIsShowToast unchanged,
        // otherwise the flag is cleared.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("forceHideToast", "()V", this, new Object[0]) == null) {
            this.mIsShowToast = false;
        }
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public DeepLink getDeepLink() {
        // Fixed at null when no hook answers; no builder setter exists for a deep link.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDeepLink", "()Lcom/ss/android/download/api/model/DeepLink;", this, new Object[0]);
            if (fix != null) {
                return (DeepLink) fix.value;
            }
        }
        return null;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getStartToast() {
        // Fixed at null when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getStartToast", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public List<String> getClickTrackUrl() {
        // Fixed at null when no hook answers; no builder setter exists for click tracking URLs.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getClickTrackUrl", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        return null;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public JSONObject getDownloadSettings() {
        // Returns the stored JSONObject reference itself, not a copy, or null when
        // setDownloadSettings was never called.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDownloadSettings", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        return this.mDownloadSettings;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean enablePause() {
        // Fixed at true when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("enablePause", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return true;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public int getExecutorGroup() {
        // Fixed at 0 when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getExecutorGroup", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getLogExtra() {
        // Fixed at null when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLogExtra", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public int getModelType() {
        // Fixed at 0 when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getModelType", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public JSONObject getExtra() {
        // Fixed at null when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getExtra", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        return null;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public QuickAppModel getQuickAppModel() {
        // Null unless setQuickAppModel was called on the builder.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getQuickAppModel", "()Lcom/ss/android/download/api/model/QuickAppModel;", this, new Object[0]);
            if (fix != null) {
                return (QuickAppModel) fix.value;
            }
        }
        return this.mQuickAppModel;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean isAd() {
        // Fixed at false when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAd", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return false;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public String getSdkMonitorScene() {
        // Fixed at null when no hook answers.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSdkMonitorScene", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean isAutoInstall() {
        // Fixed at true when no hook answers, independent of the stored
        // autoInstallWithoutNotification flag.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAutoInstall", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return true;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean needIndependentProcess() {
        // Builder default is the Java default false, so the value is true only after
        // setNeedIndependentProcess(true).
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("needIndependentProcess", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mIndependentProcess;
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public boolean shouldDownloadWithPatchApply() {
        // A hook answer here decides the result directly, and the settings and MIME type are not
        // read at all.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("shouldDownloadWithPatchApply", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Reads through getDownloadSettings and getMimeType rather than the fields, so a hook
        // answer for either getter also changes this result. The decision itself is delegated to
        // ToolUtils, with the DownloadSetting that DownloadSetting.obtain builds from that JSON.
        return ToolUtils.shouldDownloadWithPatchApply(DownloadSetting.obtain(getDownloadSettings()), getMimeType());
    }

    @Override // com.ss.android.download.api.download.DownloadModel
    public DownloadModel setFilePath(String filePath) {
        // The path travels to the hook inside the Object array. A non-null result must be a
        // DownloadModel, or the cast throws ClassCastException.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setFilePath", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/DownloadModel;", this, new Object[]{filePath});
            if (fix != null) {
                return (DownloadModel) fix.value;
            }
        }
        return this;
    }

    /**
     * Collects values through chained setters. Each setter stores its argument unchecked and
     * returns this, and calling a setter twice keeps the last value. build may be called any
     * number of times, and each call makes a new model from the current values. Example: new
     * Builder().setDownloadUrl(u).build() yields a model whose getMimeType() is the package
     * archive type, isShowToast() and isShowNotification() are true, isNeedWifi() is false, and
     * getId() is 0.
     */
    public static class Builder {
        /**
         * A hook separate from the model's, so builder methods and model methods are redirected
         * independently of each other.
         */
        private static volatile IFixer __fixer_ly06__;
        String mDownloadUrl;
        /**
         * Default is the standard MIME type for Android package archives; it is kept unless
         * setMimeType replaces it.
         */
        String mMimeType = "application/vnd.android.package-archive";
        JSONObject mDownloadSettings;
        String mName;
        String mFileName;
        String mFilePath;
        Map<String, String> mHeaders;
        /**
         * Private, yet still read by the enclosing class's constructor, which Java allows for
         * nested classes.
         */
        private List<String> mBackupUrls;
        private String mNotificationJumpUrl;
        /**
         * Both longs default to 0 when their setters are not called.
         */
        long mId;
        long mExtraValue;
        String mPackageName;
        int mVersionCode;
        String mVersionName;
        /**
         * Defaults: toast, notification, external public directory and downloads UI visibility
         * start true, and the Wi-Fi requirement starts false. Independent process and auto install
         * without notification fall to the Java default, false.
         */
        boolean mIsShowToast = true;
        boolean mIsShowNotification = true;
        boolean mNeedWifi = false;
        boolean mIndependentProcess;
        boolean mIsInExternalPublicDir = true;
        boolean mAutoInstallWithoutNotification;
        boolean mIsVisibleInDownloadsUi = true;
        QuickAppModel mQuickAppModel;
        IDownloadFileUriProvider mFileUriProvider;

        /**
         * A non-null hook result replaces the whole build, so neither the monitor call nor the
         * constructor runs.
         */
        public SimpleDownloadModel build() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("build", "()Lcom/ss/android/download/api/download/SimpleDownloadModel;", this, new Object[0]);
                if (fix != null) {
                    return (SimpleDownloadModel) fix.value;
                }
            }
            // Reports through the monitor from GlobalInfo on every build that runs its own body.
            // No field is checked first, so this also happens for a builder holding no URL.
            GlobalInfo.getTTMonitor().monitorPathError(false, "SimpleDownloadModel");
            return new SimpleDownloadModel(this);
        }

        /**
         * Stores the reference as given; null is accepted and later returned by getQuickAppModel.
         */
        public Builder setQuickAppModel(QuickAppModel quickAppModel) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setQuickAppModel", "(Lcom/ss/android/download/api/model/QuickAppModel;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{quickAppModel});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mQuickAppModel = quickAppModel;
            return this;
        }

        /**
         * The long is boxed with Long.valueOf only to fit into the hook's Object array; the field
         * keeps the primitive.
         */
        public Builder setId(long id) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setId", "(J)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Long.valueOf(id)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mId = id;
            return this;
        }

        /**
         * Boxed with Long.valueOf for the hook's argument array only; any long, including negative
         * values, is stored unchanged.
         */
        public Builder setExtraValue(long extraValue) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setExtraValue", "(J)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Long.valueOf(extraValue)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mExtraValue = extraValue;
            return this;
        }

        /**
         * No format check: null or empty strings are stored exactly as given and returned by
         * getDownloadUrl.
         */
        public Builder setDownloadUrl(String downloadUrl) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setDownloadUrl", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{downloadUrl});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mDownloadUrl = downloadUrl;
            return this;
        }

        /**
         * Boxed with Integer.valueOf for the hook's argument array; the model's getVersionCode
         * returns the primitive.
         */
        public Builder setVersionCode(int versionCode) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setVersionCode", "(I)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Integer.valueOf(versionCode)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mVersionCode = versionCode;
            return this;
        }

        /**
         * Stored as given, with null accepted.
         */
        public Builder setVersionName(String versionName) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setVersionName", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{versionName});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mVersionName = versionName;
            return this;
        }

        /**
         * Overrides the true default; the model returns this value from isVisibleInDownloadsUi.
         */
        public Builder setIsVisibleInDownloadsUi(boolean isVisibleInDownloadsUi) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setIsVisibleInDownloadsUi", "(Z)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Boolean.valueOf(isVisibleInDownloadsUi)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mIsVisibleInDownloadsUi = isVisibleInDownloadsUi;
            return this;
        }

        /**
         * Feeds autoInstallWithoutNotification only; isAutoInstall on the model is not affected.
         */
        public Builder setAutoInstallWithoutNotification(boolean autoInstallWithoutNotification) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setAutoInstallWithoutNotification", "(Z)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Boolean.valueOf(autoInstallWithoutNotification)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mAutoInstallWithoutNotification = autoInstallWithoutNotification;
            return this;
        }

        /**
         * Stored as given and returned by getName, with null accepted.
         */
        public Builder setName(String name) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setName", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{name});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mName = name;
            return this;
        }

        /**
         * Stored as given and returned by getFileName.
         */
        public Builder setFileName(String fileName) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setFileName", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{fileName});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mFileName = fileName;
            return this;
        }

        /**
         * Stored as given and returned by getFilePath on every model this builder produces.
         */
        public Builder setFilePath(String filePath) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setFilePath", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{filePath});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mFilePath = filePath;
            return this;
        }

        /**
         * Stores the list reference itself, so later changes by the caller reach every model built
         * from this builder.
         */
        public Builder setBackupUrls(List<String> backupUrls) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setBackupUrls", "(Ljava/util/List;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{backupUrls});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mBackupUrls = backupUrls;
            return this;
        }

        /**
         * Stores the map reference itself, so later changes by the caller reach every model built
         * from this builder.
         */
        public Builder setHeaders(Map<String, String> headers) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setHeaders", "(Ljava/util/Map;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{headers});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mHeaders = headers;
            return this;
        }

        /**
         * Overrides the true default; a model's forceHideToast can still clear it after build.
         */
        public Builder setIsShowToast(boolean isShowToast) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setIsShowToast", "(Z)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Boolean.valueOf(isShowToast)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mIsShowToast = isShowToast;
            return this;
        }

        /**
         * Overrides the true default; a model's forceHideNotification can still clear it after
         * build.
         */
        public Builder setIsShowNotification(boolean isShowNotification) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setIsShowNotification", "(Z)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Boolean.valueOf(isShowNotification)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mIsShowNotification = isShowNotification;
            return this;
        }

        /**
         * Sets the starting value only; a model's forceWifi can still raise it to true later.
         */
        public Builder setNeedWifi(boolean needWifi) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setNeedWifi", "(Z)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Boolean.valueOf(needWifi)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mNeedWifi = needWifi;
            return this;
        }

        /**
         * Copied into the model and returned by needIndependentProcess.
         */
        public Builder setNeedIndependentProcess(boolean independentProcess) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setNeedIndependentProcess", "(Z)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Boolean.valueOf(independentProcess)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mIndependentProcess = independentProcess;
            return this;
        }

        /**
         * Stored as mPackageName and returned by the model's getPackageName.
         */
        public Builder setPackagName(String packageName) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setPackagName", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{packageName});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mPackageName = packageName;
            return this;
        }

        /**
         * Overrides the true default for isInExternalPublicDir.
         */
        public Builder setIsInExternalPublicDir(boolean isInExternalPublicDir) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setIsInExternalPublicDir", "(Z)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{Boolean.valueOf(isInExternalPublicDir)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mIsInExternalPublicDir = isInExternalPublicDir;
            return this;
        }

        /**
         * The provider instance is shared, not copied, by every model built afterwards.
         */
        public Builder setFileUriProvider(IDownloadFileUriProvider fileUriProvider) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setFileUriProvider", "(Lcom/ss/android/socialbase/downloader/depend/IDownloadFileUriProvider;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{fileUriProvider});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mFileUriProvider = fileUriProvider;
            return this;
        }

        /**
         * Passing null replaces the package archive default with null, which getMimeType then
         * returns.
         */
        public Builder setMimeType(String mimeType) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setMimeType", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{mimeType});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mMimeType = mimeType;
            return this;
        }

        /**
         * The JSONObject is stored by reference and turned into a DownloadSetting only when a
         * model's shouldDownloadWithPatchApply runs.
         */
        public Builder setDownloadSettings(JSONObject downloadSettings) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setDownloadSettings", "(Lorg/json/JSONObject;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{downloadSettings});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mDownloadSettings = downloadSettings;
            return this;
        }

        /**
         * Stored as given and returned by the model's getNotificationJumpUrl.
         */
        public Builder setNotificationJumpUrl(String notificationJumpUrl) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setNotificationJumpUrl", "(Ljava/lang/String;)Lcom/ss/android/download/api/download/SimpleDownloadModel$Builder;", this, new Object[]{notificationJumpUrl});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mNotificationJumpUrl = notificationJumpUrl;
            return this;
        }
    }
}
