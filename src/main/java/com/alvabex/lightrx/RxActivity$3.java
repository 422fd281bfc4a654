/*
 * String subscriber holding its RxActivity. Completion does nothing, while onError and onNext,
 * unless the fixer hook handles them, each compute something from their argument and discard it.
 */
package com.alvabex.lightrx;

import com.veldavia.builddependencies.fixer.IFixer;

class RxActivity$3 extends Subscriber<String> {
    private static volatile IFixer __fixer_ly06__;
    final RxActivity outer;

    RxActivity$3(RxActivity activity) {
        this.outer = activity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onError", "(Ljava/lang/Throwable;)V", this, new Object[]{e}) != null) {
            return;
        }
        e.toString();
    }

    public void onNext(String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onNext", "(Ljava/lang/String;)V", this, new Object[]{value}) != null) {
            return;
        }
        // A null value makes this call throw NullPointerException.
        value.length();
    }
}
