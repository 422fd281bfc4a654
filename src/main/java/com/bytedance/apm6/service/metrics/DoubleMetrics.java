/*
 * Read-only view of a double-valued metric as its average and its peak.
 */
package com.bytedance.apm6.service.metrics;

public interface DoubleMetrics {

    double getAverage();

    double getPeak();
}
