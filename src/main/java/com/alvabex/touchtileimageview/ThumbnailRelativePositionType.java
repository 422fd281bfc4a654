package com.alvabex.touchtileimageview;

/**
 * Where a drawable of part of the image sits within the whole image: NONE covers the whole image,
 * TOP and CENTER span its width at the top or in the middle (a cropped list thumbnail).
 */
public enum ThumbnailRelativePositionType {
    NONE, TOP, CENTER
}
