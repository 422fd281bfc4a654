package com.alvabex.landscape.antiaddiction.specific.view

/**
 * Told when the appeal text of a teen-mode description is tapped.
 */
interface OnAppealClickListener {
    fun onAppealClick()
}
