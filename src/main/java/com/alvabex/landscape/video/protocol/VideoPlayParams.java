package com.alvabex.landscape.video.protocol;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public final class VideoPlayParams {
}
