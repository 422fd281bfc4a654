package com.alvabex.emoticon.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * The base_resp every sticker endpoint answers with: a status code (0 is success), its message
 * and, for a refused sticker, the word that matched.
 */
public class BaseResponse {
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("status_message")
    private String statusMessage;
    @SerializedName("error_detail")
    private String errorDetail;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }

    public int code() {
        return statusCode;
    }

    public String message() {
        return statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getMessage() {
        return statusMessage;
    }

    public void setMessage(String message) {
        this.statusMessage = message;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    public boolean getSuccess() {
        return isSuccess();
    }
}
