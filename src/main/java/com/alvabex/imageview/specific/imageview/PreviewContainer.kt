package com.alvabex.imageview.specific.imageview

/**
 * What the preview pages need from the view that hosts them: fade its chrome with the image,
 * update the counter and save button, tell whether it is still shown, and close.
 */
interface PreviewContainer {
    fun onBackgroundAlpha(alpha: Float)

    fun updateFooterView(index: Int, isLoadingDone: Boolean)

    fun isContainerAlive(): Boolean

    /** Called when the exit starts, before the closing animation. */
    fun onViewWillFinish()

    /** Called once the closing animation is over. */
    fun onFinish()
}
