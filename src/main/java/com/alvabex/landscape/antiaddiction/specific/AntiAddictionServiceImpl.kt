/*
 * Implements the anti-addiction service protocol by passing calls on to AntiAddictionManager, the
 * password and config request, and the shared listener hub. Initialisation needs a context and
 * both sets up the local config and starts a remote config fetch. Listener registration and
 * removal go through the same hub instance, so a listener should be removed with the same function
 * object it was added with.
 */
package com.alvabex.landscape.antiaddiction.specific

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.antiaddiction.specific.request.AntiAddictionPasswordRequest
import com.alvabex.landscape.antiaddiction.specific.view.AntiAddictionStatusActivity

class AntiAddictionServiceImpl : ILandAntiAddictionService {
    override fun initAntiAddictionConfig(context: Context?) {
        // With a null context, neither the local init nor the remote fetch runs.
        if (context != null) {
            AntiAddictionManager.initAntiAddictionConfig(context)
            AntiAddictionPasswordRequest.fetchAntiAddictionConfig()
        }
    }

    override fun isAntiAddictionEnable(): Boolean {
        return AntiAddictionManager.isAntiAddictionEnabled()
    }

    override fun isShowingAntiAlertDialog(): Boolean {
        return AntiAddictionManager.isShowingTimeLimitDialog() || AntiAddictionManager.isShowingCurfewDialog()
    }

    override fun openAntiAddictionStatusActivity(context: Context, bundle: Bundle?) {
        val intent = Intent(context, AntiAddictionStatusActivity::class.java)
        // Extras are copied only when a bundle is given; otherwise the activity starts with no
        // extras.
        bundle?.let {
            SafeIntentUtils.putExtrasFromBundle(intent, it)
        }
        context.startActivity(intent)
    }

    override fun registerAntiAddictionChangeListener(function: Function1<in Boolean, Unit>?) {
        AntiAddictionListenerHub.INSTANCE.registerChangeListener(function)
    }

    override fun requestAntiAddictionPassword() {
        // This is the same fetch that init starts, but without setting up the manager again.
        AntiAddictionPasswordRequest.fetchAntiAddictionConfig()
    }


    override fun shouldAntiDialogShow(): Boolean {
        // Both conditions must hold: for example, strategy true with anti-addiction disabled gives
        // true, while strategy true with it enabled gives false.
        return AntiAddictionManager.shouldAntiDialogShow() && !AntiAddictionManager.isAntiAddictionEnabled()
    }

    override fun unRegisterAntiAddictionChangeListener(function: Function1<in Boolean, Unit>?) {
        AntiAddictionListenerHub.INSTANCE.unregisterChangeListener(function)
    }
}
