/*
 * Receives wake-up requests through ContentProvider calls and forwards them to the wake-up
 * service. query and getType record their time and pass the Uri to reportEvent. reportEvent checks
 * that the md5 parameter equals the MD5 hex of a fixed string, copies the query parameters into a
 * PassData and a WakeUpLog, gathers timing extras into a JSONObject and hands everything to
 * handleWakeUp. delete, insert and update do no work of their own. Each method first offers its
 * call to the static __fixer_ly06__ hook, and a non-null FixerResult from it replaces the method's
 * own body. The static firstQuery flag is set once per process in onCreate and is consumed by the
 * first event, whether that event comes from this provider or from WakeupActivity.
 */
package com.bytedance.alliance.base.component;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.wakeup.PassData;
import com.bytedance.alliance.wakeup.WakeUpLog;
import com.bytedance.common.utility.DigestUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 接收唤活请求并上报事件的 base provider
 */

public class BaseProvider extends ContentProvider {
    /**
     * Static hook read at the start of every method; while it is null, each method runs its own
     * body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Keeps firstQuery from being recomputed when another instance of this provider is created in
     * the same process.
     */
    private static boolean initialized;
    /**
     * Starts false and is replaced once in onCreate. Both reportEvent and WakeupActivity read it
     * with getAndSet(false), so after onCreate at most one event in the process sees true.
     */
    public static AtomicBoolean firstQuery = new AtomicBoolean(false);

