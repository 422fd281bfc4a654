/*
 * Wraps one private SharedPreferences file, named by MAIN_APP_DEBUG, behind a lazily created
 * shared instance that offers typed get and put methods and two shortcuts for the video player
 * type and the ABR config index. The KEY_ and LOG_ constants are only key strings that callers
 * pass to the generic methods; the class itself reads just those two keys. Every method first asks
 * the static __fixer_ly06__ field: when it is set and its fix call returns a non-null FixerResult,
 * that result is used, or for void methods the body is skipped. Reads open the preferences through
 * getSp on each call, and writes are queued with apply.
 */
package com.alvabex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

public class DebugUtils {
    /**
     * Preferences name handed to Pluto.openPreferences in getSp; every typed getter and putter
     * reads and writes under this one name, so changing it points them at a different file and
     * earlier values are no longer seen.
     */
    private static final String MAIN_APP_DEBUG = "main_app_debug";
    /**
     * Read by getMediaPlayerType with default -1 and written by saveMediaPlayerType; -1 comes back
     * whenever no type has been saved.
     */
    public static final String KEY_VIDEO_PLAYER_TYPE = "key_video_player_type";
    /**
     * Backs getAbrConfigIndex and saveAbrConfigIndex; an unsaved index reads as 0.
     */
    public static final String KEY_VIDEO_ABR_CONFIG_INDEX = "key_video_abr_config_index";
    public static final String KEY_SERVER_CACHE_SIZE_ENABLE = "video_server_cache_size_enabled";
    public static final String KEY_USE_STREAM_PLAY_URL = "use_stream_play_url";
    public static final String KEY_SSR_DOMAIN = "video_SSR_domain";
    public static final String KEY_OPEN_SSR_BTN = "video_open_SSR_btn";
    public static final String KEY_OPEN_PRESEARCH_BTN = "video_open_presearch_btn";
    public static final String KEY_OPEN_CERTIFICATION_TEST_BTN = "video_open_certification_test_btn";
    public static final String KEY_HARDWARE_DECODE_ENABLED = "video_hardware_decode_enabled";
    public static final String KEY_BYTE_CODEC_TYPE = "video_codec_type";
    public static final String KEY_VIDEO_PLAYER_TOAST = "key_video_player_toast";
    public static final String KEY_CLEAN_DISK_DIALOG_AT_LEAST_SPACE = "clean_disk_dialog_at_least_space";
    public static final String KEY_DISABLE_SETTINGS_REQUEST = "disable_settings_request";
    public static final String KEY_USE_VIDEO_ADVANCED_REPORT = "key_use_video_advanced_report";
    public static final String KEY_ENABLE_PPE = "key_enable_ppe";
    public static final String KEY_ONLINE_ENV_NAME = "key_ppe_name";
    public static final String KEY_PPE_LAST_NAME = "key_ppe_last_name";
    public static final String KEY_PPE_CONFIG_QR = "key_ppe_config_qr";
    public static final String KEY_TT_ENV = "key_tt_env";
    public static final String KEY_API_TEST_ENVIRONMENT = "key_api_test_environment";
    public static final String KEY_DISABLE_FEED_AD = "disable_feed_ad";
    public static final String KEY_CLOSE_SPLASH_AD = "key_close_splash_ad";
    public static final String KEY_DISABLE_FRONT_PATCH_AD = "disable_front_patch_ad";
    public static final String KEY_ENABLE_AD_DEBUG_INFO = "enable_ad_debug_info";
    public static final String KEY_AD_CLEAR_STATE = "key_ad_clear_state";
    public static final String LEARNING_SETTING_SP_NAME = "learning_setting";
    public static final String KEY_FPS_WINDOW_SHOW = "key_fps_window_show";
    public static final String KEY_INTERACT_ENABLE_COMMENT_DEBUG_FLOATING_VIEW =
        "interact_enable_comment_debug_floating_view";
    public static final String KEY_ENABLE_FLUTTER_TIP = "enable_flutter_tip";
    public static final String KEY_ENABLE_LIVE_H265_SDK_TOAST = "enable_live_h265_sdk_debug_toast";
    public static final String KEY_ENABLE_LIVE_SDK_TOAST = "enable_live_sdk_debug_toast";
    public static final String KEY_ENABLE_LIVE_OFFLINE_RANK = "enable_live_offline_rank";
    public static final String KEY_ENABLE_LIVE_ONLINE_RESOURCES = "enable_live_online_resources";
    public static final String KEY_DANMAKU_DEGBU_TOAST = "key_damaku_debug_toast";
    private static String KEY_FORCE_USE_HTTP = "force_video_use_http";
    public static final String KEY_ENABLE_COLD_LAUNCH_CLEAN_DISK_DIALOG = "enable_cold_launch_clean_disk_dialog";

