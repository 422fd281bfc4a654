package com.alvabex.landscape_baselist.protocol.interact;

/**
 * Panel returned by InteractiveLayer.getPanel, filled through separate setters before show.
 */
public interface InteractivePanelView {
    boolean isEmptyState();

    void reset();

    void setDuration(long duration);

    void setHint(String hint);

    void setSubtitle(String subtitle);

    void setTitle(String title);

    void show();
}
