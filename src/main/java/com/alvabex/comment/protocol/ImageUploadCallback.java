package com.alvabex.comment.protocol;

import com.alvabex.image.Image;

import java.util.List;

/**
 * Re-sends a comment whose publishing failed, with its images, text and id.
 */
public interface ImageUploadCallback {
    void onRePerform(List<Image> images, String text, long id);
}
