/*
 * Walks a list of handlers in order: handle(params) resets the cursor and passes this object as
 * the chain, so each handler reaches the next one by calling chain.handle(params, chain). A
 * handler that does not call back ends the chain with its own result.
 */
package com.alvabex.utility.chain;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class ChainImpl<RESULT, PARAMS> implements IChain<RESULT, PARAMS> {
    private static volatile IFixer sFixer;
    /**
     * Shared cursor, so one instance runs one pass at a time; only handle(params) resets it.
     */
    private int index;
    private List<IChainHandler<RESULT, PARAMS>> handlers;

    public ChainImpl(List<IChainHandler<RESULT, PARAMS>> handlers) {
        this.handlers = handlers;
    }

    public RESULT handle(PARAMS params) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            Object[] objArr = new Object[] { params };
            FixerResult fix = fixer.fix("handle", "(Ljava/lang/Object;)Ljava/lang/Object;", this, objArr);
            if (fix != null) {
                // A non-null fixer result replaces the whole method body.
                return (RESULT) fix.value;
            }
        }
        index = 0;
        return handle(params, this);
    }

    @Override
    public RESULT handle(PARAMS params, IChain<RESULT, PARAMS> chain) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            Object[] objArr = new Object[] { params, chain };
            FixerResult fix = fixer.fix("handle", "(Ljava/lang/Object;Lcom/alvabex/utility/chain/IChain;)Ljava/lang/Object;", this, objArr);
            if (fix != null) {
                return (RESULT) fix.value;
            }
        }
        if (handlers != null && index < handlers.size()) {
            return handlers.get(index++).handle(params, chain);
        }
        // Reached when handlers is null or all have been used, e.g. a third call with two
        // handlers.
        return null;
    }
}
