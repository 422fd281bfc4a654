package com.alvabex.comment.protocol;

import com.alvabex.image.Image;

import java.util.List;

/**
 * Called once the images are uploaded, with the text and id they belong to.
 */
public interface ImageUploadCallback {
    void onImagesUploaded(List<Image> images, String text, long id);
}
