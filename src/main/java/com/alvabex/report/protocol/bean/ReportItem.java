package com.alvabex.report.protocol.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The report panel's content as report_types answers it: the groups of report reasons.
 */
public class ReportItem {
    @SerializedName("report_type_groups")
    public List<ReportTypeGroup> reportTypeGroups;
}
