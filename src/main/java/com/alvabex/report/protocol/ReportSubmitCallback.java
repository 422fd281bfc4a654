package com.alvabex.report.protocol;

/** Told whether a submitted report reached the server. */
public interface ReportSubmitCallback {
    void submitSuccess(boolean success);
}
