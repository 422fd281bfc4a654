package com.alvabex.landscape.video.protocol;

/**
 * Play parameters of a list item; the smart-screen flags come from SmartScreenConfig.
 */
public final class VideoPlayParams extends com.alvabex.smartscreen.SmartScreenConfig {
}
