/*
 * Reports ad events through the v1 path, MobClickCombiner.onEvent, the v3 path,
 * AppLogNewUtils.onEventV3, or both, as chosen by the AdInfo from AdDependHolder.
 * onAdCompoundEvent is the main entry: it prepares the JSON parameters, picks the path, reports,
 * then hands the event fields to c_3.a through adSecureSdkInit. On the way, it first registers
 * callbacks with c_3 whenever c_3.b() returns false. Every method, the three anonymous callback
 * methods included, first asks a fixer field; a non-null result ends the method or supplies its
 * return value.
 */
package com.alvabex.ad;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.monitor.callback.EventCallback;
import com.bytedance.android.monitor.callback.EventReportListener;
import com.alvabex.ad.depend.AdInfo;
import com.alvabex.ad.model.AdEventModel;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.MobClickCombiner;

import org.json.JSONException;
import org.json.JSONObject;

public class MobAdClickCombiner2 {
    private static final String CLICK = "click";
    private static final String REALTIME_CLICK = "realtime_click";
    public static final String TAG = "MobAdClickCombiner2";
    /**
     * This fixer serves the static methods, which pass null as the receiver; each anonymous
     * callback class has its own separate field and passes this.
     */
    private static volatile IFixer __fixer_ly06__;

    private static void adSecureSdkInit(Context context, AdEventModel adEventModel, AdInfo adInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("adSecureSdkInit", "(Landroid/content/Context;Lcom/alvabex/ad/model/AdEventModel;Lcom/alvabex/ad/depend/IAdSettingsDepend;)V", null, new Object[]{context, adEventModel, adInfo}) != null) {
            return;
        }
        // onAdCompoundEvent passes a null AdInfo when no depend is set, so on that path nothing is
        // registered or handed to c_3.
        if (context == null || adEventModel == null || adInfo == null) {
            return;
        }
        // Registration runs only when c_3.b() returns false; the final c_3.a call with the event
        // fields runs either way.
        if (!com.bytedance.android.a.a.a.c_3.b()) {
            JSONObject extra = adInfo.getExtra();
            JSONObject params = new JSONObject();
            if (extra != null) {
                try {
                    // opt returns null for a missing key, and put with a null value stores
                    // nothing, so absent settings are left out of params. The filter_white_list
                    // setting is sent under the name validate_skip_list.
                    params.put("duplicate_check_threshold", extra.opt("duplicate_check_threshold"));
                    params.put("validate_skip_list", extra.opt("filter_white_list"));
                    params.put("duplicate_filter_list", extra.opt("duplicate_filter_list"));
                } catch (JSONException ignored) {
                }
            }
            // The callback forwards each event to AppLogNewUtils.onEventV3. The listener's
            // six-argument onEvent forwards to AdCheckErrorReporter without the data object, and
            // its four-argument onEvent forwards to DuplicateEventReporter.
            com.bytedance.android.a.a.a.c_3.a(context, new EventCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onEvent(String eventName, JSONObject eventParams) {
                    IFixer iFixer = __fixer_ly06__;
                    // The fixer key is "onEventV3", not the method name onEvent. The same applies to
                    // the two callbacks below.
                    if (iFixer == null || iFixer.fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{eventName, eventParams}) == null) {
                        AppLogNewUtils.onEventV3(eventName, eventParams);
                    }
                }
            }, params, new EventReportListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onEvent(int errorType, String category, String tag, String label, long value, JSONObject data) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onEventDataError", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;JLorg/json/JSONObject;)V", this, new Object[]{errorType, category, tag, label, value, data}) == null) {
                        AdCheckErrorReporter.INSTANCE.reportCheckError(errorType, category, tag, label, value);
                    }
                }

                @Override
                public void onEvent(String category, String tag, String label, long value) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onEventDuplicate", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", this, new Object[]{category, tag, label, value}) == null) {
                        DuplicateEventReporter.INSTANCE.reportDuplicate(category, tag, label, value);
                    }
                }
            });
        }
        // Comes after the registration step, so on a call that registers, the callbacks are handed
        // over before this model's fields are passed.
        com.bytedance.android.a.a.a.c_3.a(context, adEventModel.getCategory(), adEventModel.getTag(), adEventModel.getLabel(), adEventModel.getAdId(), adEventModel.getExtValue(), adEventModel.getExtJson());
    }

    public static void onAdEvent(Context context, String category, String tag, String label, long adId, long extValue, JSONObject extJson) {
        IFixer iFixer = __fixer_ly06__;
        // The fixer is asked first, so a non-null result skips the event even with a valid
        // context; a null context drops the event silently.
        if ((iFixer == null || iFixer.fix("onAdEvent", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JJLorg/json/JSONObject;)V", null, new Object[]{context, category, tag, label, adId, extValue, extJson}) == null) && context != null) {
            MobClickCombiner.onEvent(context, category, tag, label, adId, extValue, extJson);
        }
    }

    public static void onAdV3Event(Context context, String eventName, JSONObject params) {
        IFixer iFixer = __fixer_ly06__;
        // The context is only tested for null; AppLogNewUtils.onEventV3 does not receive it.
        if ((iFixer == null || iFixer.fix("onAdV3Event", "(Landroid/content/Context;Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{context, eventName, params}) == null) && context != null) {
            AppLogNewUtils.onEventV3(eventName, params);
        }
    }

    /**
     * Adds the v3 fields to params in place, overwriting any same-named keys. Example: adId 123,
     * empty category, tag "feed", extValue 0 gives category "umeng", tag "feed", is_ad_event "1",
     * ext_value 0, value 123 and _event_v3 1. An adId of 0 or less omits value; empty logExtra or
     * refer and a null adExtraData add nothing.
     */
    private static void appendExtraJsonParams(long adId, String tag, String refer, long extValue, String category, String logExtra, JSONObject adExtraData, JSONObject params) throws JSONException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("appendExtraJsonParams", "(JLjava/lang/String;Ljava/lang/String;JLjava/lang/String;Ljava/lang/String;Lorg/json/JSONObject;Lorg/json/JSONObject;)V", null, new Object[]{adId, tag, refer, extValue, category, logExtra, adExtraData, params}) != null) {
            return;
        }
        if (params == null) {
            params = new JSONObject();
        }
        if (!TextUtils.isEmpty(logExtra)) {
            params.put("log_extra", logExtra);
        }
        String eventCategory = "umeng";
        if (!TextUtils.isEmpty(category)) {
            eventCategory = category;
        }
        params.put("category", eventCategory);
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }
        params.put("is_ad_event", "1");
        if (adExtraData != null) {
            params.put("ad_extra_data", adExtraData);
        }
        params.put("ext_value", extValue);
        if (adId > 0) {
            params.put("value", adId);
        }
        if (!TextUtils.isEmpty(refer)) {
            params.put("refer", refer);
        }
        params.put("_event_v3", 1);
    }

    public static void onAdCompoundEvent(AdEventModel adEventModel) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onAdCompoundEvent", "(Lcom/alvabex/ad/model/AdEventModel;)V", null, new Object[]{adEventModel}) != null) {
            return;
        }
        // A model whose adId is -1 is dropped before anything is reported, including the c_3 step.
        if (adEventModel == null || adEventModel.getAdId() == -1) {
            return;
        }
        // All reporting below uses this Application; if it is null, onAdEvent and onAdV3Event drop
        // the event.
        Application applicationContext = GlobalContext.getApplication();
        JSONObject extJson = adEventModel.getExtJson();
        if (extJson == null) {
            extJson = new JSONObject();
        }
        AdInfo adDepend = AdDependHolder.Companion.getAdDepend();
        if (adDepend != null) {
            // Event version from the ad settings: "v3" only, "all" for both, anything else v1 only
            int eventMode;
            // getTitle() must not be null here, because a switch on a null String throws
            // NullPointerException. Case v1 and unknown values both end in the final else branch.
            switch (adDepend.getTitle()) {
                case "v3":
                    eventMode = 0;
                    break;
                case "all":
                    eventMode = 1;
                    break;
                case "v1":
                    eventMode = 2;
                    break;
                default:
                    eventMode = -1;
                    break;
            }
            if (eventMode == 0) {
                try {
                    // The fields are written straight into extJson. A JSONException partway
                    // through keeps whatever was added so far, and the event is still sent.
                    appendExtraJsonParams(adEventModel, extJson);
                } catch (JSONException ignored) {
                }
                // The name becomes realtime_click only when isEnabled() is true and the label is
                // exactly "click". For example, label "click" with isEnabled() false stays
                // "click", and label "show" always stays "show".
                onAdV3Event(applicationContext, (!adDepend.isEnabled() || !"click".equals(adEventModel.getLabel())) ? adEventModel.getLabel() : REALTIME_CLICK, extJson);
            } else if (eventMode == 1) {
                JSONObject v1Params;
                JSONObject v3Params;
                try {
                    // The two copies are independent, made by a string round trip, so the v3
                    // fields and the differing staging flags never leak into the v1 parameters or
                    // into extJson.
                    v1Params = new JSONObject(extJson.toString());
                    v3Params = new JSONObject(extJson.toString());
                    appendExtraJsonParams(adEventModel, v3Params);
                } catch (JSONException ignored) {
                    // If copying or appending fails, both events are still sent, but with empty
                    // parameters apart from the staging flags: 1 on the v1 copy and 3 on the v3
                    // copy.
                    v1Params = new JSONObject();
                    v3Params = new JSONObject();
                }
                try {
                    v1Params.putOpt("_ad_staging_flag", 1);
                    v3Params.putOpt("_ad_staging_flag", 3);
                } catch (JSONException ignored) {
                }
                onAdEvent(applicationContext, adEventModel.getCategory(), adEventModel.getTag(), adEventModel.getLabel(), adEventModel.getAdId(), adEventModel.getExtValue(), v1Params);
                // Unlike the v3-only branch, this v3 event keeps the plain label and never becomes
                // realtime_click.
                onAdV3Event(applicationContext, adEventModel.getLabel(), v3Params);
            } else {
                onAdEvent(applicationContext, adEventModel.getCategory(), adEventModel.getTag(), adEventModel.getLabel(), adEventModel.getAdId(), adEventModel.getExtValue(), extJson);
            }
        } else {
            onAdEvent(applicationContext, adEventModel.getCategory(), adEventModel.getTag(), adEventModel.getLabel(), adEventModel.getAdId(), adEventModel.getExtValue(), extJson);
        }
        // Runs after reporting on every branch; with a null adDepend it returns at its own null
        // check.
        adSecureSdkInit(applicationContext, adEventModel, adDepend);
    }

    /**
     * Unpacks the model into the long overload. Both overloads use the fixer key
     * appendExtraJsonParams and differ only by signature string; a null model adds nothing.
     */
    private static void appendExtraJsonParams(AdEventModel adEventModel, JSONObject params) throws JSONException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("appendExtraJsonParams", "(Lcom/alvabex/ad/model/AdEventModel;Lorg/json/JSONObject;)V", null, new Object[]{adEventModel, params}) != null) {
            return;
        }
        if (adEventModel != null) {
            appendExtraJsonParams(adEventModel.getAdId(), adEventModel.getTag(), adEventModel.getRefer(), adEventModel.getExtValue(), adEventModel.getCategory(), adEventModel.getLogExtra(), adEventModel.getAdExtraJson(), params);
        }
    }
}
