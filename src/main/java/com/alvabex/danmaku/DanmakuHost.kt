package com.alvabex.danmaku

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.alvabex.account.IAccountService
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.danmaku.action.DanmakuConfig
import com.alvabex.danmaku.api.params.DanmakuParams
import com.alvabex.danmaku.api.params.DanmakuParamsProvider
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.ss.android.agilelogger.ALog
import com.ss.android.article.video.landscape.R
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ProgressChangeEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.veldavia.builddependencies.dependency.ServiceManager
import org.json.JSONObject

/**
 * The player's side of danmaku, kept by the bottom toolbar layer: it puts the danmaku view over
 * the video, hands the presenter the playing video, its position and play state, and answers what
 * the danmaku code asks of its host (settings, user, toasts, logs). Its two toolbar places hold the
 * danmaku switch and the entry that opens the send dialog.
 */
class DanmakuHost : DanmakuConfig, DanmakuParamsProvider, DanmakuParams {
    val presenter = DanmakuPresenter()
    private var layer: BaseVideoLayer? = null
    private var attached = false
    private var video: VideoEntity? = null
    private var playing = false
    private var completed = false
    private var position = 0L
    private var duration = 0
    private var switchText: TextView? = null
    private var protocolChecked = false
    /** Set while a send that passed the emoji check goes on, so that send is not checked again. */
    private var emojiChecked = false

    /** Fills the toolbar's danmaku places: [switchContainer] turns danmaku on and off, [entry] opens the send dialog. */
    fun bindToolbar(layer: BaseVideoLayer, entry: ViewGroup, switchContainer: ViewGroup) {
        this.layer = layer
        val context = entry.context
        switchText = TextView(context).also {
            switchContainer.addView(it)
            it.setOnClickListener { setDanmakuEnable(isDanmakuOpen()) }
        }
        updateSwitch()
        entry.addView(TextView(context).also {
            it.text = context.getString(R.string.vz)
            it.setOnClickListener {
                if (attached) presenter.showInputDialog(null, layer.videoStateInquirer?.isFullScreen == true, null, null)
            }
        })
    }

    /** The toolbar forwards the player's events: play, pause, progress (also after a seek) and completion. */
    fun onVideoEvent(event: IVideoLayerEvent) {
        val layer = layer ?: return
        when (event.type) {
            104 -> playing = true
            106 -> playing = false
            102 -> {
                playing = false
                completed = true
            }
            200 -> (event as? ProgressChangeEvent)?.let {
                position = it.position
                duration = it.duration.toInt()
            }
            else -> return
        }
        if (event.type == 104) {
            completed = false
            layer.videoStateInquirer?.let {
                position = it.currentPosition.toLong()
                duration = it.duration
            }
            attachView(layer)
            refresh()
            video?.let {
                presenter.bindVideo(it.groupId, PlayEntityUtils.getCategory(layer.playEntity),
                    PlayEntityUtils.isListPlay(layer.playEntity), false, position)
            }
        }
        if (attached) {
            presenter.syncPlayer(position, playing)
        }
    }

    /** The danmaku view goes under the toolbar, once its root stands in the layer container. */
    private fun attachView(layer: BaseVideoLayer) {
        if (attached) return
        val container = layer.layerMainContainer ?: return
        val context = layer.context ?: return
        var index = container.childCount
        switchText?.let { view ->
            var child: View = view
            while (child.parent != null && child.parent !== container) child = child.parent as View
            if (child.parent === container) index = container.indexOfChild(child)
        }
        presenter.attach(context, container, index, this, this)
        attached = true
    }

    private fun updateSwitch() {
        val text = switchText ?: return
        text.text = text.context.getString(if (isDanmakuOpen()) R.string.danmaku_switch_on else R.string.danmaku_switch_off)
    }

    // DanmakuParamsProvider / DanmakuParams: the player's place and state.
    override fun getParams(): DanmakuParams = this

    override fun getWidth(): Int = layer?.layerMainContainer?.width ?: 0

    override fun getHeight(): Int = layer?.layerMainContainer?.height ?: 0

    override fun getPadding(): Int = 0

    override fun isVisible(): Boolean = isDanmakuSupported()

