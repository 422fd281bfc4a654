/*
 * Fills a status bar with operator or WiFi name, signal icon, clock and battery state, and
 * refreshes it every 20 seconds. onRefresh updates the three parts and posts MSG_REFRESH with a
 * delay. handleMsg clears any other pending MSG_REFRESH before calling onRefresh, so extra
 * external calls collapse into a single repeating chain at the next delivery. Battery data comes
 * from BatteryBroadCastSingleton.
 */
package com.alvabex.landscape.feed.specific.category.widget

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.utils.SimUtils
import com.alvabex.base.utils.kotlin.commmonfun.lazyView
import com.alvabex.landscape.feed.protocol.IFeedRefreshable
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NetworkStatusViewHolder(private val rootView: View) : WeakHandler.IHandler, IFeedRefreshable {
    private val networkImg by lazyView<ImageView>(rootView, R.id.y9)
    private val networkDesc by lazyView<TextView>(rootView, R.id.ag5)
    private val timeDesc by lazyView<TextView>(rootView, R.id.ang)
    private val batteryPercentDesc by lazyView<TextView>(rootView, R.id.afn)
    private val batteryLevelImg by lazyView<ImageView>(rootView, R.id.y1)

    private val handler = WeakHandler(this)

    override fun onRefresh() {
        updateNetworkView()
        updateTimeView()
        updateBatteryLevel()
        // 20000 ms is 20 seconds; each refresh schedules the next.
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 20000)
    }

    override fun handleMsg(msg: Message?) {
        msg?.let {
            if (it.what == MSG_REFRESH) {
                // Removing pending copies first keeps at most one refresh queued after this call,
                // even if onRefresh was also called from elsewhere.
                handler.removeMessages(MSG_REFRESH)
                onRefresh()
            }
        }
    }

    private fun updateNetworkView() {
        val networkType = NetworkUtils.getNetworkTypeFast(rootView.context)
        // The operator name is set for every network type and is overwritten below only when a
        // WiFi connection's info is available.
        networkDesc.text = SimUtils.getSimOperatorName(rootView.context)
        networkImg.setImageResource(when (networkType) {
            NetworkUtils.NetworkType.MOBILE_5G -> R.drawable.pu
            NetworkUtils.NetworkType.MOBILE_4G -> R.drawable.pt
            NetworkUtils.NetworkType.MOBILE_3G -> R.drawable.ps
            NetworkUtils.NetworkType.MOBILE_2G -> R.drawable.pr
            // This branch returns from the function, so the outer setImageResource never runs for
            // WiFi. RSSI -65 falls in the second range. Exactly -50, -80, -100, 0 or above, or
            // -100 and below match no range and leave the previous icon. If the connection info is
            // null or reading it throws, the icon and the operator text stay as they are.
            NetworkUtils.NetworkType.WIFI -> {
                // 如果是WiFi, 显示信号等级
                val wifiManager = rootView.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                var wifiInfo: WifiInfo? = null
                try {
                    wifiInfo = wifiManager?.connectionInfo
                } catch (e: Exception) {
                }

                wifiInfo?.let {
                    val rssi = it.rssi
                    when {
                        rssi > -50 && rssi < 0 -> networkImg.setImageResource(R.drawable.px)
                        rssi > -80 && rssi < -50 -> networkImg.setImageResource(R.drawable.pw)
                        rssi > -100 && rssi < -80 -> networkImg.setImageResource(R.drawable.py)
                    }
                    networkDesc.text = XGContextCompat.getString(networkImg.context, R.string.a9o)
                }
                return
            }
            else -> R.drawable.pv
        })
    }

    private fun updateTimeView() {
        // Uses a 24-hour hours:minutes pattern in the default locale, so the value changes at most
        // once a minute between 20-second refreshes.
        timeDesc.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }

    private fun updateBatteryLevel() {
        val currentLevel = BatteryBroadCastSingleton.getPercent()
        val charging = BatteryBroadCastSingleton.isCharging()
        batteryPercentDesc.text = XGContextCompat.getString(rootView.context, R.string.a9n, currentLevel)

        // Charging shows its own icon regardless of level. Otherwise, e.g. 85 picks the 80..99
        // icon and any negative value counts as below 10. Only values above 100 reach the else
        // branch, which returns after the percent text is set and leaves the icon unchanged.
        if(charging) {
            batteryLevelImg.setImageResource(R.drawable.pq)
        } else {
            batteryLevelImg.setImageResource(
                    when {
                        currentLevel == 100 -> R.drawable.pl
                        currentLevel in 80..99 -> R.drawable.pp
                        currentLevel in 60..79 -> R.drawable.po
                        currentLevel in 40..59 -> R.drawable.pn
                        currentLevel in 20..39 -> R.drawable.pm
                        currentLevel in 10..19 -> R.drawable.pk
                        currentLevel < 10 -> R.drawable.pj
                        else -> {
                            return
                        }
                    }
            )
        }
    }

    companion object {
        const val MSG_REFRESH = 20001
    }
}
