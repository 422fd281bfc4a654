/*
 * Collects one report submission in public mutable fields that callers fill directly. toString
 * prints the group, the type, the type name, the toast and the inputs, unless the static
 * __fixer_ly06__ hook returns a non-null result, whose value is returned instead.
 */
package com.alvabex.report.protocol.bean;

import android.net.Uri;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportSubmit {

    private static volatile IFixer __fixer_ly06__;

    public String groupName;
    public int reportType;
    public String reportTypeName;
    /**
     * Both collections start empty rather than null, so callers can add entries straight away; the
     * int fields default to 0.
     */
    public Map<String, String> reportInputs = new HashMap<>();
    public String submitToast;
    public int popupType;
    public List<Uri> imageUris = new ArrayList<>();
    public ReportSubmitDialog submitDialog;

    @Override
    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Leaves out popupType, imageUris and submitDialog; the reportInputs part is rendered by
        // the map's own toString, for example {key=value}.
        return "ReportSubmit{" +
                "groupName='" + groupName + '\'' +
                ", reportType=" + reportType +
                ", reportTypeName='" + reportTypeName + '\'' +
                ", submitToast='" + submitToast + '\'' +
                ", reportInputs=" + reportInputs +
                '}';
    }
}
