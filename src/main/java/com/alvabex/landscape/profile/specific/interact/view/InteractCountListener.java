/*
 * Callbacks that show or hide an interaction count, either generally or at a given position. NO_OP
 * exposes the single Holder instance, built through a private constructor.
 */
package com.alvabex.landscape.profile.specific.interact.view;

public interface InteractCountListener {

    Holder NO_OP = Holder.INSTANCE;

    void showCount(int count);

    void showCountAt(int count, int position);

    void hideCount(int count);

    void hideCountAt(int count, int position);

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {

        }
    }
}
