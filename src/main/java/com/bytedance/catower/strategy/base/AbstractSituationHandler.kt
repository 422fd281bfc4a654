package com.bytedance.catower.strategy.base

/**
 * Base of the situation handlers that have no strategy of their own.
 */
abstract class AbstractSituationHandler
