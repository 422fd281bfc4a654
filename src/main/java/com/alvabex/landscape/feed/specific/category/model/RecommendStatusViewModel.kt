/*
 * Exposes whether recommendation mode is disabled as LiveData, fed by a settings observer that is
 * registered in init and removed in onCleared. On the first cold boot it also posts an event to
 * the main handler that records the current open or closed state.
 */
package com.alvabex.landscape.feed.specific.category.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.eventV3
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.storage.sp.observe.SettingsObserver
import com.alvabex.utility.GlobalHandler

class RecommendStatusViewModel : ViewModel() {

    /**
     * Has no value until the observer first fires.
     */
    val disableRecommendStatus = MutableLiveData<Boolean>()

    private val statusObserver = object : SettingsObserver<Int>() {
        override fun onChanged(param: Int, value: Int) {
            super.onChanged(param, value)
            // postValue accepts calls from any thread. A value of 2 gives true, and 0 or less
            // gives false.
            disableRecommendStatus.postValue(value > 0)
        }
    }

    init {
        LandscapeSettings.instance.grSettings.isRecommendModeClosed
        LandscapeSettings.instance.grSettings.statusObservable().registerObserver(statusObserver)
        if (AppLaunchMonitor.isFirstTimeColdBoot()) {
            GlobalHandler.getMainHandler().post {
                eventV3("recommend_mode_status") {
                    "status" to if (LandscapeSettings.instance.grSettings.isRecommendModeClosed) "close" else "open"
                }
            }
        }
    }

    override fun onCleared() {
        // Without this, the settings observable keeps statusObserver and, through it, this
        // ViewModel's LiveData.
        LandscapeSettings.instance.grSettings.statusObservable().unregisterObserver(statusObserver)
        super.onCleared()
    }
}
