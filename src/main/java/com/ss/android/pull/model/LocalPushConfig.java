/*
 * Parses a local-push response JSON into final fields, and offers static helpers that read and
 * write keys on individual push content objects. The constructor stamps each content_list item
 * inside push_str with the current arrive time and the given request id. It also wraps an optional
 * red_badge object, tagged with the same id, in a RedBadgeRule. The static setters change the
 * given JSONObject in place and drop JSON errors. The static getters read keys back with opt
 * methods, so a missing key yields 0 or an empty string.
 */
package com.ss.android.pull.model;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalPushConfig {
    private static volatile IFixer __fixer_ly06__;

    /**
     * These key names are shared statics that RedBadgeRule also reads
     * (keyShowIntervalAfterBackground). Writers and readers must use the same field for a value to
     * round-trip.
     */
    public static String keyId = "id";
    public static String keyNextRuleId = "next_rule_id";
    public static String keyNextPushShowInterval = "next_push_show_interval";
    public static String keyNotifyChannel = "notify_channel";
    public static String keyArriveTime = "arrive_time";
    public static String keyShowIntervalAfterBackground = "show_interval_after_background_in_second";
    /**
     * When content_list exists, contentList holds the same JSONObject instances as contentArray,
     * so a change made through either one is seen by both.
     */
    public final List<JSONObject> contentList;
    public final String json;
    public final int showIntervalInSecond;
    public final long requestIntervalInSecond;
    public final boolean debugMode;
    public final String abVersion;
    public final String pushSign;
    public final JSONArray contentArray;
    public final String pushStr;
    public final RedBadgeRule redBadge;
    public final String extra;


    /**
     * Throws JSONException when jsonStr, or a non-empty push_str, is not valid JSON.
     */
    public LocalPushConfig(String jsonStr, long requestId) throws JSONException {
        json = jsonStr;
        final JSONObject response = new JSONObject(jsonStr);

        final long requestInterval = response.optLong("request_interval_in_second", -1);
        // A missing, zero or negative value falls back to 300 seconds. For example, -1 (the
        // default when the key is absent) becomes 300, while 60 stays 60.
        requestIntervalInSecond = requestInterval <= 0 ? 300L : requestInterval;

        final int debug = response.optInt("debug_mode");
        // Any positive debug_mode enables debug. An absent key or 0 yields false.
        debugMode = debug > 0;

        abVersion = response.optString("ab_version");
        pushSign = response.optString("push_sign");
        pushStr = response.optString("push_str");
        extra = response.optString("extra");

        JSONObject redBadgeObj = response.optJSONObject("red_badge");

        contentList = new ArrayList<>();

        JSONObject pushContent = null;
        // push_str is a JSON string nested inside the response, so it is parsed a second time.
        // When it is empty, there is no content and showIntervalInSecond is 0.
        if (!TextUtils.isEmpty(pushStr)) {
            pushContent = new JSONObject(pushStr);
        }

        if (pushContent != null) {
            showIntervalInSecond = pushContent.optInt("show_interval_in_second");
            JSONArray array = pushContent.optJSONArray("content_list");
            if (array != null) {
                contentArray = array;
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject content = (JSONObject) contentArray.get(i);
                    // Every item from one response gets the same request_id, and each gets a
                    // currentTimeMillis reading taken at parse time, which
                    // getArriveTimeForLocalPush later reads back.
                    content.put(keyArriveTime, System.currentTimeMillis());
                    content.put("request_id", requestId);
                    contentList.add(content);
                }
            } else {
                contentArray = new JSONArray();
            }
        } else {
            showIntervalInSecond = 0;
            contentArray = new JSONArray();
        }

        if (redBadgeObj != null) {
            // The request id is written into the red_badge object before it is wrapped, so
            // RedBadgeRule.getRequestId can read it back from its stored JSON.
            redBadgeObj.put("request_id", requestId);
            redBadge = new RedBadgeRule(redBadgeObj);
        } else {
            redBadge = null;
        }
    }


    /**
     * 设置 event extra 字段
     */
    public static void setEventExtraLocalPush(JSONObject push, JSONObject params) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setEventExtraLocalPush", "(Lorg/json/JSONObject;Lorg/json/JSONObject;)V", null,
                new Object[]{push, params}) != null) {
            return;
        }
        // A null params leaves push untouched. A failure inside the try, such as a null push, is
        // caught and dropped, so the call returns without changes.
        if (params == null) {
            return;
        }

        try {
            // Existing event-extra entries are kept and merged, and a key present in both takes
            // the value from params. For example, an extra of {a:1,b:2} with params {b:3} becomes
            // {a:1,b:3}.
            JSONObject eventExtra = push.optJSONObject("ttpush_event_extra");
            if (eventExtra == null) {
                eventExtra = new JSONObject();
            }

            Iterator<String> it = params.keys();
            while (it.hasNext()) {
                String attKey = it.next();
                Object value = params.get(attKey);
                eventExtra.put(attKey, value);
            }

            push.put("ttpush_event_extra", eventExtra);
        } catch (Throwable throwable) {
        }
    }

    public static void setChannelIdForLocalPush(JSONObject push, String channelId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setChannelIdForLocalPush", "(Lorg/json/JSONObject;Ljava/lang/String;)V", null,
                new Object[]{push, channelId}) != null) {
            return;
        }
        try {
            push.put(keyNotifyChannel, channelId);
        } catch (JSONException e) {
        }
    }

    public static void setNextPush(JSONObject push, JSONObject nextRule, long interval) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setNextPush", "(Lorg/json/JSONObject;Lorg/json/JSONObject;J)V", null,
                new Object[]{push, nextRule, interval}) != null) {
            return;
        }
        try {
            push.put(keyNextPushShowInterval, interval);
            // Stores the next rule's id, read through getPushId, rather than the rule itself. A
            // nextRule without an "id" key stores 0.
            push.put(keyNextRuleId, getPushId(nextRule));
        } catch (JSONException e) {
        }
    }

    public static long getNextPushShowInterval(JSONObject push) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getNextPushShowInterval", "(Lorg/json/JSONObject;)J", null,
                    new Object[]{push});
            if (result != null) {
                return (Long) result.value;
            }
        }
        // optLong returns 0 when the key is absent or cannot be converted to a number, so callers
        // cannot tell a stored 0 from a missing value.
        return push.optLong(keyNextPushShowInterval);
    }

    public static long getNextPushShowId(JSONObject push) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getNextPushShowId", "(Lorg/json/JSONObject;)J", null, new Object[]{push});
            if (result != null) {
                return (Long) result.value;
            }
        }
        return push.optLong(keyNextRuleId);
    }

    public static long getRequestId(JSONObject push) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getRequestId", "(Lorg/json/JSONObject;)J", null, new Object[]{push});
            if (result != null) {
                return (Long) result.value;
            }
        }
        return push.optLong("request_id");
    }

    public static long getPushId(JSONObject push) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPushId", "(Lorg/json/JSONObject;)J", null, new Object[]{push});
            if (result != null) {
                return (Long) result.value;
            }
        }
        return push.optLong(keyId);
    }

    public static String getChannelIdForLocalPush(JSONObject push) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getChannelIdForLocalPush", "(Lorg/json/JSONObject;)Ljava/lang/String;",
                    null, new Object[]{push});
            if (result != null) {
                return (String) result.value;
            }
        }
        return push.optString(keyNotifyChannel);
    }

    public static long getArriveTimeForLocalPush(JSONObject push) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getArriveTimeForLocalPush", "(Lorg/json/JSONObject;)J", null,
                    new Object[]{push});
            if (result != null) {
                return (Long) result.value;
            }
        }
        return push.optLong(keyArriveTime);
    }

    public static int getValidIntervalInSecondForLocalPush(JSONObject push) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getValidIntervalInSecondForLocalPush", "(Lorg/json/JSONObject;)I", null,
                    new Object[]{push});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // No key constant or setter for valid_interval_in_second exists in this class, so this
        // only returns what the content item already carried, or 0.
        return push.optInt("valid_interval_in_second");
    }

    public static int getShowIntervalAfterBackgroundInSecondForLocalPush(JSONObject push) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShowIntervalAfterBackgroundInSecondForLocalPush",
                    "(Lorg/json/JSONObject;)I", null, new Object[]{push});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // This literal is the same text as keyShowIntervalAfterBackground. It reads the entry that
        // RedBadgeRule reads from red_badge, but here from a content item.
        return push.optInt("show_interval_after_background_in_second");
    }

    @Override
    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Returns the raw input string, not a re-serialization, so the arrive_time and request_id
        // values stamped onto content items do not appear in it.
        return json;
    }
}
