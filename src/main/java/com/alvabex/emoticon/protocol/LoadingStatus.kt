package com.alvabex.emoticon.protocol

/** Whether a favourites request shows its loading toast, and with what text. */
data class LoadingStatus(val show: Boolean, val msg: String)
