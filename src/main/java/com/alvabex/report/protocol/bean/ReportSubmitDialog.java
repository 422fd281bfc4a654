package com.alvabex.report.protocol.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The notice shown after a report of popup type 2: title, text and two buttons, each opening a
 * schema.
 */
public class ReportSubmitDialog {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("first_button_text")
    private String firstButtonText;
    @SerializedName("first_button_schema")
    private String firstButtonSchema;
    @SerializedName("second_button_text")
    private String secondButtonText;
    @SerializedName("second_button_schema")
    private String secondButtonSchema;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFirstButtonText() {
        return firstButtonText;
    }

    public String getFirstButtonSchema() {
        return firstButtonSchema;
    }

    public String getSecondButtonText() {
        return secondButtonText;
    }

    public String getSecondButtonSchema() {
        return secondButtonSchema;
    }
}
