/*
 * Service contract: initialise it, then ask whether demotion is enabled.
 */
package com.alvabex.catower.protocol;

public interface ICatowerService {
    void initCatower();

    boolean isDemotionEnable();
}
