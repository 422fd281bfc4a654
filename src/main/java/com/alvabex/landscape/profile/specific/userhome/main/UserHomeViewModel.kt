/*
 * Backs a user home screen: it loads a user's profile, builds the tab fragments the screen shows
 * and reports progress through queryState. getUserData is the entry point; it clears the tabs,
 * sets LOADING, then builds tabs offline, locally for a logged-out visitor, or after a remote
 * fetch. The fetch turns the response into a PgcUser, hands it to ModelMappingCenter, builds the
 * tabs and then posts SUCCESS or FAIL. getTabList and getTabNameList both read the shared tabList
 * and keep only tabs named "setting" while anti-addiction is on. Set userId and reload before
 * calling getUserData, because building the tabs reads both.
 */
package com.alvabex.landscape.profile.specific.userhome.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.common.utility.NetworkUtils
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.base.extension.service
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.framework.entity.user.UserHomeInfo
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment
import com.alvabex.landscape.profile.specific.userhome.history.VideoHistoryFragment
import com.alvabex.landscape.profile.specific.userhome.setting.SettingTabFragment
import com.alvabex.landscape.profile.specific.userhome.setting.tab.SettingFragment
import com.alvabex.landscape.profile.specific.userhome.videolist.UserHomeVideoListFragment
import com.alvabex.landscape.profile.specific.userhome.UserHomeTabFragment
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.alvabex.vmmapping.ModelMappingCenter
import com.ss.android.article.video.landscape.R
import org.json.JSONObject
import java.util.LinkedList

class UserHomeViewModel : ViewModel() {

    /**
     * Fetched once at construction, but isLogin and userId are read again on every call, so login
     * changes between loads are seen.
     */
    private val spipeData: ISpipeData = service(IAccountService::class).iSpipeData

    var userInfo: PgcUser? = null
    val queryState = MutableLiveData<QueryState>()
    /**
     * Rebuilt from scratch by each getUserData call, which clears it first, so repeated loads do
     * not stack duplicate tabs.
     */
    private val tabList = LinkedList<BaseTrackFragment>()

    var userId = 0L
    /**
     * Position in tabList order of the tab to open first; each tab builder sets it.
     */
    var defaultIndex = 0
        private set
    /**
     * Handed only to the offline tabs, and read when they are built, so it must be assigned before
     * getUserData runs.
     */
    var reload: (() -> Unit)? = null

    init {
        queryState.value = QueryState.LOADING
    }


    /**
     * hasHistoryTrack is true when the viewed id matches the account id; that gives the "history"
     * tab plus settings, opening on settings (index 1). Otherwise there is a single "video" tab,
     * opening at 0.
     */
    private fun initNoNetTabList(hasHistoryTrack: Boolean) {

        if (hasHistoryTrack) {
            tabList.add(
                UserHomeTabFragment(
                    XGContextCompat.getString(GlobalContext.getApplication(), R.string.user_home_tab_history),
                    "history", true, reload
                )
            )
            tabList.add(SettingTabFragment(SettingFragment()))
        } else {
            tabList.add(
                UserHomeTabFragment(
                    XGContextCompat.getString(GlobalContext.getApplication(), R.string.user_home_tab_history),
                    "video", true, reload
                )
            )
        }

        defaultIndex = if (hasHistoryTrack) 1 else 0
    }

    private fun getUserHomeInfoFromRemote(userId: Long) {

        // The callbacks use postValue, so they can update the LiveData from any thread the client
        // calls back on.
        SorakaClient.getService("https://api.video.example", IUserHomeApi::class.java).getUserHomeInfo(userId, 0)
            .build()
            .onFailure {
                queryState.postValue(QueryState.FAIL)
            }
            .onSuccess {
                if (it != null && it.status == 0 && it.data != null) {
                    // data is written out as a string and parsed again into a JSONObject for
                    // UserHomeInfo.
                    userInfo = UserHomeInfo.parseFromJson(JSONObject(it.data.toString())).getPgcUser()
                    dealPgcUser(userInfo)
                    initTabList()
                    // Posted only after the tabs exist, so observers of SUCCESS read a complete
                    // list. A null response, null data or non-zero status posts FAIL.
                    queryState.postValue(QueryState.SUCCESS)
                } else {
                    queryState.postValue(QueryState.FAIL)
                }
            }
    }

    private fun dealPgcUser(user: PgcUser?) {
        user?.run {
            ModelMappingCenter.deal(this)
        }
    }

    private val addictionModeEnable: Boolean
        get() = service(ILandAntiAddictionService::class).isAntiAddictionEnable

    /**
     * Three layouts. The logged-in owner gets a video list only when videoTotalCount > 0, then
     * history and settings; a count of 0 gives [history, setting] at index 0. A logged-out visitor
     * with id 0 gets [history, setting] at index 1. Anyone else gets a single video list tab, even
     * with zero videos.
     */
    private fun initTabList() {
        if (spipeData.isLogin && userId == spipeData.userId) {

            if ((userInfo?.videoTotalCount ?: 0L) > 0L) {
                tabList.add(
                    UserHomeVideoListFragment(
                        userId,
                        userInfo?.videoTotalCount ?: 0
                    )
                )
            }

            tabList.add(VideoHistoryFragment())

            tabList.add(SettingTabFragment(SettingFragment()))


        } else {

            if (!spipeData.isLogin && userId == 0L) {
                tabList.add(
                    UserHomeTabFragment(
                        XGContextCompat.getString(GlobalContext.getApplication(), R.string.user_home_tab_history),
                        "history"
                    )
                )
                tabList.add(SettingTabFragment(SettingFragment()))

                defaultIndex = 1
                // Returns early so the defaultIndex of 1 is not reset to 0 below.
                return
            } else {
                tabList.add(
                    UserHomeVideoListFragment(
                        userId,
                        userInfo?.videoTotalCount ?: 0
                    )
                )

            }

        }
        defaultIndex = 0
    }

    fun getTabList(): List<BaseTrackFragment> {
        var fragmentList = LinkedList<BaseTrackFragment>()

        // In anti-addiction mode only the setting tab is shown
        if (addictionModeEnable) {
            for (fragment in tabList) {
                if (fragment.getName() == "setting") {
                    fragmentList.add(fragment)
                }
            }
        } else {
            fragmentList.addAll(tabList)
        }

        return fragmentList
    }

    fun getTabNameList(): List<String> {
        val nameList = LinkedList<String>()
        if (addictionModeEnable) {
            for (fragment in tabList) {
                if (fragment.getName() == "setting") {
                    nameList.add(fragment.getTitle())
                }
            }
        } else {
            // map is used only for its side effect of filling nameList; its result is discarded.
            tabList.map { nameList.add(it.getTitle()) }
        }
        return nameList
    }

    fun getUserData() {
        tabList.clear()
        queryState.value = QueryState.LOADING
        if (!NetworkUtils.isNetworkAvailable(GlobalContext.getApplication())) {
            initNoNetTabList(userId == spipeData.userId)
            queryState.postValue(QueryState.NETERR)
            return
        }

        // An id of 0 means the viewer's own home. Logged out, the tabs are built locally with no
        // request; logged in, the account id is used instead.
        val realUserId = if (userId == 0L) {
            if (!spipeData.isLogin) {
                initTabList()
                queryState.postValue(QueryState.SUCCESS)
                return
            }
            // Stores the account id in userId so the owner check in initTabList matches once the
            // fetch returns.
            spipeData.userId.apply { userId = this }
        } else {
            userId
        }

        getUserHomeInfoFromRemote(realUserId)
    }
}
