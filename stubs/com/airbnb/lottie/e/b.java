// Stands in for the optimisation switches of the app's Lottie build (com.airbnb.lottie.e.b); the
// served Lottie has none of them. e.a: the device is demoted (low-end), so animations are cut back;
// a(options) takes the five optimisation flags the app turns on together, which the served Lottie
// has no use for.
package com.airbnb.lottie.e;

public final class b {
    /** The demotion switch. */
    public static final class e {
        public static volatile boolean a;
    }

    /** The optimisation flags, set one by one. */
    public static final class b_2 {
        public b_2 a(boolean on) {
            return this;
        }

        public b_2 b(boolean on) {
            return this;
        }

        public b_2 c(boolean on) {
            return this;
        }

        public b_2 d(boolean on) {
            return this;
        }

        public b_2 e(boolean on) {
            return this;
        }
    }

    public static void a(b_2 options) {
    }
}
