package com.tt.android.qualitystat.report

/**
 * An observer of the SDK's reports; UserStat keeps them by kind.
 */
interface IQualityStatInterceptor
