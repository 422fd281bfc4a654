/*
 * Asks to show a report layer for a ReportItem with the given listener, and returns a boolean
 * result.
 */
package com.alvabex.landscape.video.protocol.service;

import android.content.Context;

import com.alvabex.report.protocol.ReportListener;
import com.alvabex.report.protocol.bean.ReportItem;

public interface IVideoReportService {
    boolean showReportLayer(Context context, ReportItem reportItem, ReportListener reportListener);
}
