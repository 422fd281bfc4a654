package com.alvabex.quality.protocol.lowend;

/**
 * The features that have a low-end strategy.
 */
public enum StrategyEnum {
    XGPLUGINSTRATEGY,
    GECKOSTRATEGY,
    APMSTRATEGY,
    ALOGSTRATEGY,
    FLUTTERSTRATEGY,
    LOTTIESTRATEGY,
    TTWEBVIEWSTRATEGY
}
