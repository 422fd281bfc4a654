package com.ss.android.videoshop.command;

/**
 * A request a layer sends to its host, such as play, pause or seek.
 */
public interface IVideoLayerCommand {
    int getCommand();

    Object getParams();
}
