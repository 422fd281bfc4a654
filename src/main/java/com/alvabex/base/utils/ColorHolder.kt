/*
 * Lazily resolves one color resource on first access and keeps it privately.
 */
package com.alvabex.base.utils

import com.ss.android.article.video.landscape.R
import com.alvabex.utility.getToColor

object ColorHolder {
    private val mColor: Int by lazy {
        getToColor(R.color.h)
    }
}
