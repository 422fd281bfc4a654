package com.alvabex.landscape.antiaddiction.specific.view

abstract class ThrottledAppealClickListener(
    private val intervalMillis: Long = 500L
) : OnAppealClickListener {
    private var lastClickTime: Long = 0

    protected abstract fun onThrottledClick()

    // Clicks arriving within intervalMillis of the last handled one are ignored
    final override fun onAppealClick() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentTime
            onThrottledClick()
        }
    }
}
