/*
 * Marker interface that makes implementers usable as androidx lifecycle observers.
 */
package com.alvabex.base.page.reconstruction.contract;

import androidx.lifecycle.LifecycleObserver;

public interface BlockContract extends LifecycleObserver {
}
