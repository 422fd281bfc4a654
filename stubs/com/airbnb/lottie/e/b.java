// Stands in for the optimisation switches of the app's Lottie build (com.airbnb.lottie.e.b); the
// served Lottie has none of them. e.a: the device is demoted (low-end), so animations are cut back;
// a(options) takes the five optimisation flags the app turns on together.
package com.airbnb.lottie.e;

public final class b {
    private b() {
    }

    /** The demotion switch. */
    public static final class e {
        public static volatile boolean a;

        private e() {
        }
    }

    /** The optimisation flags, set one by one. */
    public static final class b_2 {
        final boolean[] flags = new boolean[5];

        public b_2 a(boolean on) {
            flags[0] = on;
            return this;
        }

        public b_2 b(boolean on) {
            flags[1] = on;
            return this;
        }

        public b_2 c(boolean on) {
            flags[2] = on;
            return this;
        }

        public b_2 d(boolean on) {
            flags[3] = on;
            return this;
        }

        public b_2 e(boolean on) {
            flags[4] = on;
            return this;
        }
    }

    private static volatile b_2 sOptions = new b_2();

    public static void a(b_2 options) {
        if (options != null) {
            sOptions = options;
        }
    }
}
