package com.alvabex.feature.emoticon.model

/**
 * A tab's lottie animation found in the emoji package: the tab's anime key and the animation
 * file's path.
 */
data class EmoticonTabItem(val key: String, val lottieResource: String)
