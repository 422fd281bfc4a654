/*
 * Tracks the mobile data network type through a lazily created singleton. On API 29 and later,
 * with the setting on, initialize binds the telephony manager to the default data subscription and
 * listens for data-connection changes. It also registers a callback for cellular networks. The
 * listener stores each reported type. The callback sets the type to -1 when a network is lost, and
 * rebinds to a new subscription when the default data SIM changes. checkType compares a caller's
 * type with the system's: it reports mismatches at once as analytics events, and reports matches
 * in batches.
 */
package com.alvabex.intent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.framework.ui.permission.PermissionsManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过 TelephonyManager.listen() 获取数据网络类型，
 * 并将获取到的数据和系统读取到的数据进行对比后上报
 */
public class TelephonyManagerHelper {
    private static final String TAG = "TelephonyManagerHelper";
    /**
     * Created on the first getLocalHelper call under double-checked locking. The field is volatile
     * so that other threads only see a fully constructed helper.
     */
    private static volatile LocalHelper instance;
    private static volatile IFixer __fixer_ly06__;

    /**
     * Reachable only through getLocalHelper, because the constructor is private. initialize must
     * run before listenPhoneState, since listenPhoneState rebinds the telephonyManager that
     * initialize assigns.
     */
    public static class LocalHelper {
        private static volatile IFixer __fixer_ly06__;
        /**
         * -1 means unknown, or that no cellular network is present. The listener, the network
         * callback and setNetworkType all write it, and these may run on different threads.
         */
        final AtomicInteger networkType = new AtomicInteger(-1);
        /**
         * Set only at the very end of initialize, so hasInit stays false when initialize returns
         * early (API below 29, setting off, or a fixer answer).
         */
        private final AtomicBoolean initialized = new AtomicBoolean(false);
        /**
         * Default data subscription ID.
         */
        volatile int dataSubscriptionId = -1;
        /**
         * Counts matching checks since the last report. report sets it back to 0.
         */
        private final AtomicInteger checkCount = new AtomicInteger(0);
        private ConnectivityManager connectivityManager;
        private TelephonyManager telephonyManager;
        /**
         * Created once, on the first listenPhoneState call, and then reused for every later
         * subscription.
         */
        private PhoneStateListener phoneStateListener;

        private LocalHelper() {
        }

