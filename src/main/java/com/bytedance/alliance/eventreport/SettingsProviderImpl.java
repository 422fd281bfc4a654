package com.bytedance.alliance.eventreport;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.eventreport.api.SettingsProvider;
import com.bytedance.alliance.settings.AllianceLocalSetting;
import com.bytedance.alliance.settings.AllianceMultiProcessLocalSetting;
import com.bytedance.alliance.settings.AllianceOnlineSettings;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.push.settings.SettingsFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Settings access for event reporting. Every method first offers its call to the installed IFixer.
 * A non-null FixerResult replaces the rest of the method, and its value is returned unchanged.
 */
public class SettingsProviderImpl implements SettingsProvider {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Default SDK list, returned by getSdkList when nothing is stored locally.
     */
    private static final Set<String> hostApps = new HashSet<>(Arrays.asList(
            "com.ss.android.article.news",
            "com.ss.android.ugc.aweme",
            "com.ss.android.article.video",
            "com.ss.android.ugc.aweme.lite",
            "com.dragon.read",
            "com.lemon.lv",
            "com.ss.android.ugc.live",
            "com.ss.android.article.lite",
            "com.ss.android.auto",
            "com.xs.fm"));

    /**
     * The most recent non-null Context seen by any method. Calls given null fall back to it.
     */
    private Context context;

    public SettingsProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getContext", "()Landroid/content/Context;", this,
                    new Object[0]);
            if (fixResult != null) {
                return (Context) fixResult.value;
            }
        }
        return context;
    }

    @Override
    public AllianceOnlineSettings getOnlineSettings(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getOnlineSettings",
                    "(Landroid/content/Context;)Lcom/bytedance/alliance/settings/AllianceOnlineSettings;",
                    this, new Object[]{context});
            if (fixResult != null) {
                return (AllianceOnlineSettings) fixResult.value;
            }
        }
        // A null argument keeps the previously stored Context, so settings are obtained with
        // whatever Context was last supplied.
        if (context != null) {
            this.context = context;
        }
        return SettingsFactory.get(this.context, AllianceOnlineSettings.class);
    }

    @Override
    public void addWakeUpAidAndDeviceId(Context context, String aid, String deviceId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("addWakeUpAidAndDeviceId",
                    "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", this,
                    new Object[]{context, aid, deviceId});
            if (fixResult != null) {
                return;
            }
        }
        if (context != null) {
            this.context = context;
        }
        // Both values are required. If either is empty, the stored mapping is left untouched.
        if (TextUtils.isEmpty(aid) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        LinkedHashMap<String, String> wakeUpUser = new LinkedHashMap<>();
        // The stored string is parsed into an insertion-ordered map. A null result starts a fresh
        // map.
        Map<String, String> map =
                StringUtils.stringToMap(getLocalSettings(context).getWakeupAidAndDeviceIds(), wakeUpUser);
        if (map == null) {
            map = new LinkedHashMap<>();
        }

        // The first device id recorded for an aid is kept, and later ones for the same aid are
        // ignored.
        if (!map.containsKey(aid)) {
            map.put(aid, deviceId);
        }

        getLocalSettings(context).setWakeupAidAndDeviceIds(StringUtils.mapToString(map));
    }

    @Override
    public void setSdkList(Context context, Set<String> list) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("setSdkList", "(Landroid/content/Context;Ljava/util/Set;)V", this,
                    new Object[]{context, list});
            if (fixResult != null) {
                return;
            }
        }
        // A null or empty set leaves the stored list unchanged, so this method cannot clear it.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The elements are joined into one string in the set's iteration order.
        String allStr = AllianceUtils.listToStringDivideByComma(new ArrayList<>(list));
        getLocalSettings(context).setSdkList(allStr);
    }

    @Override
    public AllianceLocalSetting getLocalSettings(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getLocalSettings",
                    "(Landroid/content/Context;)Lcom/bytedance/alliance/settings/AllianceLocalSetting;",
                    this, new Object[]{context});
            if (fixResult != null) {
                return (AllianceLocalSetting) fixResult.value;
            }
        }
        if (context != null) {
            this.context = context;
        }
        return SettingsFactory.get(this.context, AllianceLocalSetting.class);
    }

    @Override
    public AllianceMultiProcessLocalSetting getMultiProcessLocalSettings(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getMultiProcessLocalSettings",
                    "(Landroid/content/Context;)Lcom/bytedance/alliance/settings/AllianceMultiProcessLocalSetting;",
                    this, new Object[]{context});
            if (fixResult != null) {
                return (AllianceMultiProcessLocalSetting) fixResult.value;
            }
        }
        if (context != null) {
            this.context = context;
        }
        return SettingsFactory.get(this.context, AllianceMultiProcessLocalSetting.class);
    }

    @Override
    public Set<String> getEnableNetReportEventSet(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getEnableNetReportEventSet",
                    "(Landroid/content/Context;)Ljava/util/Set;", this, new Object[]{context});
            if (fixResult != null) {
                return (Set<String>) fixResult.value;
            }
        }
        if (context != null) {
            this.context = context;
        }

        Set<String> events = new HashSet<>();
        // Reads the online setting, not the local one.
        String enableNetReportEvents = getOnlineSettings(this.context).getEnableNetReportEvents();
        // Only an empty string falls back to the default events below. A non-empty string that
        // splits into no items yields an empty set.
        if (!TextUtils.isEmpty(enableNetReportEvents)) {
            List<String> list = AllianceUtils.stringDividedByCommaToList(enableNetReportEvents);
            if (!list.isEmpty()) {
                events.addAll(list);
            }
        } else {
            // Default events used when no online list is configured.
            events.add("keep_alive_try_success");
            events.add("keep_alive_from");
            events.add("push_show_ug");
            events.add("pull_request");
            events.add("pull_request_result");
            events.add("pull_start");
            events.add("red_badge_show");
            events.add("alliance_receive_message");
        }

        return events;
    }

    @Override
    public Set<String> getSdkList(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getSdkList","(Landroid/content/Context;)Ljava/util/Set;",
                    this, new Object[]{context});
            if (fixResult != null) {
                return (Set<String>) fixResult.value;
            }
        }
        if (context != null) {
            this.context = context;
        }

        Set<String> sdkList = new HashSet<>();
        // Unlike the event set, the SDK list comes from local settings written by setSdkList. A
        // non-empty string that splits into nothing gives an empty set, not the defaults.
        String sdkListText = getLocalSettings(context).getSdkList();
        if (!TextUtils.isEmpty(sdkListText)) {
            List<String> list = AllianceUtils.stringDividedByCommaToList(sdkListText);
            if (!list.isEmpty()) {
                sdkList.addAll(list);
            }
        } else {
            // Returns the shared static set itself, not a copy. A caller that changes it changes
            // the default for every later call.
            return hostApps;
        }

        return sdkList;
    }
}
