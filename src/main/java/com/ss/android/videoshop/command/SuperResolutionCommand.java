/*
 * Layer command created with code 0 that carries a public super-resolution strategy config.
 */
package com.ss.android.videoshop.command;

import com.ss.ttvideoengine.superresolution.SRStrategyConfig;

public class SuperResolutionCommand extends BaseLayerCommand {

    public SRStrategyConfig strategyConfig;

    protected SuperResolutionCommand() {
        super(0);
    }
}
