package com.alvabex.emoticon.protocol

/** Whether a favourites request shows its loading toast, and with what text. */
data class LoadingStatus(val show: Boolean, val msg: String) {
    val isShowLoading: Boolean
        get() = show

    val loadingText: String
        get() = msg

    val loadingTips: String
        get() = msg
}

/** The loading state under the name the favourites views observe it by. */
typealias CollectEmoticonLoadingData = LoadingStatus
