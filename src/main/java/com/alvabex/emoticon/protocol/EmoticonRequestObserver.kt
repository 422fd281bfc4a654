package com.alvabex.emoticon.protocol

/**
 * Hears how a sticker request ended. The request code reports through onSuccess/onError; the
 * listeners are written against onRequestSuccess/onRequestFail, which those pass on to.
 */
interface EmoticonRequestObserver<T> {
    fun onRequestSuccess(response: T?)

    fun onRequestFail(response: BaseResponse?)

    fun onSuccess(response: T?) = onRequestSuccess(response)

    fun onError(response: BaseResponse?) = onRequestFail(response)

    /** A request that ended with an answer (null when it failed in transport). */
    fun onResult(response: T?) {
        if (response == null) onRequestFail(null) else onRequestSuccess(response)
    }
}
