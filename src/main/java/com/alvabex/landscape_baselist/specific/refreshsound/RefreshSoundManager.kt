/*
 * Plays a short refresh sound, at most until a date stored in settings matches today. On first
 * use, the object loads two wav files from the feed_refresh_sound Gecko channel into a
 * single-stream SoundPool. Load callbacks bump soundMode, and checkRefreshVoice plays only once
 * two have reported. Playing the off sound schedules the pool's release and records today's date
 * five seconds later.
 */
package com.alvabex.landscape_baselist.specific.refreshsound

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.bytedance.gecko.GeckoManager
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.utility.GlobalHandler
import com.ss.android.videoshop.context.VideoContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RefreshSoundManager {
    /**
     * Counts plays in this process; checkRefreshVoice stops playing after two.
     */
    private var playCount = 0

    private var audioPrepared = false

    // Number of sounds that finished loading; playback needs both to be loaded.
    private var soundMode = 0

    /**
     * Below API 21 this uses the legacy constructor; both paths allow one stream at a time with
     * media audio.
     */
    private val soundPool: SoundPool = if (Build.VERSION.SDK_INT < 21) {
        SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    } else {
        SoundPool.Builder().setMaxStreams(1).setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(
                AudioAttributes.CONTENT_TYPE_MUSIC
            ).build()
        ).build()
    }

    init {
        prepareAudio()
    }

    private fun checkGecko(refreshAudioName: String): String? {
        val channelDir = GeckoManager.getGeckoChannelDir("feed_refresh_sound")
        // A missing channel directory triggers an update request, but the returned path depends
        // only on whether the file exists right now.
        if (!File(channelDir).exists()) GeckoManager.inst().checkUpdateByChannel("feed_refresh_sound")
        // The name is appended to the directory string without adding a separator.
        val path = channelDir + refreshAudioName
        return if (File(path).exists()) path else null
    }

    private fun prepareAudio() {
        if (audioPrepared) {
            return
        }
        soundPool.let {
            it.setOnLoadCompleteListener(LoadCompleteListener)
            val checkGeckoOn = checkGecko("refresh_on.wav")
            if (checkGeckoOn != null) {
                it.load(checkGeckoOn, 1)
            }
            val checkGeckoOff = checkGecko("refresh_off.wav")
            if (checkGeckoOff != null) {
                it.load(checkGeckoOff, 1)
            }
        }
        // Set even when neither file was found, so loading is attempted at most once.
        audioPrepared = true
    }

    fun checkRefreshVoice(context: Context, refreshOn: Boolean) {
        @SuppressLint("SimpleDateFormat") val nowPattern =
            SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        // Compares today's yyyyMMdd string with the stored date; a match means the off sound
        // already completed today.
        if (nowPattern == LandscapeSettings.getInstance().feedSettings.refreshVoiceDate.get()) return

        // Pauses the video on every call that gets past the date check, even when no sound plays.
        VideoContext.getVideoContext(context).pause()

        if (playCount < 2 && soundMode == 2) {
            if (refreshOn) {
                soundPool.play(1, 1F, 1F, 0, 0, 1F)
            } else {
                soundPool.play(2, 1F, 1F, 0, 0, 1F)
                // After five seconds, the pool is released and today's date is stored, which
                // blocks further sounds until the date changes.
                GlobalHandler.getMainHandler().postDelayed(object : Runnable {
                    override fun run() {
                        soundPool.release()
                        LandscapeSettings.getInstance().feedSettings.refreshVoiceDate.set(nowPattern.toString())
                    }
                }, 5000)
            }

            playCount++
        }
    }

    private object LoadCompleteListener : SoundPool.OnLoadCompleteListener {
        override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
            soundMode++
        }
    }
}
