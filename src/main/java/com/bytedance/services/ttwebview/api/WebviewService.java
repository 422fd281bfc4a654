/*
 * Empty interface whose implementation WebviewServiceHolder keeps as a process-wide reference.
 */
package com.bytedance.services.ttwebview.api;

public interface WebviewService {
}
