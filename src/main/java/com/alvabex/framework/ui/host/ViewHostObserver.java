/*
 * Declares the callbacks an observer gets as a ViewHost is attached, detached, hidden, shown or in
 * transit, plus TransitListener for the start and end of a transit between two hosts.
 */
package com.alvabex.framework.ui.host;

public interface ViewHostObserver {
    void addTransitListener(TransitListener listener);

    void onHostAttach(ViewHost host);

    void onHostDetach(ViewHost host);

    void onHostHide(ViewHost host);

    void onHostShow(ViewHost host);

    void onHostTransit(TransitState transitState, ViewHost host);

    public interface TransitListener {
        void onTransitEnd(ViewHost viewHost, ViewHost viewHost2);

        void onTransitStart(ViewHost viewHost, ViewHost viewHost2);
    }
}
