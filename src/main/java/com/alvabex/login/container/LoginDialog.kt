/*
 * Hosts the login panel in a dialog: the panel slides in when the dialog is created and slides out
 * before the dialog closes. onCreate sets the layout, then initView finds the views, turns off
 * window dimming when the panel model asks for no mask and starts the show animation, and
 * initListener wires the taps and the account listener. A tap outside the panel either posts a bus
 * event, while the shared keyboard flag is set, or closes the dialog. A login reported by the
 * account refresh closes it too, and dismiss unregisters the listener and empties the panel.
 */
package com.alvabex.login.container

import android.view.View
import android.os.Build
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alvabex.account.PanelModel
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.common.util.Constants2
import com.alvabex.commonui.view.TiledRoundRectDrawable
import com.alvabex.commonui.view.dialog.SSDialog
import com.ss.android.account.SpipeData
import com.ss.android.article.video.landscape.R
import com.ss.android.messagebus.BusProvider

/**
 * 登录弹窗的容器
 */
class LoginDialog(
    private val activity: FragmentActivity,
    private val style: Int,
    private val panelModel: PanelModel?
) : SSDialog(activity, R.style.account_login_dialog), OnAccountRefreshListener {

    /**
     * Assigned in initView during onCreate, so touching it before onCreate throws.
     */
    private lateinit var panelContainer: FrameLayout
    private var panel: FrameLayout? = null

    /**
     * Picks one of four animations by direction and style, e.g. show=false with style 2 loads
     * account_panel_hide_style2, while any style other than 2 uses the default pair.
     */
    private fun startAnimation(show: Boolean) {
        val animId = if (show) {
            if (style == 2) {
                R.anim.account_panel_show_style2
            } else {
                R.anim.account_panel_show
            }
        } else {
            if (style == 2) {
                R.anim.account_panel_hide_style2
            } else {
                R.anim.account_panel_hide
            }
        }
        val anim: Animation = AnimationUtils.loadAnimation(activity, animId)
        panel?.startAnimation(anim)
    }

    private fun initView() {
        // The non-null assertion throws if the layout lacks this id.
        panelContainer = findViewById<FrameLayout>(R.id.account_panel_container)!!
        panel = findViewById<FrameLayout>(R.id.account_panel)
        // A null panel model keeps the theme's default dimming.
        panelModel?.run {
            if (isHideMask) {
                window?.setDimAmount(0f)
            }
        }
        panel?.background = TiledRoundRectDrawable(activity)
        startAnimation(true)
    }

    private fun initListener() {
        // Registered here and removed in dismiss, so the listener lives only while the dialog is
        // shown.
        SpipeData.instance().addAccountListener(this)
        panelContainer.setOnClickListener {
            // While the keyboard flag is set, a tap outside posts a Constants2 event on the bus
            // instead of closing.
            if (isKeyboardOpen()) {
                BusProvider.post(Constants2())
            } else {
                closeLoginDialog()
            }
        }
        // Swallow clicks on the panel so they don't reach the container and close the dialog
        panel?.setOnClickListener { }
    }

    private fun closeLoginDialog() {
        startAnimation(false)
        // Dismissal waits 200 ms so the hide animation can play first.
        panel?.postDelayed({
            dismiss()
        }, 200)
    }

    companion object {
        /**
         * Companion state is shared by every LoginDialog instance and is set from outside through
         * setKeyboardOpen.
         */
        private var keyboardOpen = false
        fun setKeyboardOpen(keyboardOpen: Boolean) {
            this.keyboardOpen = keyboardOpen
        }
        fun isKeyboardOpen(): Boolean {
            return keyboardOpen
        }
    }

    fun getPanel(): FrameLayout? {
        return panel
    }

    /**
     * 关闭窗口并销毁
     */
    override fun dismiss() {
        super.dismiss()
        // Unregistering here pairs with the registration in initListener, so a closed dialog gets
        // no more refresh callbacks.
        SpipeData.instance().removeAccountListener(this)
        panel?.removeAllViews()
    }

    override fun onAccountRefresh(isLogin: Boolean, changed: Boolean, from: Int) {
        // The callback's arguments are ignored and the current login state is read instead, so a
        // refresh that leaves the user logged out keeps the dialog open.
        if (SpipeData.instance().isLogin) {
            closeLoginDialog()
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        window?.run {
            // KitKat and newer get sticky immersive mode, while older versions fall back to
            // low-profile bars.
            val systemUi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
            }
            decorView.systemUiVisibility = systemUi
        }
    }

    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, since initView looks up views by id.
        setContentView(R.layout.account_login_dialog)
        initView()
        initListener()
    }
}
