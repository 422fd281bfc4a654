/*
 * A stateless operator that turns a stream of SsResponse into a stream of bodies. A successful
 * response is forwarded as its body. An unsuccessful one ends the child stream with an
 * HttpException wrapping the response. Completion and errors pass through unchanged. Because the
 * operator holds no state, one shared instance serves every element type.
 */
package com.alvabex.soraka.forrx;

import com.bytedance.retrofit2.SsResponse;
import com.alvabex.lightrx.Observable;
import com.alvabex.lightrx.Subscriber;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SsResponseOperator<T> implements Observable.Operator {
    /**
     * The single shared instance. getInstance casts it to whatever type the caller needs, which is
     * safe to do here because the operator keeps no per-type state.
     */
    private static final SsResponseOperator<Object> instance = new SsResponseOperator();
    private static volatile IFixer __fixer_ly06__;

    static <T> SsResponseOperator<T> getInstance() {
        return (SsResponseOperator) instance;
    }

    public Subscriber<? super SsResponse<T>> lift(final Subscriber<? super T> child) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("call", "(Lcom/alvabex/lightrx/Subscriber;)Lcom/alvabex/lightrx/Subscriber;", this, new Object[]{child});
            if (fix != null) {
                return (Subscriber) fix.value;
            }
        }
        // A new parent subscriber is created for each child. It is the subscriber that actually
        // receives SsResponse values from upstream.
        Subscriber parent = new Subscriber<SsResponse<T>>(child) {
            private static volatile IFixer __fixer_ly06__;

            public void onCompleted() {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onCompleted", "()V", this, new Object[0]) == null) {
                    child.onCompleted();
                }
            }

            public void onError(Throwable e) {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onError", "(Ljava/lang/Throwable;)V", this, new Object[]{e}) == null) {
                    child.onError(e);
                }
            }

            public void onNext(SsResponse<T> tSsResponse) {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onNext", "(Lcom/bytedance/retrofit2/SsResponse;)V", this, new Object[]{tSsResponse}) == null) {
                    // Each response is checked on its own. The first unsuccessful one sends
                    // onError to the child instead of a body, so the child gets no value for that
                    // response.
                    if (tSsResponse.isSuccessful()) {
                        child.onNext(tSsResponse.body());
                    } else {
                        child.onError(new HttpException(tSsResponse));
                    }
                }
            }
        };
        return parent;
    }

    @Override
    public Object call(Object o) {
        // Bridges the raw Operator interface to the typed lift method.
        return lift((Subscriber) o);
    }
}