    public static final String KEY_BOE_LAST_NAME = "key_boe_last_name";
    public static final String KEY_BOE_T_USE_BOE = "key_boe_t_use_boe";
    public static final String KEY_OFFLINE_ENV_NAME = "key_boe_name";
    public static final String KEY_ENABLE_BOE = "key_enable_boe";

    public static final String KEY_ENABLE_FLUTTER_LOCAL_DYNAMIC_PKG
        = "enable_flutter_local_dynamic_Pkg";

    public static final String KEY_FACE_COVER_MASK_DEBUG_ENABLE = "face_cover_mask_debug_enable";

    public static final String KEY_ENABLE_WEBCAST_LIVE_OFFLINE = "enable_webcast_live_offline";
    public static final String KEY_IMAGE_PASS_TTNET_ENABLE = "image_pass_ttnet_enable";
    public static final String KEY_FEED_HIJACK_ENABLE = "feed_hijack_enable";

    public static final String KEY_COVER_MODULE_BOE_ENABLE = "cover_module_boe_enable";

    public static final String VIDEO_IMPORT_COMPRESS_CACHE_DISABLE = "video_import_compress_cache_enable";

    public static final String KEY_LOKI_CHANNEL_TEST_ENABLE = "loki_test_channel_enable";
    public static final String KEY_DISABLE_WEB_OFFLINE = "disable_web_offline";
    public static final String KEY_ENABLE_ACCESSIBILITY_MANAGER = "enable_accessibility_manager";

    public static final String KEY_LV_SCREEN_RECORD_ENABLE = "lv_screen_record_switch";
    public static final String KEY_EFFECT_MODEL_TEST_ENABLE = "effect_model_test_enable";
    public static final String PRELOAD_LOG_SP_KEY = "project_preload_log_switch";
    public static final String VIDEO_PRELOAD_LOG_SP_KEY = "project_video_preload_log_switch";
    public static final String KEY_DOMAIN_CHECK_DISABLE = "domain_check_disable";
    public static final String KEY_CUSTOM_DENSITY = "custom_density";
    public static final String KEY_ENABLE_VESDK_DEBUG_INFO = "vesdk_debug_info";
    //========================业务定制项设置：页面日志=========================================
    public static final String LOG_UGC_AUTH = "log_ugc_auth";
    //作品封面检查
    public static final String LOG_UGC_COVER_CHECK = "log_ugc_cover_check";
    //作品标题检查
    public static final String LOG_UGC_TITLE_CHECK = "log_ugc_title_check";
    //作品标签检查
    public static final String LOG_UGC_TAG = "log_ugc_tag";
    //作品上传通用日志
    public static final String LOG_UGC_UPLOAD_COMMON = "log_ugc_upload_common";
    //任务调度
    public static final String LOG_UGC_UPLOAD_TASK = "log_ugc_upload_task";

    public static final String KEY_PLAYABLE_SDK_WEBVIEW_TEST = "playable_sdk_webview_test";

    /**
     * While null, every method runs its own body. Each method copies it into a local once, so the
     * null check and the fix call use the same object even if this volatile field changes in
     * between.
     */
    private static volatile IFixer __fixer_ly06__;
    private static String sChannel;
    /**
     * Created on the first getInstance call and only assigned inside that synchronized method.
     */
    private static DebugUtils sInstance;