    override fun isCompleted(): Boolean = completed

    override fun getDuration(): Int = duration

    override fun getCurrentPosition(): Long = position

    // DanmakuConfig: settings, user and host services.
    override fun getDanmakuEmojiEnableSettings(update: Boolean): Int = AppSettings.inst().mDanmakuEnableEmoji.get()

    /** The uploader of the playing video: danmaku of this user are marked as the author's. */
    override fun getStartTime(): Long = video?.user?.userId ?: 0L

    override fun getUserId(): Long {
        val spipe = ServiceManager.getService(IAccountService::class.java)?.iSpipeData ?: return 0L
        return if (spipe.isLogin) spipe.userId else 0L
    }

    /** This device's id: danmaku sent from it count as the user's own. */
    override fun getLastSendTime(): Long = TeaAgent.getServerDeviceId()?.toLongOrNull() ?: 0L

    /** 1 asks the server for the new colour styles. */
    override fun getDanmakuOpacity(update: Boolean): Int = AppSettings.inst().mDanmakuEnablePublishStyle.get()

    override fun getDanmakuTip(): String = layer?.context?.getString(R.string.w6) ?: ""

    override fun getDanmakuText(): String = layer?.context?.getString(R.string.vz) ?: ""

    /** The switch: true turns danmaku off. */
    override fun setDanmakuEnable(disable: Boolean) {
        AppSettings.inst().mDanmakuUserDisabled.set(if (disable) 1 else 0)
        AppSettings.inst().mDanmakuUserOperated.set(1)
        updateSwitch()
        presenter.syncPlayer(position, playing)
    }

    /** Sending is allowed on the playing video. */
    override fun isDanmakuEnable(): Boolean = video?.banDanmakuSend == 0

    override fun isDanmakuPlaying(): Boolean = playing

    /** The user's switch: only an explicit "off" closes danmaku. */
    override fun isDanmakuOpen(): Boolean = AppSettings.inst().mDanmakuUserDisabled.get() != 1

    /** Danmaku show on the playing video: it allows them and the switch is on. */
    override fun isDanmakuSupported(): Boolean = attached && video?.banDanmaku == 0 && isDanmakuOpen()

    /** 2 parses emoji only: a danmaku is then sent after the emoji settings are checked. */
    override fun isEmojiEnabled(): Boolean = !emojiChecked && AppSettings.inst().mDanmakuEnableEmoji.get() == 2

    /** 1 asks the server for hot words. */
    override fun getDanmakuSpeedLevel(update: Boolean): Int = AppSettings.inst().mDanmakuEnableHotWords.get()

    /** Reads the playing video again. */
    override fun refresh() {
        video = PlayEntityUtils.getVideoEntity(layer?.playEntity)
    }

    override fun report(activity: Activity, params: Map<String, String>, timeStamp: Long,
                        success: Function1<String, Unit>?, failed: Function0<Unit>?) {
        reportALog("DanmakuHost", "report danmaku $timeStamp $params", false)
        failed?.invoke()
    }

    override fun reportALog(tag: String, msg: String, error: Boolean) {
        if (error) ALog.e(tag, msg) else ALog.i(tag, msg)
    }

    override fun uploadEvent(event: String, type: Int, params: JSONObject?, extra: JSONObject?) {
        AppLogNewUtils.onEventV3(event, params)
    }

    override fun showDialog(context: Context, title: String?, message: String?, confirmText: String?, cancelText: String?,
                            onConfirm: Function0<Unit>?, onCancel: Function0<Unit>?, onDismiss: Function0<Unit>?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirmText) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(cancelText) { _, _ -> onCancel?.invoke() }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    override fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onDialogDismiss(isOpen: Boolean) {
        presenter.syncPlayer(position, playing)
    }

    override fun setProtocolChecked(checked: Boolean) {
        protocolChecked = checked
    }

    /** Checks the emoji settings again: sending goes on once emoji may be sent. */
    override fun fetchEmojiSettings(context: Context, type: Int, param: Map<String, String>, callback: Function1<Boolean, Unit>?) {
        emojiChecked = isEmojiEnabled()
        try {
            callback?.invoke(emojiChecked)
        } finally {
            emojiChecked = false
        }
    }
}
