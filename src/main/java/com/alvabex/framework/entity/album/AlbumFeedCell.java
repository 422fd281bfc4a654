package com.alvabex.framework.entity.album;

/**
 * A feed cell that shows an album.
 */
public class AlbumFeedCell {
}
