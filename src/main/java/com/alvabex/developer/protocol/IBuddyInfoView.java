/*
 * Exposes one shared Holder through HOLDER; Holder's private constructor blocks instances outside
 * this interface.
 */
package com.alvabex.developer.protocol;

public interface IBuddyInfoView {
    Holder HOLDER = Holder.INSTANCE;

    static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
