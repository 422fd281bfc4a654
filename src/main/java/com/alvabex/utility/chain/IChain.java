/*
 * A chain is itself a handler and adds no methods.
 */
package com.alvabex.utility.chain;

public interface IChain<RESULT, PARAMS> extends IChainHandler<RESULT, PARAMS> {
}
