package com.alvabex.digg.batch.config

import android.graphics.drawable.Drawable

/**
 * The like animations known by anime key; a video whose digg_control names a key not here keeps
 * the default look.
 */
class DiggAnimeRegistry private constructor() {
    private val configs = HashMap<String, DiggAnimeConfig>()

    fun getAnimeConfig(animeKey: String?): DiggAnimeConfig? = animeKey?.let { configs[it] }

    /** One registered animation: its like icon and the not-liked text's colour and size. */
    class DiggAnimeConfig(
        private val diggAnim: Drawable?,
        private val textColor: Int,
        private val textSize: Float,
    ) {
        fun getDiggAnim(): Drawable? = diggAnim

        fun getTextColor(): Int = textColor

        fun getTextSize(): Float = textSize
    }

    companion object {
        val instance: DiggAnimeRegistry by lazy { DiggAnimeRegistry() }
    }
}
