/*
 * Runs the input through one named branch of steps, picked by selectBranch, and on any failure
 * asks recoverBranch for the next branch to try, looping until a branch succeeds or an exception
 * escapes.
 */
package com.bytedance.pipeline;

import java.util.List;

public abstract  class BranchInterceptor<IN,OUT> extends BranchHolder<IN,OUT>{

    private String branchName;

    @Override
    public final Object intercept(Chain<OUT> chain, IN ins) throws Throwable {
        String branch = selectBranch(new UnProceedChain(chain),ins);
        // run branches until one completes; on failure let recoverBranch pick the next one
        while (true) {
            branchName = branch;
            Branch branchInfo = (Branch) getBranches().get(branchName);
            // An unknown name from either selectBranch or recoverBranch ends the loop with this
            // exception.
            if (branchInfo == null) {
                throw new IllegalArgumentException("can not found branch，branch name is：" + branchName);
            }
            List<Step> steps = branchInfo.steps;
            Throwable realCause;
            UnProceedChain recoverChain;
            try {
                Object result = ChainFactory.create(steps, chain, this).proceed(ins);
                // The branch result is either returned as is or passed on to the outer chain;
                // failures from that outer proceed are caught too.
                if (!shouldProceed(steps)) {
                    return result;
                }
                return chain.proceed((OUT) result);
            } catch (RealInterceptorChain.ChainException e) {
                realCause = e.getCause();
                recoverChain = new UnProceedChain<>(chain);
            }catch (Throwable e){
                realCause = e;
                recoverChain = new UnProceedChain<>(chain);
            }
            branch = recoverBranch(recoverChain,ins,realCause,branchName);
        }
    }

    protected abstract String recoverBranch(Chain<OUT> chain, IN in, Throwable e, String lastBranch);

    protected abstract String selectBranch(Chain<OUT> chain, IN in);
}
