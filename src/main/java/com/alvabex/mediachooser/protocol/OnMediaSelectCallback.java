package com.alvabex.mediachooser.protocol;

import java.util.List;

/**
 * Hears the media the user picked in the chooser (empty when the chooser was left without a pick).
 */
public interface OnMediaSelectCallback {
    void onMediaSelected(List<Attachment> attachments);
}
