/*
 * Empty marker interface that declares no methods of its own.
 */
package com.bytedance.apm6.service.metrics;

public interface MetricTag {
}
