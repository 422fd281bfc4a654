/*
 * Watches network-type changes and, when connectivity returns after there was none, tells an
 * IAutoRecoverDepend the new level and logs a "network_auto_recover" event. A listener keeps the
 * last seen type. Recovery fires at once while resumed and while the feature switch is on;
 * otherwise a pending flag is set and replayed on the next resume. Lifecycle callbacks toggle the
 * resumed flag and remove the listener on destroy, and the switch is read from LandscapeSettings.
 */
package com.alvabex.base.utils.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.common.utility.NetworkUtils
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkStateListener
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.component.lifecycle.LifeCycleMonitor
import org.json.JSONObject

class NetworkRecoverAutomaton(
    val depend: IAutoRecoverDepend,
    private val autoRegister: Boolean
) : LifecycleObserver, LifeCycleMonitor {

    constructor(recoverDepend: IAutoRecoverDepend) : this(recoverDepend, false)

    private var pendingRecover = false
    private var networkType: NetworkUtils.NetworkType = NetworkUtils.NetworkType.UNKNOWN
    private var isResumed = false

    private val netChangeListener = object : NetworkStateListener {
        override fun onReceive(netType: NetworkUtils.NetworkType) {
            // Only a change out of NONE counts; a change from mobile to Wi-Fi, for example, just
            // updates networkType.
            if (networkType == NetworkUtils.NetworkType.NONE) {
                if (netType.isAvailable && depend.canRecover()) {
                    if (isResumed) {
                        if (enable()) {
                            depend.onNetWorkLevelChanged(
                                networkConvert(netType)
                            )
                            sendAutoRecoverEvent(depend.getScene(), netType)
                        }
                    } else {
                        // Set even when the feature switch is off; onResume checks the switch
                        // before replaying.
                        pendingRecover = true
                    }
                }
            }
            // Updated on every callback so the next one compares against the latest type.
            networkType = netType
        }

    }

    init {
        // With autoRegister false, including through the one-argument constructor, the listener is
        // registered during construction.
        if (!autoRegister) {
            registerNetWorkChange()
        }
    }

    fun registerNetWorkChange() {
        NetworkUtilsCompat.addNetChangeListener(netChangeListener)
        // Seeding from the current type means a device that starts offline recovers on its first
        // available callback.
        networkType = NetworkUtilsCompat.getCurrentNetworkType()
        // Registration treats the owner as already in the foreground.
        isResumed = true
    }


    fun sendAutoRecoverEvent(scene: String, currentNetworkStatus: NetworkUtils.NetworkType) {
        val jsonObject = JSONObject()
        jsonObject.put("scene", scene)
        // For MOBILE_3G_H the mapped level is MOBILE_3G, so current_status is 2.
        jsonObject.put("current_status", networkConvert(currentNetworkStatus).level)
        AppLogCompat.onEventV3("network_auto_recover", jsonObject)
    }

    private fun networkConvert(state: NetworkUtils.NetworkType): NetWorkLevel {
        return when (state) {
            NetworkUtils.NetworkType.NONE -> NetWorkLevel.NONE
            NetworkUtils.NetworkType.MOBILE, NetworkUtils.NetworkType.MOBILE_2G -> NetWorkLevel.MOBILE_2G
            NetworkUtils.NetworkType.MOBILE_3G, NetworkUtils.NetworkType.MOBILE_3G_H, NetworkUtils.NetworkType.MOBILE_3G_HP -> NetWorkLevel.MOBILE_3G
            NetworkUtils.NetworkType.MOBILE_4G -> NetWorkLevel.MOBILE_4G
            NetworkUtils.NetworkType.MOBILE_5G -> NetWorkLevel.MOBILE_5G
            NetworkUtils.NetworkType.WIFI, NetworkUtils.NetworkType.WIFI_24GHZ, NetworkUtils.NetworkType.WIFI_5GHZ -> NetWorkLevel.WIFI
            else -> NetWorkLevel.UNKNOWN
        }
    }

    override fun onCreate(owner: Any?) {

    }


    override fun onStart() {
    }

    override fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        NetworkUtilsCompat.removeNetChangeListener(netChangeListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        isResumed = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        // While the switch is off, isResumed stays false, so recoveries arriving meanwhile are
        // deferred as pending.
        if (enable()) {
            isResumed = true
            if (pendingRecover) {
                if (depend.canRecover()) {
                    // Replays with the latest known type, not the one seen when recovery happened;
                    // pendingRecover is cleared even if canRecover now refuses.
                    depend.onNetWorkLevelChanged(networkConvert(networkType))
                    sendAutoRecoverEvent(depend.getScene(), networkType)
                }
                pendingRecover = false
            }
        }
    }

    private fun enable(): Boolean {
        return LandscapeSettings.getInstance().userExperienceSettings.networkRecoverSetting().enable()
    }

    companion object {}

    /**
     * Levels rise with connection quality; WIFI is 10, and UNKNOWN is -1 for any type not mapped
     * by networkConvert.
     */
    enum class NetWorkLevel(private val baseLevel: Int) {
        UNKNOWN(-1), NONE(0), MOBILE_2G(1), MOBILE_3G(2), MOBILE_4G(3), MOBILE_5G(4), WIFI(10);

        val level: Int
            get() = baseLevel
    }


    /**
     * canRecover gates each recovery, getScene labels the logged event, and onNetWorkLevelChanged
     * receives the converted level.
     */
    interface IAutoRecoverDepend {
        fun onNetWorkLevelChanged(state: NetWorkLevel)
        fun canRecover(): Boolean
        fun getScene(): String
    }
}