        /**
         * Sends one analytics event. An "equal" event carries the accumulated match count, and a
         * "non_equal" event always carries 1. The synchronized block keeps one report's count read
         * and reset apart from another report's.
         */
        private void report(int type, int sysType) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("report", "(II)V", this, new Object[]{Integer.valueOf(type), Integer.valueOf(sysType)}) == null) {
                Logger.d(TelephonyManagerHelper.TAG, "report: " + type + "/" + sysType);
                synchronized (this) {
                    try {
                        // sysType 0 counts as a match here, just as in checkType, so the label
                        // agrees with the reason checkType reported.
                        boolean isEqual = type == sysType || sysType == 0;
                        JSONObject params = new JSONObject();
                        params.put("error_type", isEqual ? "equal" : "non_equal");
                        params.put("count", isEqual ? this.checkCount.get() : 1);
                        params.put("local_type", type);
                        params.put("sys_type", sysType);
                        AppLogCompat.onEventV3("xg_get_network_type_error", params);
                    } catch (JSONException e) {
                        Logger.e(TelephonyManagerHelper.TAG, "report: " + e.getMessage());
                    }
                    // Reset even when building the JSON fails, so the next batch of matches starts
                    // counting from 0.
                    this.checkCount.set(0);
                }
            }
        }

        public void setNetworkType(int type) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("setNetworkType", "(I)V", this, new Object[]{Integer.valueOf(type)}) == null) {
                this.networkType.set(type);
            }
        }

        /**
         * Builds the cellular-network callback that initialize registers.
         */
        private ConnectivityManager.NetworkCallback createNetworkCallback() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("createNetworkCallback", "()Landroid/net/ConnectivityManager$NetworkCallback;", this, new Object[0]);
                if (fix != null) {
                    return (ConnectivityManager.NetworkCallback) fix.value;
                }
            }
            return new ConnectivityManager.NetworkCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onAvailable(Network network) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onAvailable", "(Landroid/net/Network;)V", this, new Object[]{network}) == null) {
                        super.onAvailable(network);
                        Logger.d(TelephonyManagerHelper.TAG, "onAvailable: " + network);
                        int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
                        // A change of default data SIM rebinds the telephony manager and the
                        // listener to the new subscription. Example: if the stored ID is 1 and the
                        // default is now 2, listenPhoneState(2) runs.
                        if (defaultDataSubscriptionId != LocalHelper.this.dataSubscriptionId) {
                            Logger.i(TelephonyManagerHelper.TAG, "onAvailable: defaultDataSub " + LocalHelper.this.dataSubscriptionId + "-->" + defaultDataSubscriptionId);
                            LocalHelper.this.listenPhoneState(defaultDataSubscriptionId);
                        }
                    }
                }

                @Override
                public void onLost(Network network) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onLost", "(Landroid/net/Network;)V", this, new Object[]{network}) == null) {
                        super.onLost(network);
                        Logger.d(TelephonyManagerHelper.TAG, "onLost: " + network);
                        // After a cellular network is lost, the stored type reads -1 until the
                        // listener reports a new one.
                        LocalHelper.this.setNetworkType(-1);
                    }
                }
            };
        }

        /**
         * Builds the listener that listenPhoneState registers for data-connection changes.
         */
        private PhoneStateListener createPhoneStateListener() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("createPhoneStateListener", "()Landroid/telephony/PhoneStateListener;", this, new Object[0]);
                if (fix != null) {
                    return (PhoneStateListener) fix.value;
                }
            }
            return new PhoneStateListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onDataConnectionStateChanged(int state, int networkType) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onDataConnectionStateChanged", "(II)V", this, new Object[]{Integer.valueOf(state), Integer.valueOf(networkType)}) == null) {
                        Logger.d(TelephonyManagerHelper.TAG, "onDataConnectionStateChanged: " + state + "/" + networkType);
                        super.onDataConnectionStateChanged(state, networkType);
                        // The connection state is not stored, only the data network type.
                        LocalHelper.this.networkType.set(networkType);
                    }
                }
            };
        }

        public void checkType(int type, int sysType) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("checkType", "(II)V", this, new Object[]{Integer.valueOf(type), Integer.valueOf(sysType)}) == null) {
                // Example: 1999 matches return silently and the 2000th reports count 2000. A
                // mismatch in between reports at once and restarts the count from 0.
                if (!(type == sysType || sysType == 0)) {
                    Logger.e(TelephonyManagerHelper.TAG, "checkType: non equal, " + type + "!=" + sysType);
                } else if (this.checkCount.incrementAndGet() < 2000) {
                    // matching types are only reported once every 2000 checks
                    return;
                }
                // Reached on every mismatch and on each 2000th consecutive match.
                report(type, sysType);
            }
        }

        /**
         * Returns without doing anything when the fixer answers, when the API level is below 29,
         * or when the setting is off.
         */
        public void initialize(Context context) {
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || iFixer.fix("initialize", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) || Build.VERSION.SDK_INT < 29 || !AppSettings.inst().mEnableTelephonyManagerHelper.enable()) {
                return;
            }
            Logger.i(TelephonyManagerHelper.TAG, "initialize: ");
            this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Must follow the telephonyManager assignment above, because listenPhoneState
            // dereferences that field and replaces it.
            listenPhoneState(SubscriptionManager.getDefaultDataSubscriptionId());
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // Only mobile data networks reach the callback.
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            this.connectivityManager.registerNetworkCallback(builder.build(), createNetworkCallback());
            // This runs after listenPhoneState has stored the current default ID. The first
            // onAvailable call will therefore see a different ID and subscribe again, unless the
            // default ID is itself -1.
            this.dataSubscriptionId = -1;
            this.initialized.set(true);
        }

        public boolean hasInit() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("hasInit", "()Z", this, new Object[0]);
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            return this.initialized.get();
        }

        public int getNetworkType() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getNetworkType", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            return this.networkType.get();
        }

        /**
         * Replaces telephonyManager with one bound to the given subscription, then moves the
         * single listener over to it. Later calls derive their manager from this rebound one.
         */
        void listenPhoneState(int subscriptionId) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("listenPhoneState", "(I)V", this, new Object[]{Integer.valueOf(subscriptionId)}) == null) {
                this.telephonyManager = this.telephonyManager.createForSubscriptionId(subscriptionId);
                this.dataSubscriptionId = subscriptionId;
                // getDataNetworkType needs READ_PHONE_STATE. Without that permission the stored
                // type stays as it was until the listener fires.
                if (PermissionsManager.getInstance().hasPermission(BaseApplication.getAppContext(), "android.permission.READ_PHONE_STATE")) {
                    this.networkType.set(this.telephonyManager.getDataNetworkType());
                }
                // Only one listener object is ever created. An existing one is cleared and then
                // registered again.
                PhoneStateListener phoneStateListener = this.phoneStateListener;
                if (phoneStateListener != null) {
                    this.telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                } else {
                    this.phoneStateListener = createPhoneStateListener();
                }
                // LISTEN_DATA_CONNECTION_STATE is what makes onDataConnectionStateChanged deliver
                // network types to the listener.
                this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
            }
        }
    }

    /**
     * Returns the single LocalHelper, creating it on the first call. A fixer result, when present,
     * is returned in its place and is not stored in instance.
     */
    public static LocalHelper getLocalHelper() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getLocalHelper", "()Lcom/alvabex/hook/TelephonyManagerHelper$LocalHelper;", null, new Object[0])) == null)) {
            return (LocalHelper) fix.value;
        }
        if (instance == null) {
            synchronized (TelephonyManagerHelper.class) {
                if (instance == null) {
                    instance = new LocalHelper();
                }
            }
        }
        return instance;
    }
}
