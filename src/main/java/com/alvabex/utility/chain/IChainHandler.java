/*
 * One step that gets the params and the chain that passes them on.
 */
package com.alvabex.utility.chain;

public interface IChainHandler<RESULT, PARAMS> {
    RESULT handle(PARAMS params, IChain<RESULT, PARAMS> chain);
}
