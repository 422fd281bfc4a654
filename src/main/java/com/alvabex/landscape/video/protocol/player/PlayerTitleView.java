package com.alvabex.landscape.video.protocol.player;

/**
 * Title and subtitle have separate setters, but only the title has a presence check.
 */
public interface PlayerTitleView extends com.ss.android.videoshop.api.LayerStateInquirer {

    public void setTitle(String title);

    public boolean hasTitle();

    void setSubtitle(String subtitle);
}
