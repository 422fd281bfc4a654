/*
 * Groups report types under a name, with a selected flag, an int type, and either a list of
 * ReportTypeInfo or a list of ReportInput, depending on which constructor built it. Each getter
 * and setSelect first defer to the static __fixer_ly06__ hook and use a non-null result in place
 * of the field. groupName and reportTypeInfos are public and carry Gson keys. selected,
 * reportInputs and type are private and are set only through the constructors or setSelect.
 */
package com.alvabex.report.protocol.bean;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public class ReportTypeGroup {

    private static volatile IFixer __fixer_ly06__;

    @SerializedName("group_name")
    public String groupName;
    private boolean selected;
    @SerializedName("report_type_infos")
    public List<ReportTypeInfo> reportTypeInfos;
    private List<ReportInput> reportInputs;
    private int type;

    /**
     * Starts with an empty input list, while reportTypeInfos stays null.
     */
    public ReportTypeGroup(int type) {
        reportInputs = new ArrayList<>();
        this.type = type;
    }

    /**
     * Leaves reportInputs null, so getReportInputs returns null for groups built this way.
     */
    public ReportTypeGroup(int type, List<ReportTypeInfo> reportTypeInfos) {
        this.type = type;
        this.reportTypeInfos = reportTypeInfos;
    }

    /**
     * Stores the given list as is, without copying, so later changes to it show through
     * getReportInputs.
     */
    public ReportTypeGroup(List<ReportInput> reportInputs, int type) {
        this.type = type;
        this.reportInputs = reportInputs;
    }

    public String getGroupName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getGroupName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return groupName;
    }

    public void setSelect(boolean selected) {
        IFixer fixer = __fixer_ly06__;
        // A non-null result from the hook replaces the write, and selected keeps its old value.
        if (fixer != null && fixer.fix("setSelect", "(Z)V", this, new Object[]{selected}) != null) {
            return;
        }
        this.selected = selected;
    }

    public List<ReportTypeInfo> getReportTypeInfos() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getReportTypeInfos", "()Ljava/util/List;", this, new Object[0]);
            if (result != null) {
                // An unchecked cast: a result holding a list of another element type only fails
                // later, when an element is read as ReportTypeInfo.
                return (List<ReportTypeInfo>) result.value;
            }
        }
        return reportTypeInfos;
    }

    public List<ReportInput> getReportInputs() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getReportInputs", "()Ljava/util/List;", this, new Object[0]);
            if (result != null) {
                return (List<ReportInput>) result.value;
            }
        }
        return reportInputs;
    }

    public int getType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return type;
    }

    public boolean isSelect() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSelect", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return selected;
    }
}
