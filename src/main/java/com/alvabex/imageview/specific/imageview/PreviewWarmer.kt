package com.alvabex.imageview.specific.imageview

import com.alvabex.image.FrescoUtils
import com.alvabex.utility.GlobalContext

/**
 * Gets the preview's image pipeline ready before the first preview opens (Fresco may still be
 * initialising on another thread at that point); once a preview has been fully shown the pipeline
 * is known to be up and later openings skip the check.
 */
object PreviewWarmer {
    @Volatile
    private var shown = false

    @JvmStatic
    fun warmUp() {
        if (!shown) {
            GlobalContext.getApplication()?.let { FrescoUtils.doubleCheckFrescoLibInitForAsync(it) }
        }
    }

    fun onFullyShown() {
        shown = true
    }
}
