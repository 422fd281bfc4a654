/*
 * Declares the report entry points: one returns a ReportView tied to a listener, the other shows a
 * report dialog for an ad id with extra string parameters.
 */
package com.alvabex.report.protocol;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public interface IXGReportService {

    /**
     * 获取举报视图
     */
    ReportView getReportView(Activity activity, ReportListener listener);

    /**
     * 展示举报 dialog
     */
    void showReportView(FragmentActivity activity, Map<String, String> params, int adId, ReportListener.EmptyReportListener listener);
}
