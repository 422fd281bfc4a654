package com.alvabex.lightrx;

import com.veldavia.builddependencies.fixer.IFixer;

/**
 * One kind for each Subscriber callback: onNext, onError and onCompleted.
 */
public enum Kind {
    OnNext,
    OnError,
    OnCompleted;

    private static volatile IFixer __fixer_ly06__;
}
