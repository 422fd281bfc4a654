package com.alvabex.quality.protocol.lowend;

/**
 * Service id 17: the low-end strategy of each feature.
 */
public interface ILowEndDowngradeService {
    IStrategy getStrategy(StrategyEnum strategyEnum);
}
