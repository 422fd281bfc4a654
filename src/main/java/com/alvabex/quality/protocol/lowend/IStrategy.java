package com.alvabex.quality.protocol.lowend;

/**
 * A low-end strategy as the downgrade service hands it out.
 */
public interface IStrategy extends DowngradeStrategy {
}
