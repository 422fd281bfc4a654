/*
 * Serves the low-end downgrade service by returning one of seven strategy objects that are passed
 * in at construction, chosen by the StrategyEnum value. The class does no work beyond this lookup,
 * so every call with the same enum value returns the same instance. If the companion's fixer
 * returns a non-null value, that value replaces the lookup result.
 */
package com.alvabex.quality.specific.lowend

import com.alvabex.quality.protocol.lowend.ILowEndDowngradeService
import com.alvabex.quality.protocol.lowend.IStrategy
import com.alvabex.quality.protocol.lowend.StrategyEnum
import com.alvabex.quality.specific.lowend.strategy.CpuDowngradeStrategy
import com.alvabex.quality.specific.lowend.strategy.DeviceDowngradeStrategy
import com.alvabex.quality.specific.lowend.strategy.GpuDowngradeStrategy
import com.alvabex.quality.specific.lowend.strategy.MemoryDowngradeStrategy
import com.alvabex.quality.specific.lowend.strategy.NetworkDowngradeStrategy
import com.alvabex.quality.specific.lowend.strategy.ShutdownAPMStrategy
import com.alvabex.quality.specific.lowend.strategy.StorageDowngradeStrategy
import com.veldavia.builddependencies.fixer.IFixer

class LowEndDowngradeImpl(
    private val xgPluginStrategy: StorageDowngradeStrategy,
    private val geckoStrategy: MemoryDowngradeStrategy,
    private val apmStrategy: ShutdownAPMStrategy,
    private val aLogStrategy: CpuDowngradeStrategy,
    private val flutterStrategy: GpuDowngradeStrategy,
    private val lottieStrategy: NetworkDowngradeStrategy,
    private val tTwebviewStrategy: DeviceDowngradeStrategy,
) : ILowEndDowngradeService {
    override fun getStrategy(strategyEnum: StrategyEnum): IStrategy {
        // A non-null fixer value is cast to IStrategy, so a value of any other type throws
        // ClassCastException here.
        val fixValue = __fixer_ly06__?.fix("getStrategy", "(Lcom/alvabex/quality/protocol/lowend/StrategyEnum;)Lcom/alvabex/quality/protocol/lowend/IStrategy;", this, arrayOf(strategyEnum))?.value
        if (fixValue != null) {
            return fixValue as IStrategy
        }
        // This when has no else branch and must cover every StrategyEnum constant. Adding a
        // constant stops compilation until a branch, and a constructor parameter to return, are
        // added.
        return when (strategyEnum) {
            StrategyEnum.XGPLUGINSTRATEGY -> xgPluginStrategy
            StrategyEnum.GECKOSTRATEGY -> geckoStrategy
            StrategyEnum.APMSTRATEGY -> apmStrategy
            StrategyEnum.ALOGSTRATEGY -> aLogStrategy
            StrategyEnum.FLUTTERSTRATEGY -> flutterStrategy
            StrategyEnum.LOTTIESTRATEGY -> lottieStrategy
            StrategyEnum.TTWEBVIEWSTRATEGY -> tTwebviewStrategy
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
