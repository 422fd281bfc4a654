package com.alvabex.startup.preload

class PreloadValue {
    /**
     * PreloadValueInitializer runs on the first read of value, and the result is reused
     * afterwards; default lazy mode runs it only once even under concurrent reads.
     */
    private val lazyValue: Lazy<String> = lazy(PreloadValueInitializer)
    val value: String by lazyValue
}