    /**
     * Synchronized on the class, so concurrent first calls create a single instance. The fixer is
     * asked first, and a non-null result is returned as is without sInstance being created or
     * checked.
     */
    public synchronized static DebugUtils getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // Each fix call passes the method name, its JVM type descriptor, the receiver (null
            // here because the method is static, this in the instance methods) and the arguments
            // boxed into an Object array.
            FixerResult result = iFixer.fix("getInstance", "()Lcom/alvabex/base/utils/DebugUtils;", null, new Object[0]);
            if (result != null) {
                return (DebugUtils) result.value;
            }
        }
        if (sInstance == null) {
            sInstance = new DebugUtils();
        }
        return sInstance;
    }

    /**
     * Returns defaultValue when the key is absent. Because the platform SharedPreferences does the
     * lookup, a key stored with another type, for example an int read here as boolean, makes this
     * throw ClassCastException.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getBoolean", "(Ljava/lang/String;Z)Z", this,
                new Object[]{key, Boolean.valueOf(defaultValue)});
            if (result != null) {
                // The fixer's value is cast and unboxed directly, so it must be a non-null Boolean
                // or this line throws.
                return ((Boolean) result.value).booleanValue();
            }
        }
        return getSp().getBoolean(key, defaultValue);
    }

    /**
     * Same lookup as getBoolean for floats; an int stored under the key is not converted and
     * causes a ClassCastException.
     */
    public float getFloat(String key, float defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getFloat", "(Ljava/lang/String;F)F", this,
                new Object[]{key, Float.valueOf(defaultValue)});
            if (result != null) {
                return ((Float) result.value).floatValue();
            }
        }
        return getSp().getFloat(key, defaultValue);
    }

    /**
     * Int counterpart of getBoolean; getMediaPlayerType and getAbrConfigIndex both route through
     * it, so its fixer check runs after theirs.
     */
    public int getInt(String key, int defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getInt", "(Ljava/lang/String;I)I", this,
                new Object[]{key, Integer.valueOf(defaultValue)});
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return getSp().getInt(key, defaultValue);
    }


    /**
     * Opens the preferences anew on every call instead of keeping a reference, so each getter and
     * putter relies on AbsApplication.getInst() returning the application at that moment.
     */
    public SharedPreferences getSp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getSp", "()Landroid/content/SharedPreferences;", this, new Object[0]);
            if (result != null) {
                return (SharedPreferences) result.value;
            }
        }
        // MODE_PRIVATE limits the file to this app's own uid.
        return Pluto.openPreferences(AbsApplication.getInst(), MAIN_APP_DEBUG, Context.MODE_PRIVATE);
    }

    /**
     * defaultValue may be null, in which case an absent key yields null.
     */
    public String getString(String key, String defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getString", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;",
                this, new Object[]{key, defaultValue});
            if (result != null) {
                return (String) result.value;
            }
        }
        return getSp().getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        IFixer iFixer = __fixer_ly06__;
        // For void methods any non-null FixerResult counts as handled: its value is ignored and
        // nothing is written.
        if (iFixer != null
            && iFixer.fix("putBoolean", "(Ljava/lang/String;Z)V", this, new Object[]{key, Boolean.valueOf(value)}) != null) {
            return;
        }
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure; putFloat, putInt and putString follow the same three steps.
        SharedPreferences.Editor editor = getSp().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putFloat(String key, float value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null
            && iFixer.fix("putFloat", "(Ljava/lang/String;F)V", this, new Object[]{key, Float.valueOf(value)}) != null) {
            return;
        }
        SharedPreferences.Editor editor = getSp().edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null
            && iFixer.fix("putInt", "(Ljava/lang/String;I)V", this, new Object[]{key, Integer.valueOf(value)}) != null) {
            return;
        }
        SharedPreferences.Editor editor = getSp().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Passing a null value to the editor's putString acts like removing the key, so a later
     * getString returns its default.
     */
    public void putString(String key, String value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null
            && iFixer.fix("putString", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{key, value}) != null) {
            return;
        }
        SharedPreferences.Editor editor = getSp().edit();
        editor.putString(key, value);
        editor.apply();
    }


    //播放器类型
    public int getMediaPlayerType() {
        // Returns -1 when nothing has been saved under KEY_VIDEO_PLAYER_TYPE, which lets callers
        // tell an explicit choice from none.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getMediaPlayerType", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        // Reading through getInt means a fixer can step in here and again inside getInt.
        return getInt(DebugUtils.KEY_VIDEO_PLAYER_TYPE, -1);
    }

    public void saveMediaPlayerType(int type) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null
            && iFixer.fix("saveMediaPlayerType", "(I)V", this, new Object[]{Integer.valueOf(type)}) != null) {
            return;
        }
        // Goes through putInt, so the write is asynchronous via apply.
        putInt(DebugUtils.KEY_VIDEO_PLAYER_TYPE, type);
    }

    /**
     * Returns 0 when unset, so an unsaved index and a saved 0 read the same.
     */
    public int getAbrConfigIndex() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAbrConfigIndex", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return getInt(KEY_VIDEO_ABR_CONFIG_INDEX, 0);
    }

    /**
     * Stores any int with no range check; matching it against the available configs is up to
     * callers.
     */
    public void saveAbrConfigIndex(int index) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null
            && iFixer.fix("saveAbrConfigIndex", "(I)V", this, new Object[]{Integer.valueOf(index)}) != null) {
            return;
        }
        putInt(KEY_VIDEO_ABR_CONFIG_INDEX, index);
    }

}
