/*
 * Base class for ApiThread requests, plus static helpers that read fields from JSON API responses.
 * Every constructor ends in the (name, priority) form, where a missing name is null and a missing
 * priority is NORMAL; the boolean flag maps true to LOW. The string helpers return "" or false on
 * empty or unparsable input instead of throwing. Each static helper first consults the IFixer
 * hook, whose non-null result is returned as is.
 */
package com.alvabex.base.utils;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.dispatcher.ApiThread;
import com.bytedance.frameworks.baselib.network.dispatcher.IRequest;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsApiThread extends ApiThread {
    public static final String KEY_DATA = "data";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_STATUS = "status";
    public static final String STATUS_ERROR = "error";
    public static final String STATUS_SUCCESS = "success";
    /**
     * Static hook read by each static helper; while null, the helpers run their own code.
     */
    private static volatile IFixer __fixer_ly06__;

    protected AbsApiThread() {
        this((String) null, IRequest.Priority.NORMAL);
    }

    protected AbsApiThread(IRequest.Priority priority) {
        this((String) null, priority);
    }

    protected AbsApiThread(String name) {
        this(name, IRequest.Priority.NORMAL);
    }

    protected AbsApiThread(String name, IRequest.Priority priority) {
        super(name, priority);
    }

    protected AbsApiThread(String name, boolean lowPriority) {
        this(name, lowPriority ? IRequest.Priority.LOW : IRequest.Priority.NORMAL);
    }

    protected AbsApiThread(boolean lowPriority) {
        this((String) null, lowPriority ? IRequest.Priority.LOW : IRequest.Priority.NORMAL);
    }

    /**
     * Reads has_more through JsonOptUtils, falling back to defaultValue as that helper decides.
     */
    public static boolean getHasMore(JSONObject json, boolean defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getHasMore", "(Lorg/json/JSONObject;Z)Z", null, new Object[]{json, Boolean.valueOf(defaultValue)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return JsonOptUtils.optBoolean(json, "has_more", defaultValue);
    }

    /**
     * Null or empty input gives "", as does text that is not a JSON object; a missing message key
     * also gives "" through optString.
     */
    public static String getMessage(String response) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMessage", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{response});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (StringUtils.isEmpty(response)) {
            return "";
        }
        try {
            return new JSONObject(response).optString("message");
        } catch (JSONException unused) {
            return "";
        }
    }

    /**
     * Empty or unparsable text is false; otherwise the parsed object goes to the JSONObject
     * overload.
     */
    public static boolean isApiSuccess(String response) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isApiSuccess", "(Ljava/lang/String;)Z", null, new Object[]{response});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (StringUtils.isEmpty(response)) {
            return false;
        }
        try {
            return isApiSuccess(new JSONObject(response));
        } catch (JSONException unused) {
            return false;
        }
    }

    /**
     * True only for a non-null object whose message field equals "success": {"message":"success"}
     * gives true, while {"status":"success"} gives false because status is not read.
     */
    public static boolean isApiSuccess(JSONObject json) throws JSONException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isApiSuccess", "(Lorg/json/JSONObject;)Z", null, new Object[]{json});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return json != null && "success".equals(json.optString("message"));
    }
}
