/*
 * Describes one report type: its id, name, input fields, submit toast, popup type and submit
 * dialog, all filled from JSON via the @SerializedName keys, plus a select flag without an
 * annotation. Each accessor, toString included, calls the static __fixer_ly06__ hook first and
 * returns the value of a non-null result; otherwise it reads the field. select is the only field
 * with a setter, so the others change only through deserialization.
 */
package com.alvabex.report.protocol.bean;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

/**
 * 举报类型
 */
public class ReportTypeInfo {

    /**
     * Static hook shared by all instances; while it is null every accessor reads its field
     * directly.
     */
    private static volatile IFixer __fixer_ly06__;

    @SerializedName("report_type")
    private int reportType;

    @SerializedName("report_type_name")
    private String reportTypeName;

    @SerializedName("report_inputs")
    private List<ReportInput> reportInputs;

    @SerializedName("submit_toast")
    private String submitToast;

    @SerializedName("submit_popup_type")
    private int submitPopupType;

    /**
     * Deserialized as a nested object; stays null when the JSON has no submit_dialog key.
     */
    @SerializedName("submit_dialog")
    private ReportSubmitDialog submitDialog;

    private boolean select;

    public int getReportType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getReportType", "()I", this, new Object[0]);
            if (result != null) {
                // The cast unboxes the value: a result holding null throws NullPointerException
                // rather than returning the stored reportType.
                return (Integer) result.value;
            }
        }
        return reportType;
    }

    public void setSelect(boolean select) {
        IFixer fixer = __fixer_ly06__;
        // When the hook returns a non-null result the assignment is skipped and select keeps its
        // previous value.
        if (fixer != null && fixer.fix("setSelect", "(Z)V", this, new Object[]{select}) != null) {
            return;
        }
        this.select = select;
    }

    public String getReportTypeName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getReportTypeName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return reportTypeName;
    }

    public List<ReportInput> getReportInputs() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getReportInputs", "()Ljava/util/List;", this, new Object[0]);
            if (result != null) {
                // An unchecked cast: a wrongly typed list is not caught here, only when an element
                // is later used as ReportInput.
                return (List<ReportInput>) result.value;
            }
        }
        return reportInputs;
    }

    public String getSubmitToast() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSubmitToast", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return submitToast;
    }

    public boolean isSelect() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSelect", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return select;
    }

    public ReportSubmitDialog getSubmitDialog() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSubmitDialog", "()Lcom/alvabex/report/protocol/bean/ReportSubmitDialog;",
                    this, new Object[0]);
            if (result != null) {
                return (ReportSubmitDialog) result.value;
            }
        }
        return submitDialog;
    }

    public int getSubmitPopupType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSubmitPopupType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return submitPopupType;
    }

    @Override
    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Leaves out submitPopupType and submitDialog. reportInputs prints through List.toString,
        // and since ReportInput has no toString of its own, each element shows as its class name
        // and hash code.
        return "ReportTypeInfo{" +
                "reportType=" + reportType +
                ", reportTypeName='" + reportTypeName + '\'' +
                ", reportInputs=" + reportInputs +
                ", submitToast='" + submitToast + '\'' +
                ", select=" + select +
                '}';
    }
}
