package com.alvabex.startup.preload

class PreloadValue {
    /**
     * PreloadValueInitializer runs on the first read of value, and the result is reused
     * afterwards; default lazy mode runs it only once even under concurrent reads.
     */
    private val lazyValue: Lazy<String> = lazy(PreloadValueInitializer)
    val value: String by lazyValue
}

/**
 * Gives the value its first read computes: the owning class's name.
 */
private object PreloadValueInitializer : () -> String {
    override fun invoke(): String = PreloadValue::class.java.name
}