    /**
     * These are epoch milliseconds and stay -1 until the matching callback runs on this instance.
     * reportEvent sends all three, so a query event reports the getType stamp as -1 if getType was
     * never called here.
     */
    private long onCreateTimestamp = -1;
    private long queryTimestamp = -1;
    private long getTypeTimestamp = -1;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("delete", "(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, selection, selectionArgs});
            if (fix != null) {
                // The hook's value must be an Integer, or this cast throws.
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }


    @Override
    public String getType(Uri uri) {

        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getType", "(Landroid/net/Uri;)Ljava/lang/String;", this, new Object[]{uri});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // The time is stamped before reporting so that this event's extras already carry it.
        getTypeTimestamp = System.currentTimeMillis();
        reportEvent(uri, "get_type_provider");
        // No MIME type is declared; the call is used only to trigger the event.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("insert", "(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;", this, new Object[]{uri, values});
            if (fix != null) {
                return (Uri) fix.value;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {

        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onCreate", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The context is registered with the manager before any event can reach the wake-up
        // service.
        AllianceManager.getInstance().initContext(getContext());
        onCreateTimestamp = System.currentTimeMillis();

        if (!initialized) {
            // Whether this is the first process is decided here once, from the context.
            firstQuery = new AtomicBoolean(AllianceUtils.isSmpFirstProcess(getContext()));
            initialized = true;
        }
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("query", "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;", this, new Object[]{uri, projection, selection, selectionArgs, sortOrder});
            if (fix != null) {
                return (Cursor) fix.value;
            }
        }

        // The time is stamped before reporting so that this event's extras already carry it.
        queryTimestamp = System.currentTimeMillis();
        reportEvent(uri, "query_provider");
        // Callers always get a null cursor; the query is used only as a signal.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("update", "(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, values, selection, selectionArgs});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }


    private void reportEvent(Uri uri, String type) {

        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("event", "(Landroid/net/Uri;Ljava/lang/String;)V", this, new Object[]{uri, type}) != null) {
            return;
        }

        AllianceLog.logDebug("BDAlliance", "on BaseProvider.event");

        AllianceManager.getInstance().initContext(getContext());

        // The flag is consumed before any validation, so even a null or rejected Uri uses up the
        // first-event flag.
        boolean currentFirstQuery = firstQuery.getAndSet(false);

        if (uri == null) {
            AllianceLog.logMessage("BDAlliance", "smp provider event uri is null");
            return;
        }

        PassData passData = new PassData();
        try {
            String md5 = uri.getQueryParameter("md5");
            // A missing md5 parameter is rejected the same way as a wrong one.
            if (md5 == null || !md5.equals(DigestUtils.md5Hex("com.bytedance.push.alliance"))) {
                AllianceLog.logMessage("BDAlliance", "smp provider event md5 check not pass");
                return;
            }

            // Any absent parameter leaves its field null; nothing here requires these values.
            passData.deviceId = uri.getQueryParameter("wakeup_device_id");
            passData.aid = uri.getQueryParameter("wakeup_aid");
            passData.sessionId = uri.getQueryParameter("session_id");
            passData.allianceSdkVersionCode = uri.getQueryParameter("alliance_sdk_version_code");
            passData.allianceSdkVersionName = uri.getQueryParameter("alliance_sdk_version_name");
            passData.useComposeData = uri.getQueryParameter("use_compose_data");
            passData.composeDataSign = uri.getQueryParameter("compose_data_sign");
            passData.composeData = uri.getQueryParameter("compose_data");
            passData.sourceAppPackage = uri.getQueryParameter("source_app_package");
            passData.sourceAppName = uri.getQueryParameter("source_app_name");

            String isFromMainProcess = uri.getQueryParameter("is_from_main_process");

            String currentMainProviderOnCreateTimestamp = uri.getQueryParameter("main_provider_on_create_timestamp");
            String currentMainProviderQueryTimestamp = uri.getQueryParameter("main_provider_query_timestamp");
            String currentMainProviderGetTypeTimestamp = uri.getQueryParameter("main_provider_get_type_timestamp");

            // Only an isolation value of exactly "1" turns task support off; an absent value or
            // any other value keeps it on.
            boolean isSupportTask = !TextUtils.equals(uri.getQueryParameter("isolation"), "1");

            WakeUpLog wakeUpLog = new WakeUpLog();
            wakeUpLog.eventType = type;
            wakeUpLog.className = this.getClass().getName();
            // A failure here only leaves WakeUpLog fields unset and does not stop the wake-up.
            try {
                wakeUpLog.sourceAppPackage = uri.getQueryParameter("source_app_package");
                wakeUpLog.sourceAppName = uri.getQueryParameter("source_app_name");
                wakeUpLog.sessionId = passData.sessionId;
            } catch (Throwable throwable) {
                AllianceLog.logError("BDAlliance", "smp provider event error", throwable);
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("extra_on_create_timestamp", onCreateTimestamp);
                jsonObject.put("extra_query_timestamp", queryTimestamp);
                jsonObject.put("extra_get_type_timestamp", getTypeTimestamp);

                // An absent or empty value defaults to "0".
                if (!TextUtils.isEmpty(isFromMainProcess)) {
                    jsonObject.put("is_from_main_process", isFromMainProcess);
                } else {
                    jsonObject.put("is_from_main_process", "0");
                }

                // On the provider path the version fields are sent empty, whereas WakeupActivity
                // fills them from the request.
                jsonObject.put("initiative_alliance_sdk_version_name", "");
                jsonObject.put("initiative_alliance_sdk_version_code", "");

                // Main-provider timestamps are copied as strings only when present, so missing
                // keys are left out rather than sent empty.
                if (!TextUtils.isEmpty(currentMainProviderOnCreateTimestamp)) {
                    jsonObject.put("main_provider_on_create_timestamp", currentMainProviderOnCreateTimestamp);
                }
                if (!TextUtils.isEmpty(currentMainProviderQueryTimestamp)) {
                    jsonObject.put("main_provider_query_timestamp", currentMainProviderQueryTimestamp);
                }
                if (!TextUtils.isEmpty(currentMainProviderGetTypeTimestamp)) {
                    jsonObject.put("main_provider_get_type_timestamp", currentMainProviderGetTypeTimestamp);
                }

            } catch (Throwable throwable) {
                // After a JSON error the wake-up still goes ahead with whatever extras were
                // already added.
                AllianceLog.logError("BDAlliance", "smp provider event get extra error", throwable);
            }

            // The flag value read on entry tells the service whether this was the process's first
            // event.
            AllianceManager.getInstance().getWakeUpService().handleWakeUp(this.getContext(), passData, wakeUpLog, currentFirstQuery, jsonObject, isSupportTask);
        } catch (Throwable throwable) {
            // Any failure in parsing or inside handleWakeUp is logged and swallowed, so the
            // provider call never throws from here.
            AllianceLog.logError("BDAlliance", "smp provider event check md5 error", throwable);
        }
    }
}
