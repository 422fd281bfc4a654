package com.alvabex.framework.entity.image;

/**
 * An image a rich-content link points at, by uri (the key of RichContent.richImages).
 */
public class ImageInLink {
    public String uri;
}
