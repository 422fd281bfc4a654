package com.alvabex.image.model;

/**
 * One candidate address for an image: a request carries a list of these, tried in order until a
 * download succeeds.
 */
public class ImageUrl2 {
    public final String url;

    public ImageUrl2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ImageUrl2(" + url + ")";
    }
}
