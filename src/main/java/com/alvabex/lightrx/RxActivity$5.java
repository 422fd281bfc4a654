/*
 * String subscriber holding its RxActivity. Errors are ignored, completion only offers the call to
 * the fixer hook, and onNext turns the value into a prefixed local string that goes nowhere.
 */
package com.alvabex.lightrx;

import com.veldavia.builddependencies.fixer.IFixer;

class RxActivity$5 extends Subscriber<String> {
    private static volatile IFixer __fixer_ly06__;
    final RxActivity outer;

    RxActivity$5(RxActivity activity) {
        this.outer = activity;
    }

    public void onCompleted() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The result is ignored because there is no body of its own to skip after the hook.
            fixer.fix("onCompleted", "()V", this, new Object[0]);
        }
    }

    public void onError(Throwable e) {
    }

    public void onNext(String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onNext", "(Ljava/lang/String;)V", this, new Object[]{value}) != null) {
            return;
        }
        Thread.currentThread().getName();
        StringBuilder builder = new StringBuilder();
        builder.append("onNext ");
        builder.append(value);
        // For a null value, append writes "null", giving "onNext null", which is kept only in the
        // local parameter.
        value = builder.toString();
    }
}
