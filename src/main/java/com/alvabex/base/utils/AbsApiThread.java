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
    private static volatile IFixer __fixer_ly06__;

    protected AbsApiThread() {
        this((String) null, IRequest.Priority.NORMAL);
    }

    protected AbsApiThread(IRequest.Priority priority) {
        this((String) null, priority);
    }

    protected AbsApiThread(String str) {
        this(str, IRequest.Priority.NORMAL);
    }

    protected AbsApiThread(String str, IRequest.Priority priority) {
        super(str, priority);
    }

    /**
     * True selects LOW priority and false NORMAL; the boolean constructors below map the same way.
     */
    protected AbsApiThread(String str, boolean z) {
        this(str, z ? IRequest.Priority.LOW : IRequest.Priority.NORMAL);
    }

    protected AbsApiThread(boolean z) {
        this((String) null, z ? IRequest.Priority.LOW : IRequest.Priority.NORMAL);
    }

    public static boolean getHasMore(JSONObject jSONObject, boolean z) {
        // When a fixer is installed and returns a result, that result replaces the body below;
        // each method here does the same.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getHasMore", "(Lorg/json/JSONObject;Z)Z", null, new Object[]{jSONObject, Boolean.valueOf(z)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The given default applies when "has_more" is missing.
        return JsonOptUtils.optBoolean(jSONObject, "has_more", z);
    }

    public static String getMessage(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMessage", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{str});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Null, empty or unparseable input yields "", and so does a missing "message" field, so
        // callers do not get null from the body below.
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        try {
            return new JSONObject(str).optString("message");
        } catch (JSONException unused) {
            return "";
        }
    }

    public static boolean isApiSuccess(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isApiSuccess", "(Ljava/lang/String;)Z", null, new Object[]{str});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Empty or unparseable input counts as failure rather than throwing.
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        try {
            return isApiSuccess(new JSONObject(str));
        } catch (JSONException unused) {
            return false;
        }
    }

    public static boolean isApiSuccess(JSONObject jSONObject) throws JSONException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isApiSuccess", "(Lorg/json/JSONObject;)Z", null, new Object[]{jSONObject});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A null object yields false. Success requires the "message" field to equal "success"
        // exactly, with case taken into account.
        return jSONObject != null && "success".equals(jSONObject.optString("message"));
    }
}
