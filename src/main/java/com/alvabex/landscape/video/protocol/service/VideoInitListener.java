/*
 * A callback interface with a single onInit hook for video initialization.
 */
package com.alvabex.landscape.video.protocol.service;

public interface VideoInitListener {
    void onInit();
}
