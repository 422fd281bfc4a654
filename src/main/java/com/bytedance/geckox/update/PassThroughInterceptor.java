/*
 * Pipeline stage that hands its input unchanged to the next stage of the chain and returns that
 * stage's result. Each method first offers the call to the static fixer.
 */
package com.bytedance.geckox.update;

import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class PassThroughInterceptor extends Interceptor2<Object, Object> {
    private static volatile IFixer __fixer_ly06__;

    public PassThroughInterceptor() {
    }

    @Override
    public Object intercept(Chain<Object> chain, Object data) throws Throwable {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] args = new Object[]{chain, data};
            FixerResult result = fixer.fix("intercept", "(Lcom/bytedance/pipeline/Chain;Ljava/lang/Object;)Ljava/lang/Object;", this, args);
            if (result != null) {
                return result.value;
            }
        }

        return chain.proceed(data);
    }

    @Override
    protected void initWithArgs(Object... args) {
        IFixer fixer = __fixer_ly06__;
        // Only whether the fixer result is null is checked; when it is null, or no fixer is set,
        // the superclass initialization runs.
        if (fixer == null || fixer.fix("initWithArgs", "([Ljava/lang/Object;)V", this, new Object[]{args}) == null) {
            super.initWithArgs(args);
        }

    }
}
