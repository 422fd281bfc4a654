/*
 * Fans out two system signals to a shared set of ReceiverCallback listeners: music-stream volume
 * broadcasts and changes to the screen-brightness setting. addCallback stores a listener and, if
 * not yet done, registers a broadcast receiver and a content observer on the application context.
 * removeCallback drops a listener and unregisters both once the set is empty. The registered flag
 * is the shared state that keeps these two steps paired, and both receivers are only built on
 * first registration.
 */
package com.alvabex.landscape.video.specific.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer

object VideoReceiverHelper {

    /**
     * When a fixer is present and its fix call returns a non-null result, each method below
     * returns that result, or just returns, instead of running its own body.
     */
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * A set ignores duplicate adds, so a callback added twice is notified once per event and
     * dropped by a single removeCallback.
     */
    private val callbacks = mutableSetOf<ReceiverCallback>()
    /**
     * Becomes true only after both the receiver and the observer were registered; it prevents a
     * second registration while listeners remain.
     */
    private var registered = false

    private val volumeReceiverLazy = lazy<BroadcastReceiver> {
        __fixer_ly06__?.fix("invoke", "()Lcom/alvabex/landscape/video/specific/receiver/VideoReceiverHelper\$volumeReceiver\$2\$1;", this, emptyArray<Any?>())?.let { return@lazy it.value as BroadcastReceiver }
        object : BroadcastReceiver() {
            @Volatile
            private var __fixer_ly06__: IFixer? = null

            override fun onReceive(context: Context?, intent: Intent?) {
                __fixer_ly06__?.fix("onReceive", "(Landroid/content/Context;Landroid/content/Intent;)V", this, arrayOf<Any?>(context, intent))?.let { return }
                if ("android.media.VOLUME_CHANGED_ACTION" == intent?.action) {
                    // A broadcast without this extra reads as -1, which never equals STREAM_MUSIC,
                    // so it is dropped like any other non-music stream.
                    val streamType = SafeIntentUtils.getIntExtraSafe(intent, "android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                    if (streamType == AudioManager.STREAM_MUSIC) {
                        callbacks.forEach {
                            // The context comes straight from the broadcast and may be null; each
                            // callback gets it unchanged.
                            it.onVolumeChange(context, intent)
                        }
                    }
                }
            }
        }
    }

    private val volumeReceiver: BroadcastReceiver
        get() {
            __fixer_ly06__?.fix("getVolumeReceiver", "()Lcom/alvabex/landscape/video/specific/receiver/VideoReceiverHelper\$volumeReceiver\$2\$1;", this, emptyArray<Any?>())?.let { return it.value as BroadcastReceiver }
            return volumeReceiverLazy.value
        }

    private val brightnessReceiverLazy = lazy<ContentObserver> {
        __fixer_ly06__?.fix("invoke", "()Lcom/alvabex/landscape/video/specific/receiver/VideoReceiverHelper\$brightnessReceiver\$2\$1;", this, emptyArray<Any?>())?.let { return@lazy it.value as ContentObserver }
        // The main-looper handler makes onChange, and so every onBrightChange call, run on the
        // main thread.
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            @Volatile
            private var __fixer_ly06__: IFixer? = null

            override fun onChange(selfChange: Boolean) {
                __fixer_ly06__?.fix("onChange", "(Z)V", this, arrayOf<Any?>(selfChange))?.let { return }
                callbacks.forEach {
                    // Only the selfChange flag is passed on; no brightness value is read here, so
                    // a callback that needs it must query the setting itself.
                    it.onBrightChange(selfChange)
                }
            }
        }
    }

    private val brightnessReceiver: ContentObserver
        get() {
            __fixer_ly06__?.fix("getBrightnessReceiver", "()Landroid/database/ContentObserver;", this, emptyArray<Any?>())?.let { return it.value as ContentObserver }
            return brightnessReceiverLazy.value
        }

    private fun registerReceiverIfNeed() {
        __fixer_ly06__?.fix("registerReceiverIfNeed", "()V", this, emptyArray<Any?>())?.let { return }
        if (!registered) {
            // With no application available nothing is registered and registered stays false, so
            // the next addCallback tries again.
            GlobalContext.getApplication()?.let {
                val volumeFilter = IntentFilter()
                volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION")

                it.registerReceiver(volumeReceiver, volumeFilter)
                // The true argument also reports changes to descendant URIs of the brightness
                // setting.
                it.contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                    true,
                    brightnessReceiver)
                registered = true
            }
        }
    }

    private fun unregisterReceiver() {
        __fixer_ly06__?.fix("unregisterReceiver", "()V", this, emptyArray<Any?>())?.let { return }
        // registered is reset only when the application is available; otherwise the flag stays
        // true.
        GlobalContext.getApplication()?.let {
            it.unregisterReceiver(volumeReceiver)
            it.contentResolver.unregisterContentObserver(brightnessReceiver)
            registered = false
        }
    }

    fun addCallback(callback: ReceiverCallback) {
        __fixer_ly06__?.fix("addCallback", "(Lcom/alvabex/landscape/video/specific/receiver/IVideoReceiverCallback;)V", this, arrayOf<Any?>(callback))?.let { return }
        callbacks.add(callback)
        // Runs on every add, but the registered check makes only the first successful attempt
        // register anything.
        registerReceiverIfNeed()
    }

    fun removeCallback(callback: ReceiverCallback) {
        __fixer_ly06__?.fix("removeCallback", "(Lcom/alvabex/landscape/video/specific/receiver/IVideoReceiverCallback;)V", this, arrayOf<Any?>(callback))?.let { return }
        callbacks.remove(callback)
        // Unregisters when the set is empty after a remove and the receivers are registered.
        if (callbacks.size == 0 && registered) {
            unregisterReceiver()
        }
    }
}
