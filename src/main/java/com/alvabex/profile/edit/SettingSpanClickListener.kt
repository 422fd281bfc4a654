/*
 * Handles taps on the agreement text's setting link: on a single tap it calls
 * ActivityStack.getPreviousActivity and logs a click event.
 */
package com.alvabex.profile.edit

import com.alvabex.base.log.AppLogCompat
import com.alvabex.commonui.utils.OnSingleTapUtils
import com.alvabex.commonui.utils.spans.ClickableTextSpan
import com.alvabex.framework.ui.ActivityStack

internal object SettingSpanClickListener : ClickableTextSpan.OnSpanClickListener {
    override fun onSpanClick(widget: String) {
        if (OnSingleTapUtils.isSingleTap()) {
            ActivityStack.getPreviousActivity()
            AppLogCompat.onEventV3("edit_profile_click_setting")
        }
    }
}
