// Stands in for the init hook of the app's Lottie build (com.airbnb.lottie.e.c): the app hands it
// a callback that sets Lottie up; the callback runs once, when it is handed over.
package com.airbnb.lottie.e;

public final class c {
    public interface a {
        void a();
    }

    private static a sInit;

    public static synchronized void a(a init) {
        if (init == null || sInit != null) {
            return;
        }
        sInit = init;
        init.a();
    }
}
