package com.bytedance.ug.sdk.deeplink;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.PreferenceStore;
import com.bytedance.ug.sdk.deeplink.util.ThreadUtils;
import com.bytedance.ug.sdk.deeplink.utils.EventUtils;

import org.json.JSONObject;

/**
 * The install referrer of the Huawei app market (its content provider answers the referrer, the
 * click time and the install time for a package), reported once as an event.
 */
class ReferrerManager {
    private static final Uri REFERRER_URI = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
    private static final String KEY_UPLOADED = "huawei_referrer_uploaded";
    private static final ReferrerManager INSTANCE = new ReferrerManager();

    static ReferrerManager getInstance() {
        return INSTANCE;
    }

    /** forceWithThread: never query on the main thread (the work moves to the SDK's executor). */
    void uploadReferrer(final Context context, boolean forceWithThread) {
        if (context == null) {
            return;
        }
        if (forceWithThread && ThreadUtils.isMainThread()) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    upload(context);
                }
            });
        } else {
            upload(context);
        }
    }

    private void upload(Context context) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        if (store == null || store.getBoolean(KEY_UPLOADED, false)) {
            return;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(REFERRER_URI, null, null,
                    new String[]{context.getPackageName()}, null);
            if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() < 3) {
                return;
            }
            String referrer = cursor.getString(0);
            if (TextUtils.isEmpty(referrer)) {
                return;
            }
            JSONObject params = new JSONObject();
            JsonUtils.put(params, "referrer", referrer);
            JsonUtils.put(params, "click_time", cursor.getString(1));
            JsonUtils.put(params, "install_time", cursor.getString(2));
            EventUtils.reportEvent("zlink_huawei_referrer", params);
            store.putBoolean(KEY_UPLOADED, true);
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
