// The event log SDK's NetUtil (com.ss.android.common.applog.NetUtil): the common
// request parameters (AppLog's ids and device facts, custom ones by level, extra providers).
package com.ss.android.common.applog;

import android.content.Context;

import com.bytedance.bdinstall.Level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NetUtil {
    public interface IAppParam {
        void getSSIDs(Context context, Map<String, String> map);
    }

    public interface IExtraParams {
        HashMap<String, String> getExtrparams(Level level);
    }

    private static volatile IAppParam sAppParam;
    private static volatile IExtraParams sExtraParams;
    /** Custom parameters with the lowest level that carries them. */
    private static final Map<String, String> sL0Params = new LinkedHashMap<>();
    private static final Map<String, String> sL1Params = new LinkedHashMap<>();

    public static void setAppParam(IAppParam appParam) {
        sAppParam = appParam;
    }

    public static void setExtraparams(IExtraParams extraParams) {
        sExtraParams = extraParams;
    }

    /** A parameter every request carries, sent as the value's text; null removes it. */
    public static void addCustomParams(String key, Object value) {
        addCustomParamsWithLevel(key, value, Level.L0);
    }

    public static void addCustomParamsWithLevel(String key, Object value, Level level) {
        if (key == null) {
            return;
        }
        synchronized (sL0Params) {
            sL0Params.remove(key);
            sL1Params.remove(key);
            if (value != null) {
                (level == Level.L0 ? sL0Params : sL1Params).put(key, String.valueOf(value));
            }
        }
    }

    /** Puts every common parameter (all levels) into the map. */
    public static void putCommonParams(Map<String, String> map, boolean isApi) {
        putCommonParamsWithLevel(map, isApi, Level.L1);
    }

    /**
     * Puts the common parameters up to the level: L0 gives AppLog's ids, app and device facts and
     * the L0 custom ones; L1 adds the L1 custom ones and the extra provider's.
     */
    public static void putCommonParamsWithLevel(Map<String, String> map, boolean isApi, Level level) {
        if (map == null) {
            return;
        }
        map.putAll(AppLog.commonParams(isApi));
        IAppParam appParam = sAppParam;
        if (appParam != null && AppLog.context() != null) {
            appParam.getSSIDs(AppLog.context(), map);
        }
        synchronized (sL0Params) {
            map.putAll(sL0Params);
            if (level != Level.L0) {
                map.putAll(sL1Params);
            }
        }
        IExtraParams extra = sExtraParams;
        if (extra != null && level != Level.L0) {
            try {
                HashMap<String, String> more = extra.getExtrparams(level);
                if (more != null) {
                    map.putAll(more);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static int checkHttpRequestException(Throwable e, String[] reason) {
        return AppLog.checkHttpRequestException(e, reason);
    }
}
