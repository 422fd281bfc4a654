/*
 * Sends danmaku typed in the dialog through the presenter. The text, colour, position, opacity and
 * save-settings flag are passed on unchanged.
 */
package com.alvabex.danmaku

internal class DialogSendDanmakuCallback(
    private val presenter: DanmakuPresenter,
    private val dialogShowCallback: (() -> Unit)?,
    private val isFullscreen: Boolean,
    private val sendDanmakuCallback: ((Boolean?) -> Unit)?,
    private val dialogDismissCallback: (() -> Unit)?
) : ((String, Int, Int, Int, Boolean) -> Unit) {

    /**
     * The presenter's map result is dropped, and the wrapped callback always receives true. If
     * sendDanmakuCallback is null, the presenter gets null and no callback runs.
     */
    override fun invoke(
        text: String,
        color: Int,
        position: Int,
        opacity: Int,
        isNeedSaveSettings: Boolean
    ) {
        // The presenter does the send; sendDanmakuCallback hears true once the server took it.
        presenter.sendDanmaku(
            text,
            color,
            position,
            opacity,
            isNeedSaveSettings,
            sendDanmakuCallback?.let { callback -> { _: HashMap<String, Any> -> callback(true) } }
        )
    }
}
