package com.alvabex.quality.protocol.lowend;

/**
 * Whether a feature should step down on this device.
 */
public interface DowngradeStrategy {
    boolean shouldDowngrade();
}
