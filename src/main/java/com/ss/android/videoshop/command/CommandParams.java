/*
 * Holds public rotation, scale, size and flag fields on a layer command created with code 0.
 */
package com.ss.android.videoshop.command;

public class CommandParams extends BaseLayerCommand {

    public int rotation;

    public int scale;

    public int width;

    public int height;

    public int flags;

    public static int defaultValue = -1;

    protected CommandParams() {
        super(0);
    }
}
