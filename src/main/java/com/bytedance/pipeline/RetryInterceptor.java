/*
 * Proceeds the chain with the stored input and, when that fails, keeps re-proceeding while
 * shouldRetry accepts the latest error and retrying is enabled, rethrowing the last error
 * otherwise.
 */
package com.bytedance.pipeline;

public abstract class RetryInterceptor<IN,OUT> extends Interceptor2<IN,OUT> {
    private IN lastInput;
    private boolean retryEnabled = true;//是否还允许重试

    private Object retryIfNeeded(Chain<OUT> chain, IN input, Throwable e) throws Throwable {
        while (shouldRetry(e)&&retryEnabled){
            try {
                return chain.proceed(getOutput());
            } catch (RealInterceptorChain.ChainException e2) {
                // ChainException is unwrapped so shouldRetry and the final throw see the
                // underlying cause.
                e = e2.getCause();
            }catch (Throwable e3){
                e = e3;
            }
        }
        throw e;
    }

    @Override
    public final Object intercept(Chain<OUT> chain, IN input) throws Throwable {
        lastInput = input;
        try {
            return chain.proceed(getOutput());
        } catch (RealInterceptorChain.ChainException e) {
            Throwable t  = e.getCause();
            return retryIfNeeded(chain,input,t);
        }catch (Throwable e){
            return retryIfNeeded(chain,input,e);
        }
    }

    @Override
    protected void initWithArgs(Object... args) {
        super.initWithArgs(args);
        if (args != null && args.length > 0)
            retryEnabled = (boolean) args[0];
    }

    protected abstract boolean shouldRetry(Throwable t);

    protected OUT getOutput(){
        return (OUT) lastInput;
    }

    protected final IN getInput(){
        return lastInput;
    }
}
