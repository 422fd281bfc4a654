/*
 * Keeps a flag that is set when an image preview launch begins and cleared on the next activity
 * resume by a callback that removes itself.
 */
package com.alvabex.feature.comment.comment2.manage

import android.app.Activity
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.SimpleActivityLifecycleCallbacks

object ImagePreviewLaunchManager {
    private var launchingImagePreview = false

    // Clears the flag as soon as an activity is resumed, then unregisters itself
    private class ImagePreviewResumeCallback : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            GlobalContext.getApplication().unregisterActivityLifecycleCallbacks(this)
            launchingImagePreview = false
        }
    }

    fun setLaunchingImagePreview() {
        launchingImagePreview = true
        // Each call registers a new callback, so repeated calls leave several registered, and all
        // of them clear the flag and remove themselves on the same resume.
        GlobalContext.getApplication().registerActivityLifecycleCallbacks(ImagePreviewResumeCallback())
    }
}
