package com.bytedance.catower

/**
 * Side attributes of the memory situation; no strategy of its own yet, so the default listener.
 */
class MemorySituationHolder {
    private val main = DefaultSituationListener()
    private val extra = DefaultSituationListener()

    fun mainStrategy(): CatowerListener = main

    fun extraStrategy(): CatowerListener = extra
}

/**
 * Side attribute of the CPU situation; the default listener.
 */
class CpuSituationHolder {
    private val strategy = DefaultSituationListener()

    fun strategy(): CatowerListener = strategy
}

/**
 * Thread handling; the default listener.
 */
class FactorHandler {
    private val strategy = DefaultSituationListener()

    fun strategy(): CatowerListener = strategy
}

/**
 * Whether the app should cut back its effects (see DemotionStrategy).
 */
class Demotion {
    private val strategy = DemotionStrategy()

    fun strategy(): CatowerListener = strategy

    fun isEnabled(): Boolean = strategy.demotionEnable
}

/**
 * Told of each factor before the strategies see it.
 */
interface FactorChangeListener {
    fun onFactorChange(factor: Any)
}

/**
 * Told of each factor once every strategy has seen it.
 */
interface FactorLogger {
    fun onFactorChange(factor: Any)
}

/**
 * Told of each factor last, after the situation changes have been sent.
 */
interface FactorCallback {
    fun onFactorChange(factor: Any)
}
