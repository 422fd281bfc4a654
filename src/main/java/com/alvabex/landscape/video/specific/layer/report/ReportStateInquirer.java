/*
 * Marker subtype of LayerStateInquirer with no members; ReportLayer returns an anonymous instance
 * of it.
 */
package com.alvabex.landscape.video.specific.layer.report;

import com.ss.android.videoshop.api.LayerStateInquirer;

public interface ReportStateInquirer extends LayerStateInquirer {
}
