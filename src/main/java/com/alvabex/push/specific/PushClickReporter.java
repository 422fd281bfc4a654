/*
 * Reports a tap on a push notification. It reads message ids and the raw push body from the intent
 * extras, logs a push click event, and then resolves a target URI. When a URI exists, it passes
 * the push body, or the message id, with an optional group id through b_2.a(). A null context or
 * intent, or a non-null fixer result, skips everything, and any exception inside stops the work
 * silently.
 */
package com.alvabex.push.specific;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.push.PushBody;
import com.bytedance.push.b_2;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.utility.UriParams;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.MobClickCombiner;

import org.json.JSONObject;

public class PushClickReporter {
    private static volatile IFixer __fixer_ly06__;

    public static void reportPushClick(Context context, Intent intent) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || (fix = iFixer.fix("sendPushClickEvent", "(Landroid/content/Context;Landroid/content/Intent;)V", null, new Object[]{context, intent})) == null) && context != null && intent != null) {
            try {
                // Missing or malformed ids become -1; msg_id is used only when no push body could
                // be built.
                int msgFrom = IntentExtras.getIntExtra(intent, "msg_from", -1);
                long msgId = IntentExtras.getLongExtra(intent, "msg_id", -1L);
                int messageFrom = IntentExtras.getIntExtra(intent, "message_from", -1);
                String pushSourceData = SafeIntentUtils.getStringExtraSafe(intent, "push_source_data");
                PushBody pushBody = null;
                if (!TextUtils.isEmpty(pushSourceData)) {
                    try {
                        // A push_source_data string that is not valid JSON leaves pushBody null,
                        // which later selects the message-id call.
                        pushBody = new PushBody(new JSONObject(pushSourceData));
                    } catch (Exception ignored) {
                    }
                }
                if (msgFrom == 1) {
                    JSONObject picParams = new JSONObject();
                    if (SafeIntentUtils.hasExtraSafe(intent, "message_with_pic")) {
                        picParams.put("with_pic", IntentExtras.getBooleanExtra(intent, "message_with_pic", false) ? 1 : 0);
                    }
                    if (SafeIntentUtils.hasExtraSafe(intent, "message_download_pic")) {
                        picParams.put("download_pic", IntentExtras.getBooleanExtra(intent, "message_download_pic", false) ? 1 : 0);
                    }
                }
                JSONObject eventParams = new JSONObject();
                // A message_from of 102 tags the click with from=push_cache; any other value sends
                // empty params.
                if (102 == messageFrom) {
                    try {
                        eventParams.put("from", "push_cache");
                    } catch (Exception ignored) {
                    }
                }
                // The event is sent before URI resolution, so the click is logged even if a later
                // step throws.
                MobClickCombiner.onEvent(context, "push", "click", 0L, 0L, eventParams);
                String action = intent.getAction();
                Uri uri = null;
                // Only for actions starting with com.ss.android.sdk. does open_url take priority;
                // otherwise, or when open_url is empty, the intent's data URI is used.
                if (!TextUtils.isEmpty(action) && action.indexOf("com.ss.android.sdk.") == 0) {
                    String openUrl = SafeIntentUtils.getStringExtraSafe(intent, "open_url");
                    if (!TextUtils.isEmpty(openUrl)) {
                        uri = Uri.parse(openUrl);
                    }
                }
                if (uri == null) {
                    uri = intent.getData();
                }
                // Without any URI, nothing beyond the click event is reported.
                if (uri != null) {
                    JSONObject extraParams = new JSONObject();
                    // Long.MIN_VALUE is the fallback, so group_id is added only when UriParams
                    // returns another value, such as 123 for trackgid=123.
                    long groupId = UriParams.getLong(uri, "trackgid", Long.MIN_VALUE);
                    if (groupId != Long.MIN_VALUE) {
                        extraParams.put("group_id", groupId);
                    }
                    if (pushBody != null) {
                        b_2.a().a(context, pushBody, true, extraParams);
                    } else {
                        b_2.a().a(context, msgId, "", null, true, extraParams);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
