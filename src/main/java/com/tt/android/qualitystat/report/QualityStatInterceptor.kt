package com.tt.android.qualitystat.report

/**
 * The kind of interceptor that observes the duration reports.
 */
interface QualityStatInterceptor : IQualityStatInterceptor
