/*
 * Runs a QR-code login. getQRCode fetches a code image and token, and a once-per-second message
 * loop then polls the token's status until it is confirmed, refused or expired, or three minutes
 * pass. Both steps post states through panelController. qrToken acts as the shared switch: a
 * successful fetch sets it, expiry, refusal and fetch failure clear it, and the loop only
 * continues while it is non-null. WeakHandler delivers the delayed what=1 messages back to
 * handleMsg, and onDestroy removes any pending ones.
 */
package com.alvabex.login.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Message
import android.os.SystemClock
import android.util.Base64
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.sdk.account.api.response.CheckQRCodeStatusResponse
import com.bytedance.sdk.account.api.response.GetQRCodeResponse
import com.bytedance.sdk.account.user.IBDAccountUserEntity
import com.bytedance.services.apm.api.EnsureManager
import com.alvabex.login.state.QRCodeExpireState
import com.alvabex.login.state.QRCodeLoginResponse
import com.alvabex.login.state.QRCodeLoginState
import com.alvabex.login.state.QRCodeObtainState
import com.alvabex.utility.GlobalContext
import com.ss.android.account.app.UserInfoThread
import com.ss.android.account.v2.model.AccountModel
import com.ss.android.article.video.landscape.R

class QRCodeLoginPresenter : PanelViewModel<QRCodeLoginState>(), WeakHandler.IHandler {

    companion object {
        /**
         * Returns null both when the string is not valid Base64 (caught
         * here) and when the bytes are not a decodable image.
         */
        fun base64ToBitmap(base64: String): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val byte = Base64.decode(base64, Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(byte, 0, byte.size)
            } catch (e: Throwable) {
                // Because this catches Throwable, any failure during decoding, not only bad
                // Base64, is reported with its message and ends in a null return.
                EnsureManager.ensureNotReachHere(e, "QRCodeViewModel base64ToBitmap error！" + e.message)
            }
            return bitmap
        }
    }

    /**
     * Targets this presenter, so every polling message, each sent with what=1, arrives in
     * handleMsg.
     */
    private var handler: WeakHandler = WeakHandler(this)
    /**
     * Token from the last successful fetch; once it is null, the next tick does nothing and
     * polling stops.
     */
    private var qrToken: String? = null
    /**
     * Uptime in ms when the current code was obtained, used as the start of the three-minute
     * lifetime checked in handleMsg.
     */
    private var qrRefreshTime = 0L
    private val accountModel = AccountModel(GlobalContext.getApplication())

    /**
     * Called for a confirmed status. A missing user JSON is shown with the expiry message and
     * clears the token. A real login keeps qrToken so the response state can carry it.
     */
    private fun loginSuccess(entity: IBDAccountUserEntity?) {
        val userJO = entity?.a()
        if (userJO == null) {
            panelController?.notifyState(QRCodeExpireState(R.string.g6))
            qrToken = null
        } else {
            panelController?.notifyState(
                QRCodeLoginResponse(
                    true, 0, null, qrToken,
                    UserInfoThread.parseUserInfo(userJO)
                )
            )
        }
    }

    private fun tokenExpire() {
        panelController?.notifyState(QRCodeExpireState(R.string.g6))
        qrToken = null
    }

    private fun loginRefused() {
        panelController?.notifyState(QRCodeExpireState(R.string.g9))
        qrToken = null
    }

    /**
     * Removes every pending message so no poll runs after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    fun getQRCode() {
        val iListener = object : com.bytedance.sdk.account.api.b.g() {
            override fun onSuccess(response: GetQRCodeResponse?) {
                // Each failure goes to onError with its own code: -1 means no response, -2 means
                // the c flag is false, -3 means no image string, and -4 means the image would not
                // decode.
                if (response == null) {
                    onError(response, -1)
                } else if (!response.c) {
                    onError(response, -2)
                } else if (response.qrCode == null) {
                    onError(response, -3)
                } else {
                    val bt = base64ToBitmap(response.qrCode)
                    if (bt == null) {
                        onError(response, -4)
                    } else {
                        panelController?.notifyState(QRCodeObtainState(true, 0, null, bt))
                        qrToken = response.m
                        // uptimeMillis does not advance during deep sleep, so the lifetime is
                        // measured in awake time.
                        qrRefreshTime = SystemClock.uptimeMillis()
                        // Starts the polling loop one second after the code is shown.
                        handler.sendEmptyMessageDelayed(1, 1000)
                    }
                }
            }

            override fun onError(response: GetQRCodeResponse?, errPC: Int) {
                // Clearing the token makes any running poll loop stop at its next tick.
                panelController?.notifyState(QRCodeObtainState(false, errPC, response?.g, null))
                qrToken = null
            }
        }
        accountModel.getQRCode("https://www.video.example", iListener)
    }

    override fun handleMsg(msg: Message?) {
        // Ignores other messages and lets the loop end once qrToken is null.
        if (msg != null && msg.what == 1 && qrToken != null) {
            val currentTime = SystemClock.uptimeMillis()
            // Example: a code fetched at uptime 10000 ms expires at a tick at 190001 ms, where
            // 180001 ms have elapsed, while a tick at 190000 ms still polls.
            if (currentTime - qrRefreshTime > 180000) {
                // 超过3分钟，失效
                tokenExpire()
                return
            }
            val request = object : com.bytedance.sdk.account.api.b.e() {
                override fun onSuccess(response: CheckQRCodeStatusResponse?) {
                    // A null response or a false c flag counts as a failed check, which only
                    // schedules another poll.
                    if (response == null || !response.c) {
                        onError(response, -1)
                    } else {
                        // Only new and scanned reschedule the poll. Expired, confirmed, refused
                        // and any other value end the loop, because no further message is sent.
                        when (response.y) {
                            "expired" -> {
                                tokenExpire()
                            }
                            "confirmed" -> {
                                loginSuccess(response.k)
                            }
                            "refused" -> {
                                loginRefused()
                            }
                            "new", "scanned" -> {
                                handler.sendEmptyMessageDelayed(1, 1000)
                            }
                            else -> {
                                //ignore
                            }
                        }
                    }
                }

                override fun onError(response: CheckQRCodeStatusResponse?, errPC: Int) {
                    // Failed checks keep polling every second until the three-minute limit or a
                    // final status.
                    handler.sendEmptyMessageDelayed(1, 1000)
                }
            }
            // The !! holds because this tick checked qrToken was non-null at its start, and
            // nothing between that check and here clears it.
            accountModel.checkQRCodeStatus(qrToken!!, "https://www.video.example", request)
        }
    }
}
