package com.alvabex.dialog

/**
 * Told whether a new profile background was uploaded.
 */
interface UploadBgImgCallback {
    fun onSuccess()

    fun onFail()
}
