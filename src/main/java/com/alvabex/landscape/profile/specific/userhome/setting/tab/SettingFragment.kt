/*
 * Builds the main settings screen as a list of setting rows and keeps a logout section in that
 * list in step with the account state. The row list is built lazily on first use by the base class
 * through getSettingItems, and its contents depend on remote settings and whether anti-addiction
 * mode is on. onViewCreated adds a title row and then calls initLogin, which inserts or removes
 * the logout rows and subscribes to account refreshes. logoutRequested links the logout click to
 * the later onAccountRefresh callback, so a logout toast appears only for a logout started here;
 * onDestroy unsubscribes the listener.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.tab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.alvabex.account.IAccountService
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.eventV3
import com.alvabex.base.extension.service
import com.alvabex.base.utils.NotificationUtils
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.profile.specific.cache.CacheItemFactory
import com.alvabex.landscape.profile.specific.userhome.setting.BaseSettingFragment
import com.alvabex.landscape.profile.specific.userhome.setting.cell.CellClickListener
import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.SettingItemViewHolder
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.ArrowItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem2
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SwitchSettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.TitleSettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.ToggleItem
import com.alvabex.push.protocol.INotificationService
import com.alvabex.router.RouterManager
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.url.UrlUtils2
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.lib.MobClickCombiner
import org.json.JSONObject

class SettingFragment : BaseSettingFragment(), OnAccountRefreshListener {
    /**
     * Set when the logout row is clicked and cleared on resume or after the logout toast, so
     * onAccountRefresh shows the toast only for a logout started from this screen and only until
     * the next resume.
     */
    private var logoutRequested: Boolean = false
    private var titleView: TextView? = null

    private val spipeData =
        ServiceManager.getService(IAccountService::class.java).iSpipeData
    /**
     * Built once, on first read of generalSettings, so the context, the anti-addiction state and
     * the recommend state are read at that moment. Row texts computed here, such as rightText,
     * stay fixed afterwards unless a handler changes them.
     */
    private val generalSettingsLazy = lazy {
        val array = arrayListOf<SettingItem>(
            //消息通知
            SwitchSettingItem(
                isChecked = {
                    ServiceManager.getService(INotificationService::class.java).messageConfig.getNotifyEnabled()
                },
                leftMainText = XGContextCompat.getString(context, R.string.acm),
                leftSecondaryText = XGContextCompat.getString(context, R.string.a5f),
                leftSecondaryTextVisible = {
                    !ServiceManager.getService(INotificationService::class.java).messageConfig.getNotifyEnabled()
                },
                onCheckedOnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(
                        buttonView: CompoundButton?,
                        isChecked: Boolean
                    ) {
                        onNotifyEnableChanged(isChecked)
                        // Posted rather than run now so the refresh runs after the switch callback
                        // returns. Rebinding every row lets leftSecondaryTextVisible be read again
                        // with the new notify setting.
                        getRecyclerView()?.post {
                            getRecyclerViewAdapter().notifyDataSetChanged()
                        }
                        // Only when turning notifications on while the system setting is still
                        // off: the user is sent to the system notification settings, and one
                        // minute later the result is logged.
                        if (isChecked && !NotificationUtils.isNotificationSettingsOpen(context?.applicationContext)) {
                            ServiceManager.getService(INotificationService::class.java)
                                .gotoNotificationSettings(activity)
                            GlobalHandler.getMainHandler().postDelayed(object : Runnable {
                                override fun run() {
                                    // Any failure while building or sending the event is dropped,
                                    // so the delayed task can't crash the app.
                                    try {
                                        JSONObject().apply {
                                            put(
                                                "value",
                                                if (NotificationUtils.isNotificationSettingsOpen(
                                                        context?.applicationContext
                                                    )
                                                ) 1 else 0
                                            )
                                            // value is 1 if system notifications were on when the
                                            // 60 000 ms delay ended, otherwise 0.
                                            AppLogNewUtils.onEventV3(
                                                "push_authorization_window_result",
                                                this
                                            )
                                        }
                                    } catch (ignored: Throwable) {
                                    }
                                }
                            }, 60 * 1000L)
                        }
                    }
                }, topRounded = true
            ),
            CacheItemFactory.createItem(context, false, false),
            SettingItem2(
                leftText = XGContextCompat.getString(context, R.string.acn),
                rightText = if (addictionModeEnable) XGContextCompat.getString(
                    context,
                    R.string.acp
                ) else XGContextCompat.getString(
                    context,
                    R.string.aco
                ),
                onClickListener = object : CellClickListener {
                    // Does nothing if the fragment is detached and context is null.
                    override fun onItemClick(view: View, holder: SettingItemViewHolder) {
                        context?.let {
                            val bundle = Bundle()
                            bundle.putString(
                                "anti_addiction_status_enter_from",
                                "setting"
                            )
                            service<ILandAntiAddictionService>().openAntiAddictionStatusActivity(
                                it, bundle
                            )
                        }
                    }
                }
            ),
            SettingItem2(
                leftText = XGContextCompat.getString(context, R.string.acl),
                onClickListener = object : CellClickListener {
                    override fun onItemClick(view: View, holder: SettingItemViewHolder) {
                        // Opens the next level by giving the container context a new fragment
                        // instance; AboutSettingFragment is opened the same way.
                        getContainerContext().setListener(SettingTabFragment())
                    }
                }
            ),
            SettingItem2(
                //举报说明
                leftText = XGContextCompat.getString(context, R.string.ac5),
                onClickListener = object : CellClickListener {
                    override fun onItemClick(view: View, holder: SettingItemViewHolder) {
                        // Opened through the in-app router with a local scheme rather than as a
                        // web link.
                        RouterManager.open(view.context, "sslocal://report_terms")
                    }
                }
            ),
            SettingItem2(
                leftText = XGContextCompat.getString(context, R.string.acj),
                onClickListener = object : CellClickListener {
                    override fun onItemClick(view: View, holder: SettingItemViewHolder) {
                        getContainerContext().setListener(AboutSettingFragment())
                    }
                },
                bottomRounded = true
            ),
            ArrowItem()
        )
        // Rows are inserted after the base list is built, so the order of these inserts sets the
        // final positions. The base list holds 7 rows; with both inserts the list has 9: feedback
        // at 0, notify switch at 1, cache at 2, recommend at 3, anti-addiction at 4.
        array.apply {
            // The recommend row is shown only when anti-addiction mode is off, and it goes at
            // index 2, just before the anti-addiction row.
            if (!addictionModeEnable) {
                add(
                    2, SettingItem2(
                        leftText = XGContextCompat.getString(context, R.string.acf),
                        rightText = if (LandscapeSettings.getInstance().grSettings.isRecommendEnabled()) XGContextCompat.getString(
                            context,
                            R.string.acd
                        ) else XGContextCompat.getString(context, R.string.ace),
                        onClickListener = object : CellClickListener {
                            override fun onItemClick(view: View, holder: SettingItemViewHolder) {
                                showDisableRecommendDialog(holder)
                            }
                        }
                    )
                )
            }
            // The feedback row needs the remote entry switch on, an http URL and an attached
            // context; if any of these fails, no row is added.
            if (LandscapeSettings.getInstance().feedbackSettings.entry().enable()) {
                val url = LandscapeSettings.getInstance().feedbackSettings.url().get()
                // The local copy lets the null check below smart-cast the context.
                val context = context
                if (UrlUtils2.isHttpUrl(url) && context != null) {
                    val title = LandscapeSettings.getInstance().feedbackSettings.title().get()
                    val subTitle =
                        LandscapeSettings.getInstance().feedbackSettings.subtitle().get()
                    //反馈问题
                    add(
                        0, SettingItem2(
                            leftText = title,
                            rightText = subTitle,
                            onClickListener = object : CellClickListener {
                                override fun onItemClick(view: View, holder: SettingItemViewHolder) {
                                    val uri = Uri.parse(url)
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    // The URL is opened in whatever app handles ACTION_VIEW for
                                    // it, not inside this app.
                                    startActivity(intent)
                                }
                            }
                        )
                    )
                }
            }
        }

    }
    private val generalSettings: ArrayList<SettingItem>
        get() = generalSettingsLazy.value

    /**
     * Not cached: each read asks the service again, so updateLogoutViewVisibility sees the current
     * mode.
     */
    private val addictionModeEnable: Boolean
        get() = service<ILandAntiAddictionService>().isAntiAddictionEnable

    /**
     * The same list instance is added and removed each time, so removeItems can find exactly these
     * rows by identity.
     */
    private val generalItems = arrayListOf<SettingItem>(
        ToggleItem(),
        //退出登录
        SettingItem2(
            centerText = XGContextCompat.getString(context, R.string.a4g),
            onClickListener = object : CellClickListener {
                override fun onItemClick(v: View, holder: SettingItemViewHolder) {
                    activity?.apply {
                        val service = ServiceManager.getService(IAccountService::class.java)
                        // Only asks the account service to log out; the result comes later through
                        // onAccountRefresh.
                        service.tryLogout(this, false, null)
                        logoutRequested = true
                    }
                }
            },
            hideArrow = true,
            topRounded = true,
            bottomRounded = true
        )
    )

    /**
     * The dialog shows only when isRecommendEnabled() is false, and only its confirm button calls
     * changeRecommendStatus(true). When it is true, changeRecommendStatus(false) runs at once with
     * no dialog.
     */
    private fun showDisableRecommendDialog(holder: SettingItemViewHolder) {
        if (!LandscapeSettings.getInstance().grSettings.isRecommendEnabled()) {
            context?.let { context ->
                var isLogged = false
                // isLogged makes the click event fire once per dialog, whichever of the close
                // button, back/cancel or the two buttons fires first, even if more than one of
                // them fires.
                LandscapeDialog.Builder(context).setNeedCloseButton(true) {
                    if (!isLogged) {
                        isLogged = true
                        eventV3("click_recommend_mode_switch") {}
                    }
                }.setCanBackDismiss(true)
                    .setOnCancelListener {
                        if (!isLogged) {
                            isLogged = true
                            eventV3("click_recommend_mode_switch") {}
                        }
                    }
                    .setTitle(
                        XGContextCompat.getString(
                            context,
                            R.string.acc
                        ), false, Gravity.CENTER, 3
                    ).setMessage(
                        XGContextCompat.getString(
                            context,
                            R.string.acb
                        ), Gravity.CENTER, maxLines = 5
                    ).addButton(
                        3, XGContextCompat.getString(
                            context,
                            R.string.ac_
                        )
                    ) { dialog, which ->
                        changeRecommendStatus(true, holder)
                        if (!isLogged) {
                            isLogged = true
                            eventV3("click_recommend_mode_switch") {}
                        }
                    }.addButton(
                        2, XGContextCompat.getString(
                            context,
                            R.string.aca
                        )
                    ) { dialog, which ->
                        if (!isLogged) {
                            isLogged = true
                            eventV3("click_recommend_mode_switch") {}
                        }

                    }
                    .create()
                    .show()
                // Logged once per dialog, after show() returns.
                eventV3("recommend_confirm_show") {}
            }
        } else {
            changeRecommendStatus(false, holder)
        }
    }

    /**
     * Writes the app's notify flag, which is separate from the system permission checked in the
     * switch handler, and records an on/off event.
     */
    private fun onNotifyEnableChanged(enabled: Boolean) {
        ServiceManager.getService(INotificationService::class.java).messageConfig.setNotifyEnabled(
            enabled
        )
        MobClickCombiner.onEvent(
            context,
            "more_tab",
            if (enabled) "notify_on" else "notify_off"
        )
    }

    /**
     * Writes recommendStatus, then updates only the clicked row: its right text is replaced if it
     * is a SettingItem2, and refresh() rebinds that holder, not the whole list. The event maps
     * enabled=true to status "close" and false to "open".
     */
    private fun changeRecommendStatus(enabled: Boolean, holder: SettingItemViewHolder) {
        LandscapeSettings.getInstance().grSettings.recommendStatus().set(enabled)
        (holder.getItemData() as? SettingItem2)?.let {
            it.setRightText(if (enabled) {
                XGContextCompat.getString(context, R.string.acd)
            } else {
                XGContextCompat.getString(context, R.string.ace)
            })
        }
        holder.refresh()
        if (enabled) {
            ToastUtils.showToast(context, XGContextCompat.getString(context, R.string.acg))
            eventV3("recommend_mode_change") {
                to("status", "close")
            }
        } else {
            ToastUtils.showToast(context, XGContextCompat.getString(context, R.string.ach))
            eventV3("recommend_mode_change") {
                to("status", "open")
            }
        }
    }

    /**
     * Adds the logout rows at the adapter's release-item index when the user is logged in and
     * anti-addiction mode is off, otherwise removes them. addItems does no duplicate check here,
     * so a caller that may already have added them removes them first, as onAccountRefresh does.
     */
    private fun updateLogoutViewVisibility() {
        if (spipeData.isLogin && !addictionModeEnable) {
            getRecyclerViewAdapter().addItems(generalItems, getRecyclerViewAdapter().findReleaseItemIndex())
        } else {
            getRecyclerViewAdapter().removeItems(generalItems)
        }
        getRecyclerViewAdapter().notifyDataSetChanged()
    }

    /**
     * Must run after the adapter exists, which is why onViewCreated calls it last. The listener
     * added here is removed in onDestroy.
     */
    private fun initLogin() {
        updateLogoutViewVisibility()
        spipeData.addAccountListener(this)
    }

    /**
     * Returns a new ArrayList, so the base class can change the returned list without changing the
     * cached one; the row objects are shared.
     */
    override fun getSettingItems(): ArrayList<SettingItem> {
        return ArrayList<SettingItem>().apply {
            addAll(generalSettings)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lx
    }

    override fun getName(): String {
        return XGContextCompat.getString(context, R.string.acz)
    }

    override fun showBackIcon(): Boolean {
        return false
    }

    /**
     * Clears the logout flag, so a refresh that arrives after the user comes back to this screen
     * shows no logout toast.
     */
    override fun onUnionResume() {
        super.onUnionResume()
        logoutRequested = false
    }

    /**
     * The toast needs both conditions: the user is now logged out, and the logout was requested
     * here. A refresh caused elsewhere only updates the rows.
     */
    override fun onAccountRefresh(success: Boolean, userChanged: Boolean, code: Int) {
        if (!spipeData.isLogin && logoutRequested) {
            logoutRequested = false
            ToastUtils.showToast(context, getString(R.string.a4h))
        }
        // Removed first so the logout section is never added twice.
        getRecyclerViewAdapter().removeItems(generalItems)
        updateLogoutViewVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops account refreshes from reaching this fragment after it is destroyed.
        spipeData.removeAccountListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title view is found in the layout root from getLayoutId and gets the same string
        // that getName returns.
        titleView = getRootView().findViewById(R.id.a_3)
        titleView?.text = XGContextCompat.getString(context, R.string.acz)
        // The title row is added before initLogin, so it is already in the adapter when the
        // release index for the logout rows is looked up.
        getRecyclerViewAdapter().addItems(arrayListOf(TitleSettingItem(XGContextCompat.getString(context, R.string.aci))), -1)
        initLogin()
    }

}
