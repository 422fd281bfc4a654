/*
 * Serializable contract for a chosen image or video, exposing its Uri, type, size, sticker data
 * and a mutable list index.
 */
package com.alvabex.mediachooser.protocol;

import android.net.Uri;

import java.io.Serializable;

public interface Attachment extends Serializable {
    long serialVersionUID = -6884343021017173501L;

    /**
     * Type codes for image and video attachments.
     */
    int ATTACHMENT_IMAGE_TYPE = 1;

    int ATTACHMENT_VIDEO_TYPE = 2;

    Uri getAttachmentPath();

    int getAttachmentType();

    String getStickerFormat();

    String getStickerUri();

    int getWidth();

    int getHeight();

    int getIndex();

    void setIndex(int index);

    void setStickerUri(String stickerUri);

    void setStickerFormat(String stickerFormat);
}
