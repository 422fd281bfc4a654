package com.alvabex.feature.video.player.resolution

/**
 * qualityDesc has no default, so every construction must supply it. Both builders set it to the
 * index text.
 */
data class ResolutionInfo(
    val name: String = "",
    val index: Int = 0,
    val qualityDesc: String,
    val title: String = "",
    val hdrTitle: String = "",
    val bottomText: String = "",
    val bottomImage: String = "",
    val bottomFps: String = "",
    val switchText: String = "",
    val normalImage: String = "",
    val selectImage: String = "",
    val fpsImage: String = "",
    val selectFpsImage: String = "",
    val autoTitle: String = ""
) {
    /** Index a switch to this resolution asks for; the same as index. */
    val switchIndex: Int
        get() = index
}
